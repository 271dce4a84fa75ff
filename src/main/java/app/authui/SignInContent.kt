/*
 * Shows a sign-in header whose string resource FieldRegistry chooses at runtime, drawn through
 * HeaderTitle.
 */
package app.authui

import androidx.compose.runtime.Composable
import app.koin.FieldRegistry
import com.amplifyframework.ui.authenticator.SignInState

internal val SignInContent: @Composable (SignInState) -> Unit = {
    HeaderTitle(FieldRegistry.signInTitleResource().resourceId)
}
