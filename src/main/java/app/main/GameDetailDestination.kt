/*
 * Renders the game detail destination by reading the integer gameId from the back-stack entry's
 * arguments. With an id it shows the configuration screen for that id, passing the current
 * connectivity value and the nav controller. Null arguments yield -1, which selects the other game
 * selection screen instead.
 */
package app.main

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.gameconfiguration.GameConfigurationScreen
import connectivity.ConnectivityState
import ui.gameselection.OtherGameSelectionScreen

class GameDetailDestination(
   private val navController: NavHostController,
   private val selection: State<ConnectivityState>
) {
   @Composable
   operator fun invoke(
      animatedScope: AnimatedContentScope,
      backStackEntry: NavBackStackEntry
   ) {
      val arguments = backStackEntry.arguments
      // -1 stands for a missing gameId argument
      val gameId = if (arguments != null) arguments.getInt("gameId") else -1
      if (gameId != -1) {
         GameConfigurationScreen(gameId, this.selection.value, this.navController)
      } else {
         OtherGameSelectionScreen()
      }
   }
}
