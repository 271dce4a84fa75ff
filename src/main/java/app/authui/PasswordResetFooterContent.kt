/*
 * Shows the library's standard password-reset footer for the given state, with a plain Modifier
 * and no extra styling.
 */
package app.authui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.amplifyframework.ui.authenticator.PasswordResetState
import com.amplifyframework.ui.authenticator.ui.PasswordResetFooter

internal val PasswordResetFooterContent: @Composable (PasswordResetState) -> Unit = {
    PasswordResetFooter(
        it,
        Modifier
    )
}
