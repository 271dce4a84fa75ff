package com.amplifyframework.ui.authenticator.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.amplifyframework.ui.authenticator.PasswordResetConfirmState

/**
 * Draws the password reset confirmation screen for the given state and skips recomposition when
 * that state has not changed.
 */
internal object AuthenticatorLambda9: Function3<PasswordResetConfirmState, Composer?, Int, Unit> {
    override operator fun invoke(it: PasswordResetConfirmState, composer: Composer?, changed: Int) {
        var dirty = changed
        // When the caller gave no change info, the composer decides: 4 means the state differs, 2
        // means it is equal to the last value.
        if ((dirty and 0x0000000EL.toInt()) == 0) {
            dirty = dirty or if (composer!!.changed(it)) 4 else 2
        }
        // The body runs unless the masked flags equal 18 and the composer is currently skipping.
        if ((dirty and 0x0000005BL.toInt()) !== 18 || !composer!!.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(-517138070, dirty, -1, "com.amplifyframework.ui.authenticator.ui.ComposableSingletons${'$'}AuthenticatorKt.lambda-9.<anonymous> (Authenticator.kt:93)")
            }
            // Mask 30 defaults arguments 1 to 4, so only the state and its change bits are passed
            // on.
            PasswordResetConfirm(it, null, null, null, null, composer, dirty and 0x0000000EL.toInt(), 30)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer!!.skipToGroupEnd()
        }
    }
}
