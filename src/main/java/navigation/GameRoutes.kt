package navigation

/**
 * Route of the game detail screen of a game being added or edited.
 */
object GameRoute {
    /**
     * route is the pattern with a placeholder, and create fills it in, so create(2) gives game/2.
     */
    const val route = "game/{gameId}"
    fun create(gameId: Int) = "game/$gameId"
}

/**
 * Route of the game detail screen of a game already added.
 */
object AddedGameRoute {
    const val route = "addedgame/{gameId}"
    fun create(gameId: Int) = "addedgame/$gameId"
}
