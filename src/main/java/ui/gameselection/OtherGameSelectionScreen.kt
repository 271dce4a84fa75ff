/*
 * Shows one localized message centred in all the space available to it, with no state and no input
 * handling.
 */
package ui.gameselection

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import resources.Strings

@Composable
fun OtherGameSelectionScreen() {
    // Filling both the width and the height gives the Box the whole area, so its centre alignment
    // places the text in the middle both ways.
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier.fillMaxHeight().fillMaxWidth()
    ) {
        Text(
            text = stringResource(Strings.other_games_message.resourceId),
            modifier = Modifier.padding(4.dp),
            textAlign = TextAlign.Center
        )
    }
}
