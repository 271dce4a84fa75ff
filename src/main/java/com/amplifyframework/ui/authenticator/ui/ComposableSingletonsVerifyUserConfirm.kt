/*
 * Holds five composable lambdas for the verify-user confirmation screen, each created once with a
 * fixed integer key and reused across compositions. Two read the VerifyUserConfirmState: the
 * title, and the identifier showing the confirmation code. One renders the delivery-medium
 * description from AuthCodeDeliveryDetails, and two give localized labels for row-scoped button
 * slots. Each skips its body when the caller's changed flags, masked with 0x51, equal 0x10 while
 * the composer is skipping. It wraps its content in a trace section only while tracing is active.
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
import com.amplifyframework.auth.AuthCodeDeliveryDetails
import com.amplifyframework.ui.authenticator.R.string
import com.amplifyframework.ui.authenticator.VerifyUserConfirmState

// Shared composable lambda instances used by the VerifyUserConfirm screen.
object `ComposableSingletons$VerifyUserConfirmKt` {

    /**
     * Title slot content, taken from the verify-user-confirm title resource.
     */
    internal var lambda_1: (VerifyUserConfirmState, Composer, Int) -> Unit = composableLambdaInstance(
        286829176,
        false
    ) { it: VerifyUserConfirmState, composer: Composer, changed: Int ->
        if ((changed and 0x51 == 0x10) && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    286829176,
                    changed,
                    -1,
                    "com.amplifyframework.ui.authenticator.ui.ComposableSingletons${'$'}VerifyUserConfirmKt.lambda-1.<anonymous> (VerifyUserConfirm.kt:62)"
                )
            }
            AuthenticatorTitle(stringResource(string.amplify_ui_authenticator_title_verify_user_confirm, composer, 0), null, composer, 0, 2)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as (VerifyUserConfirmState, Composer, Int) -> Unit

    /**
     * Identifier row for the confirmation code. It never asks the composer whether the state
     * changed, so whether it skips depends only on the flags its caller passes.
     */
    internal var lambda_2: (VerifyUserConfirmState, Composer, Int) -> Unit = composableLambdaInstance(
        -1682603094,
        false
    ) { it: VerifyUserConfirmState, composer: Composer, changed: Int ->
        if ((changed and 0x51 == 0x10) && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1682603094,
                    changed,
                    -1,
                    "com.amplifyframework.ui.authenticator.ui.ComposableSingletons${'$'}VerifyUserConfirmKt.lambda-2.<anonymous> (VerifyUserConfirm.kt:64)"
                )
            }
            // The code and the delivery details both come from the state given to this call, and
            // are read again each time the body runs.
            Identifier(stringResource(string.amplify_ui_authenticator_label_verification_code, composer, 0), it.getConfirmationCode(), it.codeDeliveryDetails, composer, 0, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as (VerifyUserConfirmState, Composer, Int) -> Unit

    /**
     * Receives the delivery details directly rather than the whole state, so its caller chooses
     * which details are described.
     */
    internal var lambda_3: (AuthCodeDeliveryDetails, Composer, Int) -> Unit = composableLambdaInstance(
        239742475,
        false
    ) { it: AuthCodeDeliveryDetails, composer: Composer, changed: Int ->
        if ((changed and 0x51 == 0x10) && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                // The label names this particular lambda, so its section can be told apart from
                // the other four in a trace.
                traceEventStart(
                    239742475,
                    changed,
                    -1,
                    "com.amplifyframework.ui.authenticator.ui.ComposableSingletons${'$'}VerifyUserConfirmKt.lambda-3.<anonymous> (VerifyUserConfirm.kt:73)"
                )
            }
            // DeliveryMedium pairs the verify-user-confirm description resource with the given
            // details.
            DeliveryMedium(stringResource(string.amplify_ui_authenticator_description_verify_user_confirm, composer, 0), it, composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as (AuthCodeDeliveryDetails, Composer, Int) -> Unit

    /**
     * Verify button label, placed in the row scope named thisAuthenticatorHero.
     */
    internal var lambda_4: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(
        -1474924808,
        false
    ) { thisAuthenticatorHero: RowScope, composer: Composer, changed: Int ->
        if ((changed and 0x51 == 0x10) && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1474924808,
                    changed,
                    -1,
                    "com.amplifyframework.ui.authenticator.ui.ComposableSingletons${'$'}VerifyUserConfirmKt.lambda-4.<anonymous> (VerifyUserConfirm.kt:93)"
                )
            }
            // Text gets only the localized verify string from outside; every other argument is a
            // fixed literal.
            Text(stringResource(string.amplify_ui_authenticator_button_verify, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as (RowScope, Composer, Int) -> Unit

    /**
     * Cancel label for a text button slot; it is built from a fixed resource string, so no state
     * input changes it.
     */
    internal var lambda_5: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(
        1631466068,
        false
    ) { thisTextButton: RowScope, composer: Composer, changed: Int ->
        if ((changed and 0x51 == 0x10) && composer.skipping) {
            // For example, changed 0x50 masks to 0x50, not 0x10, so the label is emitted even
            // while the composer is skipping.
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1631466068,
                    changed,
                    -1,
                    "com.amplifyframework.ui.authenticator.ui.ComposableSingletons${'$'}VerifyUserConfirmKt.lambda-5.<anonymous> (VerifyUserConfirm.kt:104)"
                )
            }
            Text(stringResource(string.amplify_ui_authenticator_button_cancel, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as (RowScope, Composer, Int) -> Unit
}
