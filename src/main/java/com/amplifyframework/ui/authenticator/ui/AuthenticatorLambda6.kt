package com.amplifyframework.ui.authenticator.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.amplifyframework.ui.authenticator.SignUpState

/**
 * Draws the sign-up screen for the given state and skips recomposition when that state has not
 * changed.
 */
internal object AuthenticatorLambda6: Function3<SignUpState, Composer?, Int, Unit> {
    override operator fun invoke(it: SignUpState, composer: Composer?, changed: Int) {
        var dirty = changed
        // If the state's change bits are 0, the composer compares it with the last value: 4 means
        // changed, 2 means unchanged.
        if ((dirty and 0x0000000EL.toInt()) == 0) {
            dirty = dirty or if (composer!!.changed(it)) 4 else 2
        }
        // The body is skipped only for masked value 18 (state unchanged) while the composer is
        // skipping.
        if ((dirty and 0x0000005BL.toInt()) !== 18 || !composer!!.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(-1658421974, dirty, -1, "com.amplifyframework.ui.authenticator.ui.ComposableSingletons${'$'}AuthenticatorKt.lambda-6.<anonymous> (Authenticator.kt:90)")
            }
            // Mask 14 defaults the three arguments after the state. The forwarded bits let the
            // callee skip too.
            SignUp(it, null, null, null, composer, dirty and 0x0000000EL.toInt(), 14)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer!!.skipToGroupEnd()
        }
    }
}
