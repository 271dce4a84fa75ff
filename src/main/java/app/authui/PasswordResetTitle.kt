/*
 * Shows the password-reset title string resource through HeaderTitle as the reset screen's header.
 */
package app.authui

import androidx.compose.runtime.Composable
import com.amplifyframework.ui.authenticator.PasswordResetState
import app.R

internal val PasswordResetTitle: @Composable (PasswordResetState) -> Unit = {
    HeaderTitle(
        R.string.amplify_ui_authenticator_title_password_reset
    )
}
