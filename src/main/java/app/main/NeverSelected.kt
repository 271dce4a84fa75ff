package app.main

import androidx.navigation.NavBackStackEntry

internal object NeverSelected : (MenuItem, NavBackStackEntry?) -> Boolean {
    override fun invoke(menuItem: MenuItem, backstackEntry: NavBackStackEntry?): Boolean {
        // Same answer as isMenuItemSelected, so the object itself serves as the predicate.
        return isMenuItemSelected(menuItem, backstackEntry)
    }

    /**
     * Ignores both arguments; the item is selected on no back stack entry.
     */
    fun isMenuItemSelected(menuItem: MenuItem, backstackEntry: NavBackStackEntry?): Boolean {
        return false
    }
}
