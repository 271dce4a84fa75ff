package app.authui

/**
 * Navigation route of the game selection screen.
 */
object GameSelectionRoute {
    const val route = "gameselection"
    fun getRoute() = route
    /**
     * A null route is never equal, so it always gives false.
     */
    fun isRoute(r: String?) = r == route
}
