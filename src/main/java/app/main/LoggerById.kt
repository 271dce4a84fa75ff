/*
 * Builds Koin parameters holding the stored integer id as a string, so 7 becomes "7".
 */
package app.main

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal class LoggerById(private val id: Int) : Function0<ParametersHolder> {
    override fun invoke(): ParametersHolder {
        return parametersOf(this.id.toString())
    }
}
