package com.amplifyframework.ui.authenticator.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.amplifyframework.ui.authenticator.SignUpConfirmState

/**
 * Draws the sign-up confirmation screen for the given state and skips recomposition when that
 * state has not changed.
 */
internal object AuthenticatorLambda7: Function3<SignUpConfirmState, Composer?, Int, Unit> {
    override operator fun invoke(it: SignUpConfirmState, composer: Composer?, changed: Int) {
        var dirty = changed
        // Resolves unknown change bits by asking the composer: 4 means the state changed, 2 means
        // it is the same.
        if ((dirty and 0x0000000EL.toInt()) == 0) {
            dirty = dirty or if (composer!!.changed(it)) 4 else 2
        }
        // Redraw unless the masked flags equal 18, meaning the state is unchanged and nothing is
        // forced, and skipping is allowed.
        if ((dirty and 0x0000005BL.toInt()) !== 18 || !composer!!.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(-1044289120, dirty, -1, "com.amplifyframework.ui.authenticator.ui.ComposableSingletons${'$'}AuthenticatorKt.lambda-7.<anonymous> (Authenticator.kt:91)")
            }
            // Mask 30 (binary 11110) defaults arguments 1 to 4, so only the state is actually
            // passed.
            SignUpConfirm(it, null, null, null, null, composer, dirty and 0x0000000EL.toInt(), 30)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer!!.skipToGroupEnd()
        }
    }
}
