package com.amplifyframework.ui.authenticator.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.amplifyframework.ui.authenticator.ErrorState

/**
 * Draws the error screen for the given state and skips recomposition when that state has not
 * changed.
 */
internal object AuthenticatorLambda12: Function3<ErrorState, Composer?, Int, Unit> {
    override operator fun invoke(it: ErrorState, composer: Composer?, changed: Int) {
        var dirty = changed
        // If the state's change bits are unknown, the composer compares it: 4 means changed, 2
        // means the same.
        if ((dirty and 0x0000000EL.toInt()) == 0) {
            dirty = dirty or if (composer!!.changed(it)) 4 else 2
        }
        // The body is skipped only for masked value 18 with the composer skipping.
        if ((dirty and 0x0000005BL.toInt()) !== 18 || !composer!!.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(639834976, dirty, -1, "com.amplifyframework.ui.authenticator.ui.ComposableSingletons${'$'}AuthenticatorKt.lambda-12.<anonymous> (Authenticator.kt:96)")
            }
            // The trailing 2 sets bit 1, so the second argument takes its default and only the
            // state is used.
            AuthenticatorError(it, null, composer, dirty and 0x0000000EL.toInt(), 2)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer!!.skipToGroupEnd()
        }
    }
}
