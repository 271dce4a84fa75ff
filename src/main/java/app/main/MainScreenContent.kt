/*
 * Composes the main top app bar from the held menu item, nav controller, coroutine scope and
 * drawer state.
 */
package app.main

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import app.gameselection.GameSelectionState
import kotlinx.coroutines.CoroutineScope

class MainScreenContent(
   private val menuItem: MenuItem,
   private val navController: NavHostController,
   private val scope: CoroutineScope,
   private val drawerState: DrawerState,
   private val flagState: MutableState<Boolean>,
   private val selection: State<GameSelectionState>
) {
   @Composable
   operator fun invoke() {
         // Reading flagState.value and selection.value during composition subscribes this call to
         // both states, so a change to either recomposes the bar with the new values.
         MainTopAppBar(
            menuItem, this.flagState.value, navController, scope, drawerState, this.selection.value
         )
   }
}
