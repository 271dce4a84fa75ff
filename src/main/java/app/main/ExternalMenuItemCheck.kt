/*
 * Menu-item predicate that is true when the current back-stack entry's route is the game selection
 * route or belongs to the account, billing or settings route groups; the item itself is not
 * consulted.
 */
package app.main

import androidx.navigation.NavBackStackEntry
import app.authui.AccountRoutes
import app.authui.BillingRoutes
import app.authui.GameSelectionRoute
import app.authui.SettingsRoutes
import app.authui.getRoute

class ExternalMenuItemCheck : Function2<MenuItem, NavBackStackEntry?, Boolean> {
   override fun invoke(item: MenuItem, backStackEntry: NavBackStackEntry?): Boolean {
      return GameSelectionRoute.isRoute(backStackEntry.getRoute())
         || AccountRoutes.isRoute(backStackEntry.getRoute())
         || BillingRoutes.isRoute(backStackEntry.getRoute())
         || SettingsRoutes.isRoute(backStackEntry.getRoute())
   }
}
