package app.packet

/** A team id of the game's participants packet to its name and colour; null when the id is unknown. */
interface TeamProvider {
    /**
     * Callers must handle null for ids the provider doesn't know.
     */
    fun getTeam(index: Int): F1Team?
}
