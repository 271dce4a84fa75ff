package app.main

import app.authui.WebRouteUtils
import app.authui.getRoute
import app.authui.getStringArgument
import l3.i_2

internal object UrlItemSelectedPredicateF : (MenuItem, i_2) -> Boolean {
    override fun invoke(menuItem: MenuItem, backstackEntry: i_2): Boolean {
        return isMenuItemSelected(menuItem, backstackEntry)
    }

    /**
     * Web routes only: true when the item's route matches the entry's "url" argument, false for
     * every other route.
     */
    fun isMenuItemSelected(menuItem: MenuItem, backstackEntry: i_2): Boolean {
        return if (WebRouteUtils.isWebRoute(getRoute(backstackEntry))) {
            WebRouteUtils.isSameUrl(menuItem.route, getStringArgument(backstackEntry, "url"))
        } else {
            false
        }
    }
}
