package app.authui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.about.AboutScreen
import app.main.MainRoute
import app.support.IntentState
import app.web.rememberWebNavigator
import com.amplifyframework.ui.authenticator.SignedInState
import web.TTWebUrls

/**
 * The app's navigation host.
 * @param navController The controller driving the navigation host
 * @param ttWeb The web instance the web navigator is remembered for
 * @param modifier The modifier to apply to the composable
 */
@Composable
fun AppNavHost(
    navController: NavHostController,
    ttWeb: TTWebUrls,
    modifier: Modifier = Modifier,
    signedInState: SignedInState,
    intentState: IntentState
) {
    // The web navigator is remembered once here, and the same instance is handed to every
    // MainRoute entry.
    val webNavigator = ttWeb.rememberWebNavigator()

    // MainScreenRoute.route is both the start destination and the route of the main screen, so the app
    // opens on MainRoute.
    NavHost(navController = navController, startDestination = MainScreenRoute.route, modifier = modifier) {
        // The back stack entry is passed through so that MainRoute can read the route and its
        // arguments.
        composable(MainScreenRoute.route) { backStackEntry ->
            MainRoute(navController, webNavigator, backStackEntry, signedInState, intentState)
        }
        // AboutRoute carries no arguments, so no back stack entry is passed on. signedInState and
        // intentState reach MainRoute alone.
        composable(AboutRoute.route) {
            AboutScreen(navController);
        }
    }
}
