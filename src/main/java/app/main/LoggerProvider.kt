/*
 * Supplies Koin parameters carrying the fixed logger tag "MainScreenLogger" for injection.
 */
package app.main

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal object LoggerProvider : Function0<ParametersHolder> {
    override fun invoke(): ParametersHolder {
        return parametersOf("MainScreenLogger")
    }
}
