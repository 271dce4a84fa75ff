/*
 * Navigation options that set launchSingleTop, so navigating to the destination already on top
 * reuses it rather than adding a copy.
 */
package app.main

import androidx.navigation.NavOptionsBuilder

internal object NavigateRestoreOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptions: NavOptionsBuilder) {
        configure(navOptions)
    }

    fun configure(navOptions: NavOptionsBuilder) {
        navOptions.launchSingleTop = true
    }
}
