/*
 * Navigation options that enable launchSingleTop, so repeated navigation to the top destination
 * does not push a duplicate entry.
 */
package app.main

import androidx.navigation.NavOptionsBuilder

internal object NavigateSingleTopOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptions: NavOptionsBuilder) {
        configure(navOptions)
    }

    fun configure(navOptions: NavOptionsBuilder) {
        navOptions.launchSingleTop = true
    }
}
