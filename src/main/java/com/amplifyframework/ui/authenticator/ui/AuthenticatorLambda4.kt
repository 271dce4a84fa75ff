package com.amplifyframework.ui.authenticator.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.amplifyframework.ui.authenticator.SignInConfirmCustomState

/**
 * Draws the custom sign-in confirmation screen for the given state and skips recomposition when
 * that state has not changed.
 */
internal object AuthenticatorLambda4: Function3<SignInConfirmCustomState, Composer?, Int, Unit> {
    override operator fun invoke(it: SignInConfirmCustomState, composer: Composer?, changed: Int) {
        var dirty = changed
        // Unknown change bits are resolved against the composer: 4 means the state differs, 2
        // means it is equal.
        if ((dirty and 0x0000000EL.toInt()) == 0) {
            dirty = dirty or if (composer!!.changed(it)) 4 else 2
        }
        // Skipping needs both the masked value 18 (state unchanged, nothing forced) and the
        // composer's permission.
        if ((dirty and 0x0000005BL.toInt()) !== 18 || !composer!!.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(905353362, dirty, -1, "com.amplifyframework.ui.authenticator.ui.ComposableSingletons${'$'}AuthenticatorKt.lambda-4.<anonymous> (Authenticator.kt:86)")
            }
            // Mask 30 marks arguments 1 to 4 as defaulted, so only the state and its change bits
            // reach the callee.
            SignInConfirmCustom(it, null, null, null, null, composer, dirty and 0x0000000EL.toInt(), 30)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer!!.skipToGroupEnd()
        }
    }
}
