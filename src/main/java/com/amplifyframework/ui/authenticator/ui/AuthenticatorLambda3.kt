package com.amplifyframework.ui.authenticator.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.amplifyframework.ui.authenticator.SignInConfirmMfaState

/**
 * Draws the MFA confirmation screen for the given state and skips recomposition when that state
 * has not changed.
 */
internal object AuthenticatorLambda3: Function3<SignInConfirmMfaState, Composer?, Int, Unit> {
    override operator fun invoke(it: SignInConfirmMfaState, composer: Composer?, changed: Int) {
        var dirty = changed
        // With no change information for the state, the composer compares it: 4 means changed, 2
        // means the same as last time.
        if ((dirty and 0x0000000EL.toInt()) == 0) {
            dirty = dirty or if (composer!!.changed(it)) 4 else 2
        }
        // The body is skipped only when the masked flags equal 18 (state unchanged) and the
        // composer permits skipping.
        if ((dirty and 0x0000005BL.toInt()) !== 18 || !composer!!.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(-1422180054, dirty, -1, "com.amplifyframework.ui.authenticator.ui.ComposableSingletons${'$'}AuthenticatorKt.lambda-3.<anonymous> (Authenticator.kt:85)")
            }
            // Mask 30 (bits 1 to 4) defaults the four arguments after the state, so all the nulls
            // here are replaced.
            SignInConfirmMfa(it, null, null, null, null, composer, dirty and 0x0000000EL.toInt(), 30)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer!!.skipToGroupEnd()
        }
    }
}
