/*
 * Shows a sign-up header whose string resource FieldRegistry picks at runtime, drawn through
 * HeaderTitle.
 */
package app.authui

import androidx.compose.runtime.Composable
import app.koin.FieldRegistry
import com.amplifyframework.ui.authenticator.SignUpState

internal val SignUpHeaderContent: @Composable (SignUpState) -> Unit = {
    HeaderTitle(FieldRegistry.signUpTitleResource().resourceId)
}
