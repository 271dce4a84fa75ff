/*
 * Holds shared composable lambdas for the MFA confirmation screen: a title and a footer that take
 * the screen state, a slot that shows how a code was delivered, and a row-scoped label. Each
 * lambda is built once, kept in a field of this object, and reused by every caller.
 */
package com.amplifyframework.ui.authenticator.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.amplifyframework.auth.AuthCodeDeliveryDetails
import com.amplifyframework.ui.authenticator.R
import com.amplifyframework.ui.authenticator.SignInConfirmMfaState

// Shared composable lambdas for the MFA confirmation screen
@Suppress("ktlint")
object ComposableSingletonsSignInConfirmMfaKt {

    /**
     * Ignores its state, so the title is the same for every MFA state.
     */
    @JvmField
    internal var lambda1: @Composable (SignInConfirmMfaState) -> Unit =
        { _ ->
            AuthenticatorTitle(
                stringResource(R.string.amplify_ui_authenticator_title_confirm_multi_factor_authentication)
            )
        }

    @JvmField
    internal var lambda2: @Composable (SignInConfirmMfaState) -> Unit =
        { signInConfirmMfaState ->
            SignInConfirmMfaFooter(signInConfirmMfaState)
        }

    /**
     * Passes on only deliveryMedium, so the other delivery details do not change what is drawn.
     */
    @JvmField
    internal var lambda3: @Composable (AuthCodeDeliveryDetails) -> Unit =
        { authCodeDeliveryDetails ->
            DeliveryMedium(authCodeDeliveryDetails.deliveryMedium)
        }

    @JvmField
    internal var lambda4: @Composable RowScope.() -> Unit =
        {
            Text(stringResource(R.string.amplify_ui_authenticator_button_back_to_signin))
        }
}
