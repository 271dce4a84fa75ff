package com.amplifyframework.ui.authenticator.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * The body emits nothing besides trace markers, but it still follows the same skip rules as the
 * other content lambdas.
 */
internal object AuthenticatorLambda13: Function2<Composer?, Int, Unit> {
    override operator fun invoke(composer: Composer?, changed: Int) {
        // Masked value 2 means no change and no forced redraw; only then may the composer skip
        // this group.
        if ((changed and 0x0000000BL.toInt()) !== 2 || !composer!!.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(1845973080, changed, -1, "com.amplifyframework.ui.authenticator.ui.ComposableSingletons${'$'}AuthenticatorKt.lambda-13.<anonymous> (Authenticator.kt:97)")
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer!!.skipToGroupEnd()
        }
    }
}
