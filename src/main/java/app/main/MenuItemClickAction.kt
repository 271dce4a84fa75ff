/*
 * Handles a tap on a drawer menu item: it first starts closing the drawer, then dispatches on
 * appMenuItemId. Ids 1 to 4 each have their own action, and any other id runs the fallback
 * callback. Items without an id navigate on the main controller when navTarget is App and
 * otherwise open their route through the web controller.
 */
package app.main

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import auth.amplify.AmplifyUserSessionProvider
import app.authui.AuthRoutes
import app.authui.WebRouteUtils
import app.authui.getRoute
import app.authui.navigateAndPopUp
import app.web.WebNavigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import web.TTWebUrls

class MenuItemClickAction(
    private val scope: CoroutineScope,
    private val menuItem: MenuItem,
    private val onPrimaryAction: () -> Unit,
    private val navController: NavHostController,
    private val backStackEntry: State<NavBackStackEntry?>,
    private val webNavigator: WebNavigator,
    private val userSessionProvider: AmplifyUserSessionProvider,
    private val reporter: TTWebUrls,
    private val webNavController: NavHostController,
    private val selectionState: MutableState<Int>,
    private val isFlagSet: Boolean,
    private val onFallbackAction: () -> Unit,
    private val drawerState: DrawerState
) : Function0<Unit> {
    override fun invoke() {
        // Launched in the scope, so the dispatch below runs without waiting for the drawer's close
        // animation.
        scope.launch { drawerState.close() }
        val specialId = menuItem.appMenuItemId
        if (specialId != null) {
            when (specialId) {
                1 -> onPrimaryAction()
                2 -> navController.navigate(AuthRoutes.route())
                4 -> {
                    val currentRoute = backStackEntry.value.getRoute()
                    if (WebRouteUtils.isWebRoute(currentRoute)) {
                        // The script runs only while a web route is showing; on any other route id
                        // 4 does nothing.
                        webNavigator.runScript("Intercom('show');")
                    }
                }
                3 -> {
                    val session = userSessionProvider.sessionInfo
                    if (session != null) {
                        // Without a session nothing happens, and a null access token returns from
                        // invoke here; otherwise the token-formatted URL becomes a web route.
                        val formattedUrl = reporter.formatUrl(session.accessToken ?: return)
                        val webRoute = WebRouteUtils.buildWebRoute(formattedUrl)
                        navigateToWebRoute(webNavController, webRoute, selectionState, isFlagSet)
                    }
                }
                else -> onFallbackAction()
            }
        } else if (menuItem.navTarget == MenuItemType.App) {
            navController.navigate(menuItem.route) { navigateAndPopUp(navController) }
        } else {
            navigateToWebRoute(webNavController, menuItem.route, selectionState, isFlagSet)
        }
    }
}
