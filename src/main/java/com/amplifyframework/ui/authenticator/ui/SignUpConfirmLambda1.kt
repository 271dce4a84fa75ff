/*
 * Holds the title content of the sign-up confirmation screen as one lambda value, which ignores
 * the SignUpConfirmState it receives and shows only the resource title.
 */
package com.amplifyframework.ui.authenticator.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.amplifyframework.ui.authenticator.R
import com.amplifyframework.ui.authenticator.SignUpConfirmState

// Header content of the sign-up confirmation screen
@Suppress("ktlint")
internal object SignUpConfirmLambda1 {

    val content: @Composable (SignUpConfirmState) -> Unit = { _ ->
        AuthenticatorTitle(
            stringResource(R.string.amplify_ui_authenticator_title_signup_confirm)
        )
    }
}
