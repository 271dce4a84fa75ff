package app.main

import androidx.navigation.NavBackStackEntry
import app.authui.WebRouteUtils
import app.authui.getRoute
import app.authui.getStringArgument

/**
 * True only when a web route is showing and its "url" argument is the item's route.
 */
class WebUrlMenuFilterB : Function2<MenuItem, NavBackStackEntry?, Boolean> {
   override fun invoke(item: MenuItem, backStackEntry: NavBackStackEntry?): Boolean {
      val currentRoute = backStackEntry.getRoute()
      // A null entry or a non-web route gives false.
      return if (WebRouteUtils.isWebRoute(currentRoute)) {
         WebRouteUtils.isSameUrl(item.route, backStackEntry.getStringArgument("url"))
      } else {
         false
      }
   }
}
