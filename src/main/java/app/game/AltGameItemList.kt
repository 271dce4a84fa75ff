/*
 * Supplies the alternate button set, primary first and then left corner, the latter built from the
 * shared configuration parameters.
 */
package app.game

import app.gameplay.GameConfigurationParameters
import app.gameplay.GameItemProvider

class AltGameItemList(
    gameConfigurationParameters: GameConfigurationParameters,
) : GameItemProvider {

    override val items = listOf(
        PrimaryAltButton(),
        LeftCornerAltButton(gameConfigurationParameters),
    )
}
