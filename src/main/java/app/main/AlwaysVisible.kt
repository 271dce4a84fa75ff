/*
 * Menu item visibility predicate that ignores both the item and the current back stack entry, so
 * every menu item using it is always shown.
 */
package app.main

import androidx.navigation.NavBackStackEntry

internal object AlwaysVisible : (MenuItem, NavBackStackEntry?) -> Boolean {
    override fun invoke(menuItem: MenuItem, backstackEntry: NavBackStackEntry?): Boolean {
        return isMenuItemVisible(menuItem, backstackEntry)
    }

    fun isMenuItemVisible(menuItem: MenuItem, backstackEntry: NavBackStackEntry?): Boolean {
        return true
    }
}
