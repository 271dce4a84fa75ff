package app.record

/**
 * Whether a telemetry session is being recorded (synced), and the id of the game it is for.
 */
class RecordSyncState(private val synced: Boolean, private val gameId: Int) {
    /**
     * The game id is kept whether or not the session is synced.
     */
    fun isSynced() = synced

    fun gameId() = gameId
}
