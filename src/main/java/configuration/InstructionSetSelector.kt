package configuration

/** Picks a game's instruction set: the UDP telemetry format that the game's settings name, 0 for a game without one. */
class InstructionSetSelector {
    /**
     * Unknown ids give 0, which ParserImpl reads as no instructions.
     */
    fun select(gameId: Int): Int = when (gameId) {
        1 -> 2022
        2 -> 2023
        else -> 0
    }
}
