/*
 * Holds shared composable lambdas for the screen where a new password is set after sign-in: a
 * title and a footer that take the screen state, and a row-scoped back-to-sign-in label. Each is
 * kept once in a field of this object and reused.
 */
package com.amplifyframework.ui.authenticator.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.amplifyframework.ui.authenticator.R
import com.amplifyframework.ui.authenticator.SignInConfirmNewPasswordState

// Shared composable lambdas for the new password confirmation screen
@Suppress("ktlint")
object ComposableSingletonsSignInConfirmNewPasswordKt {

    /**
     * The state parameter is unused, and the title text comes only from the string resource.
     */
    @JvmField
    internal var lambda1: @Composable (SignInConfirmNewPasswordState) -> Unit =
        { _ ->
            AuthenticatorTitle(
                stringResource(R.string.amplify_ui_authenticator_title_signin_confirm_new_password)
            )
        }

    @JvmField
    internal var lambda2: @Composable (SignInConfirmNewPasswordState) -> Unit =
        { signInConfirmNewPasswordState ->
            SignInConfirmNewPasswordFooter(signInConfirmNewPasswordState)
        }

    @JvmField
    internal var lambda3: @Composable RowScope.() -> Unit =
        {
            Text(stringResource(R.string.amplify_ui_authenticator_button_back_to_signin))
        }
}
