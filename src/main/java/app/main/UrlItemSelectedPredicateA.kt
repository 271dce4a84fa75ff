package app.main

import app.authui.WebRouteUtils
import app.authui.getRoute
import app.authui.getStringArgument
import l3.i_2

internal object UrlItemSelectedPredicateA : (MenuItem, i_2) -> Boolean {
    override fun invoke(menuItem: MenuItem, backstackEntry: i_2): Boolean {
        return isMenuItemSelected(menuItem, backstackEntry)
    }

    /**
     * Only web routes can select a URL item; the item's route is compared with the entry's "url"
     * argument, and any other route yields false.
     */
    fun isMenuItemSelected(menuItem: MenuItem, backstackEntry: i_2): Boolean {
        return if (WebRouteUtils.isWebRoute(getRoute(backstackEntry))) {
            WebRouteUtils.isSameUrl(menuItem.route, getStringArgument(backstackEntry, "url"))
        } else {
            false
        }
    }
}
