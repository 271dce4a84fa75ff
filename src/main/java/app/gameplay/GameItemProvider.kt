package app.gameplay

import app.buttons.GameButton

/** The buttons of a game's screen, in order. */
interface GameItemProvider {
    val items: List<GameButton>
}

/** The component and style that a game's configuration gives its buttons. */
class GameConfigurationParameters(private val component: String, private val style: String) {
    fun component() = component

    fun style() = style
}
