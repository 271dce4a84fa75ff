package app.main

import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.gameconfiguration.GameConfigurationScreen
import app.shared.ConnectivityState
import m0.k_2
import m0.m_2
import q.g_2
import ui.gameselection.OtherGameSelectionScreen

/**
 * Shows game configuration when a gameId is present, otherwise the other game selection screen.
 */
class GameDetailDestination(
   private val navController: NavHostController,
   private val selection: State<ConnectivityState>
) : Function4<g_2, NavBackStackEntry, k_2, Int, Unit> {
   override fun invoke(
      animatedScope: g_2,
      backStackEntry: NavBackStackEntry,
      composer: k_2,
      changed: Int
   ) {
      if (m_2.O()) {
         m_2.Z(1507262614, changed, -1, "io.tracktitan.ttmobileapp.android.ui.main.MainScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainScreen.kt:268)")
      }

      val arguments = backStackEntry.arguments
      // -1 stands for a missing gameId argument
      val gameId = if (arguments != null) arguments.getInt("gameId") else -1
      // Separate group keys for each branch keep the two screens' remembered state apart when
      // switching.
      if (gameId != -1) {
         composer.e(-85596807)
         // The flags value combines ConnectivityState.a shifted left 3 with 512.
         GameConfigurationScreen(
            gameId, this.selection.value, this.navController, composer, ConnectivityState.a shl 3 or 0 or 512
         )
         composer.N()
      } else {
         composer.e(-85596895)
         OtherGameSelectionScreen(composer, 0)
         composer.N()
      }

      if (m_2.O()) {
         m_2.Y()
      }
   }
}
