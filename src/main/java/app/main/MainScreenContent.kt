package app.main

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import app.gameselection.GameSelectionState
import kotlinx.coroutines.CoroutineScope
import m0.k_2
import m0.m_2

/**
 * Top bar content; state values are read during composition so changes to them trigger
 * recomposition.
 */
class MainScreenContent(
   private val menuItem: MenuItem,
   private val navController: NavHostController,
   private val scope: CoroutineScope,
   private val drawerState: DrawerState,
   private val flagState: MutableState<Boolean>,
   private val selection: State<GameSelectionState>
) : Function2<k_2, Int, Unit> {
   override fun invoke(
      composer: k_2,
      changed: Int
   ) {
      // Skips only when the masked change bits report nothing changed and the composer can skip.
      if ((changed and 11) != 2 || !composer.t()) {
         if (m_2.O()) {
            m_2.Z(-1797848276, changed, -1, "io.tracktitan.ttmobileapp.android.ui.main.MainScreen.<anonymous>.<anonymous> (MainScreen.kt:225)")
         }

         // Reads flagState and selection here instead of capturing them, so each recomposition
         // passes current values.
         MainTopAppBar(
            menuItem, this.flagState.value, navController, scope, drawerState, this.selection.value, composer, 266752
         )
         if (m_2.O()) {
            m_2.Y()
         }
      } else {
         composer.A()
      }

   }
}
