/*
 * Removes the stored observer from the stored lifecycle when a Compose effect disposes, undoing an
 * earlier registration.
 */
package auth

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

class LifecycleObserverHandle(
    private val lifecycle: Lifecycle,
    private val observer: LifecycleObserver
) : DisposableEffectResult {
    override fun dispose() {
        lifecycle.removeObserver(observer)
    }
}
