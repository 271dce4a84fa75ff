package app.freemium

/** Receives the game's telemetry while the app runs and a user is signed in (DataReceptionManagerImpl). */
interface DataReceptionManager {
    /**
     * All three suspend, so they run from a coroutine.
     */
    suspend fun onDataReceptionRequired()
    suspend fun startup()
    suspend fun shutdown()
}
