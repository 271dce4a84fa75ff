package com.amplifyframework.ui.authenticator.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.amplifyframework.ui.authenticator.VerifyUserConfirmState

/**
 * Draws the verify-user confirmation screen for the given state and skips recomposition when that
 * state has not changed.
 */
internal object AuthenticatorLambda11: Function3<VerifyUserConfirmState, Composer?, Int, Unit> {
    override operator fun invoke(it: VerifyUserConfirmState, composer: Composer?, changed: Int) {
        var dirty = changed
        // Change bits of 0 mean unknown, so the composer compares the state: 4 means changed, 2
        // means unchanged.
        if ((dirty and 0x0000000EL.toInt()) == 0) {
            dirty = dirty or if (composer!!.changed(it)) 4 else 2
        }
        // Any masked value but 18 means the state may differ or a redraw was forced, so the screen
        // is redrawn.
        if ((dirty and 0x0000005BL.toInt()) !== 18 || !composer!!.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(-2077378696, dirty, -1, "com.amplifyframework.ui.authenticator.ui.ComposableSingletons${'$'}AuthenticatorKt.lambda-11.<anonymous> (Authenticator.kt:95)")
            }
            // Mask 30 defaults the four arguments after the state, so the nulls are never used.
            VerifyUserConfirm(it, null, null, null, null, composer, dirty and 0x0000000EL.toInt(), 30)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer!!.skipToGroupEnd()
        }
    }
}
