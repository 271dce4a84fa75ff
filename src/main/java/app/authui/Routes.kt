package app.authui

import navigation.GameRoute

/** Route of the main screen in the app's navigation host. */
object MainScreenRoute {
    const val route = "main"
}

object AboutRoute {
    const val route = "about"
}

/** Route that signs the user out. */
object AuthRoutes {
    fun route() = "auth"
}

/** Route of the game whose record the top bar reports. */
object RecordRoute {
    /**
     * {gameId} is the placeholder that createRoute fills; for example, game 5 gives record/5.
     */
    const val route = "record/{gameId}"
    fun createRoute(gameId: Int) = "record/$gameId"
}

object GameConfigRoute {
    fun buildPath(gameId: Int) = GameRoute.create(gameId)
}

object AccountRoutes {
    /**
     * Matches only the exact route name, and null matches nothing. The same holds for
     * BillingRoutes and SettingsRoutes.
     */
    fun isRoute(r: String?) = r == "account"
}

object BillingRoutes {
    fun isRoute(r: String?) = r == "billing"
}

object SettingsRoutes {
    fun isRoute(r: String?) = r == "settings"
}
