package app.main

import l3.i_2

internal object AlwaysTrueVisibleF : (MenuItem, i_2) -> Boolean {
    override fun invoke(menuItem: MenuItem, backstackEntry: i_2): Boolean {
        return isMenuItemVisible(menuItem, backstackEntry)
    }

    /**
     * Ignores both arguments; the item is visible on every back stack entry.
     */
    fun isMenuItemVisible(menuItem: MenuItem, backstackEntry: i_2): Boolean {
        return true
    }
}
