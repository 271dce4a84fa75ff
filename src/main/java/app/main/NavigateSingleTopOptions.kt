package app.main

import l3.y_2

/**
 * Options lambda passed to navigation; invoke only forwards to configure so both entry points
 * apply the same flag.
 */
internal object NavigateSingleTopOptions : (y_2) -> Unit {
    override fun invoke(navOptions: y_2) {
        configure(navOptions)
    }

    fun configure(navOptions: y_2) {
        navOptions.e(true)
    }
}
