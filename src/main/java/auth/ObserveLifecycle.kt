/*
 * Registers the receiver observer on a lifecycle while the composable stays in composition; a
 * changed lifecycle removes and re-registers it.
 */
package auth

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

@Composable
fun <LO: LifecycleObserver> LO.observeLifecycle(lifecycle: Lifecycle) {
    DisposableEffect(lifecycle) {
        lifecycle.addObserver(this@observeLifecycle)

        LifecycleObserverHandle(lifecycle, this@observeLifecycle)
    }
}
