package com.amplifyframework.ui.authenticator.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.amplifyframework.ui.authenticator.PasswordResetState

/**
 * Draws the password reset screen for the given state and skips recomposition when that state has
 * not changed.
 */
internal object AuthenticatorLambda8: Function3<PasswordResetState, Composer?, Int, Unit> {
    override operator fun invoke(it: PasswordResetState, composer: Composer?, changed: Int) {
        var dirty = changed
        // With change bits of 0 the state's status is unknown, so the composer compares it: 4
        // means changed, 2 means same.
        if ((dirty and 0x0000000EL.toInt()) == 0) {
            dirty = dirty or if (composer!!.changed(it)) 4 else 2
        }
        // Masked value 18 means the state is unchanged and no other flags are set; only that case
        // can skip.
        if ((dirty and 0x0000005BL.toInt()) !== 18 || !composer!!.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(1973537672, dirty, -1, "com.amplifyframework.ui.authenticator.ui.ComposableSingletons${'$'}AuthenticatorKt.lambda-8.<anonymous> (Authenticator.kt:92)")
            }
            // Mask 14 marks the three arguments after the state as defaulted.
            PasswordReset(it, null, null, null, composer, dirty and 0x0000000EL.toInt(), 14)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer!!.skipToGroupEnd()
        }
    }
}
