/*
 * Selection predicate that marks a menu item as selected only when the current back stack entry is
 * a web route showing the same URL as the item's route.
 */
package app.main

import app.authui.WebRouteUtils
import app.authui.getRoute
import app.authui.getStringArgument
import androidx.navigation.NavBackStackEntry

internal object UrlItemSelectedPredicateA : (MenuItem, NavBackStackEntry?) -> Boolean {
    override fun invoke(menuItem: MenuItem, backstackEntry: NavBackStackEntry?): Boolean {
        return isMenuItemSelected(menuItem, backstackEntry)
    }

    fun isMenuItemSelected(menuItem: MenuItem, backstackEntry: NavBackStackEntry?): Boolean {
        return if (WebRouteUtils.isWebRoute(backstackEntry.getRoute())) {
            // The item's route is compared with the entry's "url" string argument; a non-web route
            // leaves every item unselected.
            WebRouteUtils.isSameUrl(menuItem.route, backstackEntry.getStringArgument("url"))
        } else {
            false
        }
    }
}
