package app.authui

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder

fun getRoute(backStackEntry: NavBackStackEntry?): String? = backStackEntry?.destination?.route

/**
 * Gets a String argument
 * @param navBackStackEntry The back stack entry to read the argument from
 * @param argumentName The name of the argument to read
 * @return The String value, or null if there is none
 */
fun getStringArgument(navBackStackEntry: NavBackStackEntry?, argumentName: String): String? = navBackStackEntry?.arguments?.getString(argumentName)

/**
 * Pops up to the route of the current back stack entry, inclusive, saving its state.
 */
fun NavOptionsBuilder.navigateAndPopUp(navController: NavController) {
    // With no current destination route, nothing is popped and the navigation goes ahead as a
    // plain push.
    getRoute(navController.currentBackStackEntry)?.let {
        popUpTo(route = it) { inclusive = true; saveState = true }
    }
}
