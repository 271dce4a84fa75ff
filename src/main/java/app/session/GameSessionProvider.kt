package app.session

import app.model.Game

/** The games that the app can set up: the game list and the look-up of one game by its id. */
interface GameSessionProvider {
    fun games(): List<Game>
    /**
     * Null when no game has this id.
     */
    fun findGame(gameId: Int): Game?
}
