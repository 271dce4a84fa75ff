package com.amplifyframework.ui.authenticator.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.amplifyframework.ui.authenticator.SignInState

/**
 * Draws the sign-in screen for the given state and skips recomposition when that state has not
 * changed.
 */
internal object AuthenticatorLambda2: Function3<SignInState, Composer?, Int, Unit> {
    override operator fun invoke(it: SignInState, composer: Composer?, changed: Int) {
        var dirty = changed
        // The state's change bits are 0 when the caller did not know, so the composer is asked: 4
        // means changed, 2 means the same.
        if ((dirty and 0x0000000EL.toInt()) == 0) {
            dirty = dirty or if (composer!!.changed(it)) 4 else 2
        }
        // 18 means the state is known to be unchanged and no other change flag is set; only then
        // can the body be skipped.
        if ((dirty and 0x0000005BL.toInt()) !== 18 || !composer!!.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(1211920490, dirty, -1, "com.amplifyframework.ui.authenticator.ui.ComposableSingletons${'$'}AuthenticatorKt.lambda-2.<anonymous> (Authenticator.kt:84)")
            }
            // Only the state's change bits are forwarded. Mask 14 (bits 1 to 3) defaults the three
            // arguments after the state.
            SignIn(it, null, null, null, composer, dirty and 0x0000000EL.toInt(), 14)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer!!.skipToGroupEnd()
        }
    }
}
