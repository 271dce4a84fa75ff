/*
 * Renders the library's password-reset screen, taking its header and footer from
 * ComposableSingletons, which point to PasswordResetTitle and PasswordResetFooterContent.
 */
package app.authui

import androidx.compose.runtime.Composable
import com.amplifyframework.ui.authenticator.PasswordResetState
import com.amplifyframework.ui.authenticator.ui.PasswordReset

internal val PasswordResetScreen: @Composable (PasswordResetState) -> Unit = { passwordResetState ->
    PasswordReset(
        passwordResetState,
        headerContent = ComposableSingletons.passwordResetTitle,
        footerContent = ComposableSingletons.passwordResetFooter
    )
}
