/*
 * One navigation menu entry with its route, icon and target type, plus two predicates that use the
 * current back stack entry to decide whether it is selected and whether it is shown.
 */
package app.main

import androidx.navigation.NavBackStackEntry

public data class MenuItem(public final val name: String,
    public final val title: String,
    public final val route: String,
    public final val icon: Int,
    public final val navTarget: MenuItemType,
    public final val appMenuItemId: Int?,
    public final val isMenuItemSelected: (MenuItem, NavBackStackEntry?) -> Boolean,
    public final val isMenuItemVisible: (MenuItem, NavBackStackEntry?) -> Boolean) {
    public companion object
}
