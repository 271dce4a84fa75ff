package com.amplifyframework.ui.authenticator.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * Shared composable lambda that shows the loading indicator, created once and reused on every call
 * rather than rebuilt per composition.
 */
@Suppress("MatchingDeclarationName")
object ComposableSingletonsAuthenticatorFormKt {
    @Suppress("UNCHECKED_CAST")
    internal var lambda1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -755010175,
        false,
        { composer: Composer?, changed: Int ->
            if ((changed and 0x0000000BL.toInt()) == 2 && composer!!.skipping) {
                composer!!.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    // Tracing is entered only while a trace is running, and every start is paired
                    // with the end below.
                    traceEventStart(
                        -755010175,
                        changed,
                        -1,
                        "com.amplifyframework.ui.authenticator.ui." +
                            "ComposableSingletons${'$'}AuthenticatorFormKt.lambda-1.<anonymous> (AuthenticatorForm.kt:74)"
                    )
                }
                // The final 15 sets bits 0 to 3, so all four leading arguments fall back to their
                // defaults and the placeholders passed here are ignored.
                LoadingIndicator(null, 0L, 0.0f, 0.0f, composer, 0, 15)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    ) as Function2<Composer, Int, Unit>
}
