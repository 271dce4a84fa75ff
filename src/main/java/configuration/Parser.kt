package configuration

/**
 * Null comes from ParserImpl for games without an instruction set.
 */
interface Parser {
    /** The game's configuration instructions, or null for a game that has none. */
    fun parse(gameId: Int): GameInstructions?
}
