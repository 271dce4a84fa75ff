/*
 * Renders an authenticator error as centered text in the theme's error color, inside a padded box.
 */
package app.authui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.amplifyframework.ui.authenticator.ErrorState

/**
 * The text joins three parts with blank lines: the error message, or "Unknown Error" when it is
 * null; the cause's message, or nothing when there is no cause or message; and the recovery
 * suggestion. The first padding sits outside the background and the second inside it.
 */
internal val ErrorStateContent: @Composable (ErrorState) -> Unit = { state ->
    Box(
        modifier = Modifier.fillMaxWidth().padding(
            16.dp
        ).background(color = MaterialTheme.colorScheme.background)
            .padding(16.dp),
        contentAlignment = Alignment.Center,
        content = {
            Text(
                text = "${state.error.message ?: "Unknown Error"}\n\n${
                state.error.cause?.message ?: ""
                }" + "\n\n${state.error.recoverySuggestion}",
                color = MaterialTheme.colorScheme.error
            )
        }
    )
}
