/*
 * Android ViewModel factory that resolves instances from a Koin scope by a fixed class and
 * optional qualifier, handing Koin its parameters combined with the creation extras.
 */
package app.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.viewmodel.factory.AndroidParametersHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

class ViewModelFactory(private val kClass: KClass<out ViewModel>, private val scope: Scope, private val qualifier: Qualifier?, private val factory: (() -> ParametersHolder)?) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val parametersHolder = AndroidParametersHolder(factory, extras)
        // The requested modelClass is not consulted; the instance comes from kClass and is cast to
        // T, and the lambda gives Koin the same parameters holder.
        val instance: T = scope.get(kClass, qualifier) {
            parametersHolder
        } as T
        return instance
    }
}
