package com.amplifyframework.ui.authenticator.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * Draws the loading state and takes no parameters, so the change flags alone decide whether it can
 * be skipped.
 */
internal object AuthenticatorLambda1: Function2<Composer?, Int, Unit> {
    override operator fun invoke(composer: Composer?, changed: Int) {
        // If the masked flags are not 2, something may have changed, so the body must run even if
        // the composer could skip.
        if ((changed and 0x0000000BL.toInt()) !== 2 || !composer!!.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(1064415075, changed, -1, "com.amplifyframework.ui.authenticator.ui.ComposableSingletons${'$'}AuthenticatorKt.lambda-1.<anonymous> (Authenticator.kt:83)")
            }
            // The trailing 1 marks the first argument as defaulted, so the null is not used.
            AuthenticatorLoading(null, composer, 0, 1)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer!!.skipToGroupEnd()
        }
    }
}
