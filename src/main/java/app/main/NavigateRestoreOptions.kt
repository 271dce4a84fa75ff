package app.main

import l3.y_2

/**
 * Options lambda used when returning to game selection; invoke forwards to configure so both paths
 * set the same flag.
 */
internal object NavigateRestoreOptions : (y_2) -> Unit {
    override fun invoke(navOptions: y_2) {
        configure(navOptions)
    }

    fun configure(navOptions: y_2) {
        navOptions.e(true)
    }
}
