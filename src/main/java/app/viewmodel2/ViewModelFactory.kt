package app.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.injection.android.AndroidInjectionParameters
import app.injection.parameters.InjectionParameters
import app.injection.qualifier.InjectionQualifier
import app.injection.scope.InjectionScope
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
