/*
 * Top app bar icon that shows the record's sync status as a medium circle drawable, tinted with
 * the theme's synced or unsynced color.
 */
package app.main

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import app.R
import app.record.RecordSyncState
import app.theme.AppColors

internal class MainTopAppBarIcon(private val recordSyncState: RecordSyncState) {
    @Composable
    operator fun invoke() {
            val unsyncedPainter: ImageVector = ImageVector.vectorResource(R.drawable.circle_medium)
            val tint: Color
            // The same vector is drawn in both cases; only the tint, taken from the current
            // MaterialTheme color scheme, tells synced from unsynced.
            if (recordSyncState.isSynced()) {
                tint = AppColors.syncedColor(MaterialTheme.colorScheme)
            } else {
                tint = AppColors.unsyncedColor(MaterialTheme.colorScheme)
            }
            // "Record Status" is the content description that accessibility services read for the
            // icon.
            Icon(unsyncedPainter, "Record Status", tint = tint)
    }
}
