package app.model

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.viewModelScope as lifecycleScope

abstract class BaseViewModel : ViewModel() {
    val viewModelScope: CoroutineScope get() = lifecycleScope
}
