package configuration

/**
 * Called by ParserImpl only with a non-zero set.
 */
interface Network {
    /** The instructions of an instruction set (InstructionSetSelector.select) for the game. */
    fun getInstructions(set: Int, gameId: Int): GameInstructions
}
