/*
 * Fills the custom form field with the fixed value "ANDROID" each time it is composed.
 */
package app.authui

import androidx.compose.runtime.Composable
import com.amplifyframework.ui.authenticator.forms.FieldScope

internal val PlatformFieldContent: @Composable FieldScope.() -> Unit = {
    fieldState.content = "ANDROID"
}
