package app.main

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Sets the navigation argument's type to NavType.IntType.
 */
class GameIdNavArgumentAlt : Function1<NavArgumentBuilder, Unit> {
   override fun invoke(navArgument: NavArgumentBuilder) {
      navArgument.type = NavType.IntType
   }
}
