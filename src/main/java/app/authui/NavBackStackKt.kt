package app.authui

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder

fun NavBackStackEntry?.getRoute(): String? = this?.destination?.route

/**
 * Gets a String argument
 * @param argumentName The name of the argument to read
 * @return The String value, or null if there is none
 */
fun NavBackStackEntry?.getStringArgument(argumentName: String): String? = this?.arguments?.getString(argumentName)

/**
 * Pops up to the route of the current back stack entry, inclusive, saving its state.
 */
fun NavOptionsBuilder.navigateAndPopUp(navController: NavController) {
    // With no current destination route, nothing is popped and the navigation goes ahead as a
    // plain push.
    navController.currentBackStackEntry.getRoute()?.let {
        popUpTo(route = it) { inclusive = true; saveState = true }
    }
}
