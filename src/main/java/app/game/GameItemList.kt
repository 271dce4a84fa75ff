/*
 * Supplies the standard button set, primary first and then left corner, the latter built from the
 * shared configuration parameters.
 */
package app.game

import app.gameplay.GameConfigurationParameters
import app.gameplay.GameItemProvider

class GameItemList(
    gameConfigurationParameters: GameConfigurationParameters,
) : GameItemProvider {

    override val items = listOf(
        PrimaryButton(),
        LeftCornerButton(gameConfigurationParameters),
    )
}
