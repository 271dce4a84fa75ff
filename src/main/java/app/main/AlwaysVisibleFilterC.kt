package app.main

import androidx.navigation.NavBackStackEntry

/**
 * Matches every item regardless of the current entry.
 */
class AlwaysVisibleFilterC : Function2<MenuItem, NavBackStackEntry?, Boolean> {
   override fun invoke(item: MenuItem, backStackEntry: NavBackStackEntry?): Boolean {
      return true
   }
}
