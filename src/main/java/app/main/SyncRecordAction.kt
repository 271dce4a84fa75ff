/*
 * Click action that opens the record screen for the current game when the record is synced, and
 * otherwise goes back to game selection.
 */
package app.main

import androidx.navigation.NavHostController
import app.authui.GameSelectionRoute
import app.authui.RecordRoute
import app.record.RecordSyncState

internal class SyncRecordAction(private val recordSyncState: RecordSyncState,
                               private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        syncRecord()
    }

    fun syncRecord() {
        if (recordSyncState.isSynced()) {
            navController.navigate(RecordRoute.createRoute(recordSyncState.gameId()), NavigateSingleTopOptions)
        } else {
            // Popping first removes the current screen, so game selection replaces it instead of
            // being stacked on top of it.
            navController.popBackStack()
            navController.navigate(GameSelectionRoute.getRoute(), NavigateRestoreOptions)
        }
    }
}
