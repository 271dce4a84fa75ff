package app.main

import androidx.navigation.NavBackStackEntry

internal object AlwaysFalseVisibleA : (MenuItem, NavBackStackEntry?) -> Boolean {
    override fun invoke(menuItem: MenuItem, backstackEntry: NavBackStackEntry?): Boolean {
        return isMenuItemVisible(menuItem, backstackEntry)
    }

    /**
     * Ignores both arguments; the item is hidden on every back stack entry.
     */
    fun isMenuItemVisible(menuItem: MenuItem, backstackEntry: NavBackStackEntry?): Boolean {
        return false
    }
}
