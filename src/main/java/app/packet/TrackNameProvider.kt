package app.packet

/** A track id of the game's session packet to the track's name; null when the id is unknown. */
interface TrackNameProvider {
    /**
     * Callers must handle null for ids the provider doesn't know.
     */
    fun getName(trackId: Int): String?
}
