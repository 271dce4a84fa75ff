package com.amplifyframework.ui.authenticator.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.amplifyframework.ui.authenticator.VerifyUserState

/**
 * Draws the verify-user screen for the given state and skips recomposition when that state has not
 * changed.
 */
internal object AuthenticatorLambda10: Function3<VerifyUserState, Composer?, Int, Unit> {
    override operator fun invoke(it: VerifyUserState, composer: Composer?, changed: Int) {
        var dirty = changed
        // Fills in unknown change bits by comparing the state in the composer: 4 means changed, 2
        // means unchanged.
        if ((dirty and 0x0000000EL.toInt()) == 0) {
            dirty = dirty or if (composer!!.changed(it)) 4 else 2
        }
        // Skip only when the masked flags equal 18 (state unchanged, not forced) and the composer
        // allows it.
        if ((dirty and 0x0000005BL.toInt()) !== 18 || !composer!!.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(-320122070, dirty, -1, "com.amplifyframework.ui.authenticator.ui.ComposableSingletons${'$'}AuthenticatorKt.lambda-10.<anonymous> (Authenticator.kt:94)")
            }
            // Mask 14 (bits 1 to 3) defaults the three arguments after the state.
            VerifyUser(it, null, null, null, composer, dirty and 0x0000000EL.toInt(), 14)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer!!.skipToGroupEnd()
        }
    }
}
