/*
 * Renders one authenticator step title from a string resource, styled by the current Material 3
 * theme.
 */
package app.authui

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/** The title of an authenticator step, in the header slot. */
@Composable
fun HeaderTitle(@StringRes id: Int) {
    // stringResource resolves id against the current configuration, so the text follows the device
    // language.
    Text(
        text = stringResource(id),
        color = MaterialTheme.colorScheme.onSurface,
        style = MaterialTheme.typography.headlineSmall,
        modifier = Modifier.padding(8.dp)
    )
}
