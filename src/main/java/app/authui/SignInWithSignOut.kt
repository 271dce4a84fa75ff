/*
 * Shows the library's sign-in screen with this package's title and footer, and signs out of
 * Amplify Auth when the sign-in state changes.
 */
package app.authui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.amplifyframework.auth.result.AuthSignOutResult
import com.amplifyframework.core.Amplify
import com.amplifyframework.ui.authenticator.SignInState
import com.amplifyframework.ui.authenticator.ui.SignIn

internal val SignInWithSignOut: @Composable (SignInState) -> Unit = { signInState ->
    // Clear any existing session whenever the sign-in screen is shown.
    LaunchedEffect(signInState) {
        // Because the effect is keyed on signInState, it re-runs only when a different state
        // instance arrives, not on every recomposition. The result goes to onSignOut, which does
        // nothing with it.
        Amplify.Auth.signOut {
            onSignOut(it)
        }
    }
    SignIn(
        signInState,
        headerContent = ComposableSingletons.signInTitle,
        footerContent = ComposableSingletons.signInFooter
    )
}

private fun onSignOut(result: AuthSignOutResult) {}
