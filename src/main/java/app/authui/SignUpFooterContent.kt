/*
 * Shows the library's standard sign-up footer for the given state, passing a plain Modifier with
 * no extra styling.
 */
package app.authui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.amplifyframework.ui.authenticator.SignUpState
import com.amplifyframework.ui.authenticator.ui.SignUpFooter

internal val SignUpFooterContent: @Composable (SignUpState) -> Unit = {
    SignUpFooter(
        it,
        Modifier
    )
}
