package app.main

import app.authui.WebRouteUtils
import app.authui.getRoute
import app.authui.getStringArgument
import androidx.navigation.NavBackStackEntry

internal object UrlItemSelectedPredicateF : (MenuItem, NavBackStackEntry?) -> Boolean {
    override fun invoke(menuItem: MenuItem, backstackEntry: NavBackStackEntry?): Boolean {
        return isMenuItemSelected(menuItem, backstackEntry)
    }

    /**
     * Web routes only: true when the item's route matches the entry's "url" argument, false for
     * every other route.
     */
    fun isMenuItemSelected(menuItem: MenuItem, backstackEntry: NavBackStackEntry?): Boolean {
        return if (WebRouteUtils.isWebRoute(backstackEntry.getRoute())) {
            WebRouteUtils.isSameUrl(menuItem.route, backstackEntry.getStringArgument("url"))
        } else {
            false
        }
    }
}
