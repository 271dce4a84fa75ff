/*
 * Holds shared composable lambdas for the sign-in screen: a title and a footer that take
 * SignInState, and two row-scoped button labels for forgot password and sign-up. Each is kept once
 * in a field of this object and reused.
 */
package com.amplifyframework.ui.authenticator.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.amplifyframework.ui.authenticator.R
import com.amplifyframework.ui.authenticator.SignInState

// Shared composable lambdas for the sign-in screen
@Suppress("ktlint")
object ComposableSingletonsSignInKt {

    @JvmField
    internal var lambda1: @Composable (SignInState) -> Unit =
        { _ ->
            AuthenticatorTitle(stringResource(R.string.amplify_ui_authenticator_title_signin))
        }

    @JvmField
    internal var lambda2: @Composable (SignInState) -> Unit =
        { signInState ->
            SignInFooter(signInState)
        }

    /**
     * As a RowScope extension it fits a row-scoped content slot, such as a button's, and draws
     * only the label text.
     */
    @JvmField
    internal var lambda3: @Composable RowScope.() -> Unit =
        {
            Text(stringResource(R.string.amplify_ui_authenticator_button_forgot_password))
        }

    @JvmField
    internal var lambda4: @Composable RowScope.() -> Unit =
        {
            Text(stringResource(R.string.amplify_ui_authenticator_button_signup))
        }
}
