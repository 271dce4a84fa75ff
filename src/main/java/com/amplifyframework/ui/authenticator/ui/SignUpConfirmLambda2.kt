package com.amplifyframework.ui.authenticator.ui

import androidx.compose.runtime.Composable
import com.amplifyframework.ui.authenticator.SignUpConfirmState

// Footer content of the sign-up confirmation screen
@Suppress("ktlint")
internal object SignUpConfirmLambda2 {

    /**
     * Forwards the state unchanged to the confirmation footer.
     */
    val content: @Composable (SignUpConfirmState) -> Unit = { it ->
        SignUpConfirmFooter(it)
    }
}
