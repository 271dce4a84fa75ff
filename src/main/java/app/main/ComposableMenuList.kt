package app.main

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.freemium.AppSettings
import app.gameselection.GameSelectionViewModel
import app.session.GameSessionProvider
import m0.k_2
import m0.m_2
import q.g_2
import ui.gameselection.GameSelectionScreen
import x.z0_2

/**
 * Destination that shows game selection, backed by a view model from the nearest store owner.
 */
class ComposableMenuList(
   private val gameSessionProvider: GameSessionProvider,
   private val navController: NavHostController,
   private val appSettings: AppSettings
) : Function4<g_2, NavBackStackEntry, k_2, Int, Unit> {
   override fun invoke(
      animatedScope: g_2,
      entry: NavBackStackEntry,
      composer: k_2,
      changed: Int
   ) {
      if (m_2.O()) {
         m_2.Z(-1910821843, changed, -1, "io.tracktitan.ttmobileapp.android.ui.main.MainScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainScreen.kt:247)")
      }

      // The games list is fetched each time this destination composes.
      val games = gameSessionProvider.games()
      val modifier = z0_2.j(x0.g_2.s)
      val targetNavController = this.navController
      val settings = this.appSettings
      composer.e(-1614864554)
      val owner = j3.a_2.a_5.a(composer, j3.a_2.c)
      // Composing without a ViewModelStoreOwner is an error and throws rather than building a view
      // model.
      if (owner == null) {
         throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString())
      } else {
         val extras = df.a_2.a(owner, composer, 8)
         val scope = composer.D(if_.a_2.c())
         // Uses the owner's store, so the same GameSelectionViewModel instance survives
         // recomposition while that owner lives.
         val viewModel = ff.a_2.a(
            GameSelectionViewModel::class,
            owner.viewModelStore,
            null,
            extras,
            null,
            scope,
            null
         )
         // Closes the group opened with the -1614864554 key before the screen composes.
         composer.N()
         GameSelectionScreen(games, modifier, targetNavController, settings, viewModel as GameSelectionViewModel, composer, 37432, 0)
         if (m_2.O()) {
            m_2.Y()
         }
      }
   }
}
