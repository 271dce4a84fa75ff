/*
 * Renders the library's sign-up screen, taking its header and footer from ComposableSingletons,
 * which point to SignUpHeaderContent and SignUpFooterContent.
 */
package app.authui

import androidx.compose.runtime.Composable
import com.amplifyframework.ui.authenticator.SignUpState
import com.amplifyframework.ui.authenticator.ui.SignUp

internal val SignUpContent: @Composable (SignUpState) -> Unit = { signUpState ->
    SignUp(
        signUpState,
        headerContent = ComposableSingletons.signUpTitle,
        footerContent = ComposableSingletons.signUpFooter
    )
}
