package app.main

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.freemium.AppSettings
import app.gameselection.GameSelectionViewModel
import app.session.GameSessionProvider
import org.koin.androidx.compose.koinViewModel
import ui.gameselection.GameSelectionScreen

/**
 * Destination that shows game selection, backed by a view model from the nearest store owner.
 */
class ComposableMenuList(
   private val gameSessionProvider: GameSessionProvider,
   private val navController: NavHostController,
   private val appSettings: AppSettings
) {
   @Composable
   operator fun invoke(
      animatedScope: AnimatedContentScope,
      entry: NavBackStackEntry
   ) {
      // The games list is fetched each time this destination composes.
      val games = gameSessionProvider.games()
      val modifier = Modifier.fillMaxSize()
      val targetNavController = this.navController
      val settings = this.appSettings
      // Composing without a ViewModelStoreOwner is an error and throws rather than building a view
      // model. Uses the owner's store, so the same GameSelectionViewModel instance survives
      // recomposition while that owner lives.
      val viewModel = koinViewModel<GameSelectionViewModel>()
      GameSelectionScreen(games, modifier, targetNavController, settings, viewModel)
   }
}
