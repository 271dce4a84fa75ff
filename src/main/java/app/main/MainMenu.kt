/*
 * Builds the navigation drawer and its items. MainMenu shows each group's heading and the items
 * that pass their visibility check, and highlights selected ones. Each click handler comes from
 * the caller's onClick, which is given the item and whether it is selected. navigateToWebRoute can
 * give a selected item's route an index so that the page opens again.
 */
package app.main

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.R
import app.authui.GameSelectionRoute
import app.authui.WebRouteUtils
import app.authui.navigateAndPopUp
import web.TTWebUrls

/**
 * The drawer: each group's visible items as cards, the selected one highlighted.
 */
@Composable
fun MainMenu(menuGroups: List<MenuGroup>, backStackEntry: State<NavBackStackEntry?>, onClick: (MenuItem, Boolean) -> () -> Unit) {
    ModalDrawerSheet { Column(Modifier.verticalScroll(rememberScrollState())) {
        for (group in menuGroups) {
            group.name?.let { Text(it, Modifier.padding(16.dp), style = MaterialTheme.typography.titleSmall) }
            // Each item's predicates get the item itself and the current entry. Reading
            // backStackEntry.value here makes the drawer recompose when navigation changes.
            for (item in group.menuItems.filter { it.isMenuItemVisible(it, backStackEntry.value) }) {
                val selected = item.isMenuItemSelected(item, backStackEntry.value)
                val color = if (selected) MaterialTheme.colorScheme.secondaryContainer else Color.Transparent
                // onClick runs during composition and returns the click handler. Passing selected
                // lets the handler tell a tap on the current page from a tap on another page.
                Card(
                    onClick(item, selected), Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 2.dp),
                    colors = CardDefaults.cardColors(containerColor = color)
                ) { MenuItemCardContent(item)(this) }
            }
        }
    } }
}

/**
 * Opens a web route in place of the current page; a selected item's page opens again as a new entry (r=n), so it
 * reloads.
 */
fun navigateToWebRoute(webNavController: NavHostController, webRoute: String, selectionState: MutableState<Int>, isFlagSet: Boolean) {
    // The postfix ++ passes the current value and then raises it, so repeated reselections give 0,
    // 1, 2… and each route differs from the last. With the flag unset, the plain route is used.
    val route = if (isFlagSet) WebRouteUtils.buildRouteWithIndex(webRoute, selectionState.value++) else webRoute
    webNavController.navigate(route) { navigateAndPopUp(webNavController) }
}

internal fun mainMenuGroups(reporter: TTWebUrls): List<MenuGroup> {
    fun web(name: String, url: String) = MenuItem(
        name, name, WebRouteUtils.buildWebRoute(url), R.drawable.menu_web, MenuItemType.Web, null,
        UrlItemSelectedPredicateA, AlwaysVisible
    )
    // Action items have an empty route and an id from 1 to 4. NeverSelected keeps them from being
    // highlighted or becoming the top bar's item by selection.
    fun action(name: String, id: Int) =
        MenuItem(name, name, "", R.drawable.menu_action, MenuItemType.App, id, NeverSelected, AlwaysVisible)
    // The first group's name is null, so MainMenu draws no heading above it.
    return listOf(
        MenuGroup(null, arrayOf(
            web("Dashboard", reporter.dashboardUrl), web("Sessions", reporter.sessionsUrl),
            web("Leaderboards", reporter.leaderboardsUrl), web("Setups", reporter.setupsUrl), web("News", reporter.newsUrl)
        )),
        MenuGroup("Telemetry", arrayOf(
            MenuItem("Games", "Select game", GameSelectionRoute.route, R.drawable.menu_app, MenuItemType.App, null,
                ExternalMenuItemCheck(), AlwaysVisible)
        )),
        MenuGroup("Account", arrayOf(action("Account", 3), action("Support", 4), action("About", 1), action("Sign out", 2)))
    )
}
