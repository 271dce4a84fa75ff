/*
 * Exposes AndroidX's viewModelScope as a member property; it is cancelled when the view model is
 * cleared.
 */
package app.model

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.viewModelScope as androidxViewModelScope

abstract class BaseViewModel : ViewModel() {
    val viewModelScope: CoroutineScope get() = androidxViewModelScope
}
