package configuration

/** One page of a game's configuration instructions. */
interface Instruction

/** A game's configuration instructions: the pages that set up its telemetry; a game with none needs no configuration. */
class GameInstructions(val steps: List<Instruction>) {
    /**
     * An empty list means the game needs no setup pages.
     */
    val requiresConfiguration: Boolean get() = steps.isNotEmpty()
}
