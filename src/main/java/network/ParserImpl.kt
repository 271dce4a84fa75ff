/*
 * Looks up a game's instruction set and fetches its pages; a set of 0 yields null, for example
 * game 3 gives 0, which gives null.
 */
package network

import configuration.GameInstructions
import configuration.InstructionSetSelector
import configuration.Network
import configuration.Parser

class ParserImpl(private val network: Network, private val selector: InstructionSetSelector) : Parser {
    override fun parse(gameId: Int): GameInstructions? =
        selector.select(gameId).takeIf { it != 0 }?.let { network.getInstructions(it, gameId) }
}
