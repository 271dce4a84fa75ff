package com.amplifyframework.ui.authenticator.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.amplifyframework.ui.authenticator.SignInConfirmNewPasswordState

/**
 * Draws the new-password confirmation screen for the given state and skips recomposition when that
 * state has not changed.
 */
internal object AuthenticatorLambda5: Function3<SignInConfirmNewPasswordState, Composer?, Int, Unit> {
    override operator fun invoke(it: SignInConfirmNewPasswordState, composer: Composer?, changed: Int) {
        var dirty = changed
        // When the caller left the state's change bits at 0, the composer decides: 4 means
        // changed, 2 means unchanged.
        if ((dirty and 0x0000000EL.toInt()) == 0) {
            dirty = dirty or if (composer!!.changed(it)) 4 else 2
        }
        // Any masked value other than 18 means something may have changed or a recompose was
        // forced, so the screen must be redrawn.
        if ((dirty and 0x0000005BL.toInt()) !== 18 || !composer!!.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(1585251018, dirty, -1, "com.amplifyframework.ui.authenticator.ui.ComposableSingletons${'$'}AuthenticatorKt.lambda-5.<anonymous> (Authenticator.kt:87)")
            }
            // Mask 14 sets bits 1 to 3, so the three nulls after the state are treated as
            // defaulted arguments.
            SignInConfirmNewPassword(it, null, null, null, composer, dirty and 0x0000000EL.toInt(), 14)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer!!.skipToGroupEnd()
        }
    }
}
