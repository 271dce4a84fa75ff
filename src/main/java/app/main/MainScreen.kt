/*
 * Hosts the signed-in main screen. MainRoute pairs a drawer with an inner NavHost of web pages
 * (starting at the dashboard), the game selection list and per-game screens. The outer
 * navController is used only for About. It also tracks Wi-Fi for the game screens, sets a flag
 * while statistics report a game, and routes a pending deep link once. The top bar's title follows
 * the selected menu item, and its action and icon share one RecordSyncState.
 */
package app.main

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import auth.amplify.AmplifyUserSessionProvider
import app.authui.AboutRoute
import app.authui.AuthRoutes
import app.authui.GameSelectionRoute
import app.authui.RecordRoute
import app.authui.WebRouteUtils
import app.authui.getStringArgument
import app.freemium.AppSettings
import app.gameselection.GameSelectionState
import app.gameselection.GameSelectionViewModel
import app.record.RecordSyncState
import app.session.GameSessionProvider
import app.support.IntentState
import app.troubleshooting.GameTroubleshootingScreen
import app.swipe.webview.WebContent
import app.swipe.webview.WebState
import app.swipe.webview.rememberSwipeRefreshState
import app.swipe.webview.swipeWebViewFork
import app.web.WebNavigator
import co.touchlab.kermit.Logger
import com.amplifyframework.ui.authenticator.SignedInState
import connectivity.ConnectivityState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import navigation.AddedGameRoute
import navigation.GameRoute
import net.quavotia.DeepLinkRouter
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import telemetry.session.GameSessionStatistics
import web.TTWebUrls

/**
 * The main screen: drawer menu, top bar and the inner navigation host of web pages and app screens.
 */
@Composable
fun MainRoute(
    navController: NavHostController,
    webNavigator: WebNavigator,
    entry: NavBackStackEntry,
    signedInState: SignedInState,
    intentState: IntentState
) {
    val reporter: TTWebUrls = koinInject()
    val logger: Logger = koinInject(parameters = LoggerProvider)
    val userSessionProvider: AmplifyUserSessionProvider = koinInject()
    val gameSessionProvider: GameSessionProvider = koinInject()
    val appSettings: AppSettings = koinInject()
    val statistics: GameSessionStatistics = koinInject()
    // The inner controller for the drawer's destinations; the navController parameter belongs to
    // the outer graph.
    val mainNavController = rememberNavController()
    val scope = rememberCoroutineScope()
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    // Held as a State, so the drawer and the title recompose whenever the inner back stack
    // changes.
    val backStackEntry = mainNavController.currentBackStackEntryAsState()
    // A counter handed to MenuItemClickAction. It is remembered so that it keeps growing across
    // recompositions instead of restarting at 0.
    val selectionState = remember { mutableStateOf(0) }
    // Synced while a telemetry session is recorded.
    val flagState = remember { mutableStateOf(false) }
    val selection = koinViewModel<GameSelectionViewModel>().state.collectAsState()
    val context = LocalContext.current
    // Follows Wi-Fi as it drops and returns, for the game pages.
    val connectivity = produceState(ConnectivityState.of(context), context) {
        val manager = context.getSystemService(ConnectivityManager::class.java)
        val callback = object : ConnectivityManager.NetworkCallback() {
            // Any Wi-Fi network appearing sets Wifi, and any one lost sets NoWifi. The first value
            // comes from ConnectivityState.of(context) before any callback fires.
            override fun onAvailable(network: Network) { value = ConnectivityState.Wifi }
            override fun onLost(network: Network) { value = ConnectivityState.NoWifi }
        }
        // Only networks with Wi-Fi transport reach the callback, so Ethernet or mobile data
        // changes leave the state unchanged.
        val wifi = NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI).build()
        manager.registerNetworkCallback(wifi, callback)
        // Runs when MainRoute leaves composition or the context changes (produceState is keyed on
        // context), so the callback doesn't outlive the screen.
        awaitDispose { manager.unregisterNetworkCallback(callback) }
    }
    // Rebuilt only when reporter changes, so the groups aren't recreated on every recomposition.
    val menuGroups = remember(reporter) { mainMenuGroups(reporter) }
    val menuItems = menuGroups.flatMap { it.menuItems.asList() }
    // Picks the first item that reports itself selected, else the first item overall (Dashboard).
    // mainMenuGroups always yields items, so first() has one to return.
    val menuItem = menuItems.firstOrNull { it.isMenuItemSelected(it, backStackEntry.value) } ?: menuItems.first()

    // -1 means no game is recorded, so any game id sets the flag. For example, 5 sets true and -1
    // sets false.
    LaunchedEffect(statistics) { statistics.stateFlow.collect { flagState.value = it != -1 } }

    // Each tap builds a MenuItemClickAction from the item and its selected state. Among its
    // lambdas are About navigation on the outer graph and a warning log naming the item.
    ModalNavigationDrawer(drawerState = drawerState, drawerContent = {
        MainMenu(menuGroups, backStackEntry) { item, selected ->
            MenuItemClickAction(
                scope, item, { navController.navigate(AboutRoute.route) }, mainNavController, backStackEntry,
                webNavigator, userSessionProvider, reporter, mainNavController, selectionState,
                selected, { logger.w { "No action for menu item ${item.name}" } }, drawerState
            )
        }
    }) {
        // MainScreenContent returns the top bar content, which is invoked here with the current
        // item, flag and selection.
        Scaffold(topBar = { MainScreenContent(menuItem, mainNavController, scope, drawerState, flagState, selection)() }) { padding ->
            NavHost(mainNavController, WebRouteUtils.webRouteTemplate, Modifier.padding(padding)) {
                // The encoded dashboard URL is the url argument's default, so the start
                // destination, reached without an argument, shows the dashboard.
                val dashboard = WebRouteUtils.encodeUrl(reporter.dashboardUrl)
                composable(WebRouteUtils.webRouteTemplate, listOf(navArgument("url") { defaultValue = dashboard })) {
                    // The route carries the URL encoded, so it is decoded before loading; a
                    // missing argument falls back to the dashboard.
                    val url = WebRouteUtils.decodeRoute(it.getStringArgument("url") ?: dashboard)
                    // remember is scoped to this back stack entry. A new entry, such as an indexed
                    // route, gets a fresh WebState, while recompositions of the same entry keep
                    // the page.
                    val state = remember { WebState(WebContent.Url(url)) }
                    // Pull-to-refresh follows state.isLoading and reloads through the shared
                    // webNavigator.
                    swipeWebViewFork(
                        state, Modifier.fillMaxSize(), navigator = webNavigator,
                        swipeRefreshState = rememberSwipeRefreshState(state.isLoading), onRefresh = webNavigator::reload
                    )
                }
                composable(GameSelectionRoute.route) { ComposableMenuList(gameSessionProvider, mainNavController, appSettings)(this, it) }
                // Created once here and shared by GameRoute and RecordRoute, both of which get the
                // live connectivity state.
                val gameDetail = GameDetailDestination(mainNavController, connectivity)
                // A game already added opens its troubleshooting steps.
                for ((route, argument) in listOf(GameRoute.route to GameIdNavArgument(), AddedGameRoute.route to GameIdNavArgument(), RecordRoute.route to GameIdNavArgument())) {
                    // All three routes take the same gameId argument and use the same enter, exit
                    // and pop transitions.
                    composable(
                        route, listOf(navArgument("gameId", argument)),
                        enterTransition = EnterTransitionRouteA, exitTransition = ExitTransitionRouteA,
                        popEnterTransition = EnterTransitionRouteB, popExitTransition = ExitTransitionRouteB
                    ) {
                        // GameRoute and RecordRoute show the game's detail. AddedGameRoute passes
                        // the gameId argument, or -1 when the entry has no arguments.
                        if (route != AddedGameRoute.route) gameDetail(this, it)
                        else GameTroubleshootingScreen(it.arguments?.getInt("gameId") ?: -1, mainNavController)
                    }
                }
                // Reaching the auth route signs the user out once per visit; LaunchedEffect(Unit)
                // keeps recompositions from repeating it.
                composable(AuthRoutes.route()) { LaunchedEffect(Unit) { signedInState.signOut() } }
            }
            // After the NavHost, so that its graph is set.
            LaunchedEffect(intentState) {
                // Keyed on intentState, so a new intent state runs this again. The handled flag
                // stops the same one from being routed twice, and an intent without data is
                // ignored.
                val uri = intentState.intent.data
                if (intentState.handled || uri == null) return@LaunchedEffect
                // Set before resolving, so a link that maps to no code is still consumed and not
                // retried.
                intentState.handled = true
                // resolveDeepLink gives an Int code from the scheme, host and path. Codes 2 to 10
                // choose a destination; any other code ends here without navigating.
                val url = when (DeepLinkRouter.resolveDeepLink(uri.scheme, uri.host, uri.path)) {
                    2 -> reporter.dashboardUrl
                    3 -> reporter.sessionsUrl
                    4 -> reporter.leaderboardsUrl
                    5 -> reporter.settingsUrl
                    6 -> GameSelectionRoute.route
                    7 -> reporter.newsUrl
                    8 -> reporter.academyUrl
                    9 -> reporter.podsUrl
                    10 -> reporter.raceEngineerUrl
                    else -> return@LaunchedEffect
                }
                // Game selection is an app route and opens as is. Every other target is a URL
                // wrapped into a web route; for example, code 3 opens buildWebRoute(sessionsUrl).
                mainNavController.navigate(if (url == GameSelectionRoute.route) url else WebRouteUtils.buildWebRoute(url))
            }
        }
    }
}

/**
 * Builds the top bar from the item's title, a menu icon that opens the drawer in the caller's
 * scope, and a sync action. The action's click comes from SyncRecordAction and its icon from
 * MainTopAppBarIcon.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MainTopAppBar(
    menuItem: MenuItem,
    flag: Boolean,
    navController: NavHostController,
    scope: CoroutineScope,
    drawerState: DrawerState,
    selection: GameSelectionState
) {
    // Rebuilt on each recomposition from the flag and the selected game id. For example, flag true
    // and gameId 5 give a synced state for game 5, which both the action and its icon read.
    val recordSyncState = RecordSyncState(flag, selection.gameId)
    TopAppBar(
        title = { Text(menuItem.title) },
        navigationIcon = { IconButton({ scope.launch { drawerState.open() } }) { Icon(Icons.Filled.Menu, "Menu") } },
        actions = { IconButton(SyncRecordAction(recordSyncState, navController)) { MainTopAppBarIcon(recordSyncState)() } }
    )
}
