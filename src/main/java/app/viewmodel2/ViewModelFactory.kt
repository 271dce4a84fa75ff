package app.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.viewmodel.factory.AndroidParametersHolder as AndroidInjectionParameters
import org.koin.core.parameter.ParametersHolder as InjectionParameters
import org.koin.core.qualifier.Qualifier as InjectionQualifier
import org.koin.core.scope.Scope as InjectionScope
import kotlin.reflect.KClass

class ViewModelFactory(private val kClass: KClass<out ViewModel>, private val scope: InjectionScope, private val qualifier: InjectionQualifier?, private val factory: (() -> InjectionParameters)?) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Combines the optional parameter factory with the creation extras that the provider
        // passes in.
        val parametersHolder = AndroidInjectionParameters(factory, extras)
        // The instance is resolved by kClass, not modelClass, and the cast to T is unchecked.
        val instance: T = scope.get(kClass, qualifier) {
            parametersHolder
        } as T
        return instance
    }
}
