/*
 * Shows the library's default sign-in footer for the current state, with an unmodified Modifier.
 */
package app.authui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.amplifyframework.ui.authenticator.SignInState
import com.amplifyframework.ui.authenticator.ui.SignInFooter

internal val SignInFooterContent: @Composable (SignInState) -> Unit = {
    SignInFooter(it, Modifier)
}
