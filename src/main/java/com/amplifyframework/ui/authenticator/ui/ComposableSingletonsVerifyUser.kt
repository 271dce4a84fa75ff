/*
 * Holds three composable lambdas for the verify-user screen, each built once with a fixed integer
 * key and reused: a title, a footer that receives the VerifyUserState, and a skip-button label.
 * Each one first checks whether the composer may skip it. Otherwise it opens a trace section only
 * while tracing is active, emits its content, and closes the section under the same check.
 */
package com.amplifyframework.ui.authenticator.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import com.amplifyframework.ui.authenticator.R.string
import com.amplifyframework.ui.authenticator.VerifyUserState

// Shared composable lambda instances used by the VerifyUser screen.
object `ComposableSingletons$VerifyUserKt` {

    internal var lambda_1: (VerifyUserState, Composer, Int) -> Unit = composableLambdaInstance(
        24887373,
        false
    ) { it: VerifyUserState, composer: Composer, changed: Int ->
        if ((changed and 0x51 == 0x10) && composer.skipping) {
            // This is reached only when changed masked with 0x51 equals 0x10 and the composer is
            // skipping. For example, changed 0x10 gives 0x10 and skips, while 0x11 gives 0x11 and
            // runs the body.
            composer.skipToGroupEnd()
        } else {
            // Start and end each call isTraceInProgress, so a section is opened and closed only
            // while tracing is active.
            if (isTraceInProgress()) {
                traceEventStart(
                    24887373,
                    changed,
                    -1,
                    "com.amplifyframework.ui.authenticator.ui.ComposableSingletons${'$'}VerifyUserKt.lambda-1.<anonymous> (VerifyUser.kt:45)"
                )
            }
            AuthenticatorTitle(stringResource(string.amplify_ui_authenticator_title_verify_user, composer, 0), null, composer, 0, 2)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as (VerifyUserState, Composer, Int) -> Unit

    /**
     * Footer slot content; unlike the other two lambdas, it tracks whether its state argument
     * changed.
     */
    internal var lambda_2: (VerifyUserState, Composer, Int) -> Unit = composableLambdaInstance(
        1241630043,
        false
    ) { it: VerifyUserState, composer: Composer, changed: Int ->
        var dirty = changed
        // Record whether the state argument changed since the last composition
        if (changed and 0xe == 0) {
            // The composer is asked about the state only when the caller left the bits under mask
            // 0xe unset: dirty gets 4 if the state changed and 2 if it did not.
            dirty = dirty or if (composer.changed(it)) 4 else 2
        }
        // With changed 0x10 and an unchanged state, dirty becomes 0x12, which stays 0x12 under
        // mask 0x5b, so it skips. A changed state gives 0x14, which masks to 0x10, so the body
        // runs.
        if ((dirty and 0x5b == 0x12) && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1241630043,
                    dirty,
                    -1,
                    "com.amplifyframework.ui.authenticator.ui.ComposableSingletons${'$'}VerifyUserKt.lambda-2.<anonymous> (VerifyUser.kt:48)"
                )
            }
            // Passes on only the state bits of dirty.
            VerifyUserFooter(it, null, composer, dirty and 0xe, 2)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as (VerifyUserState, Composer, Int) -> Unit

    internal var lambda_3: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(
        -888074616,
        false
    ) { thisTextButton: RowScope, composer: Composer, changed: Int ->
        if ((changed and 0x51 == 0x10) && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -888074616,
                    changed,
                    -1,
                    "com.amplifyframework.ui.authenticator.ui.ComposableSingletons${'$'}VerifyUserKt.lambda-3.<anonymous> (VerifyUser.kt:110)"
                )
            }
            Text(stringResource(string.amplify_ui_authenticator_button_skip, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as (RowScope, Composer, Int) -> Unit
}
