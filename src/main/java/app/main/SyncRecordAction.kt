package app.main

import app.authui.GameSelectionRoute
import app.authui.RecordRoute
import app.record.RecordSyncState
import l3.v_2

internal class SyncRecordAction(private val recordSyncState: RecordSyncState,
                               private val navController: v_2) : () -> Unit {
    override fun invoke() {
        syncRecord()
    }

    /**
     * Synced records open their own route; otherwise the current entry is dropped before going to
     * game selection.
     */
    fun syncRecord() {
        if (recordSyncState.isSynced()) {
            navController.S(RecordRoute.createRoute(recordSyncState.recordId()), NavigateSingleTopOptions)
        } else {
            // Runs before the navigate call so the unsynced screen is not left underneath game
            // selection.
            navController.a0()
            navController.S(GameSelectionRoute.getRoute(), NavigateRestoreOptions)
        }
    }
}
