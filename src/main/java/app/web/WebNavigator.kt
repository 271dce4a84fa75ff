package app.web

import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import kotlinx.coroutines.flow.MutableSharedFlow
import web.TTWebUrls

/**
 * Drives the WebView that shows the web pages: history state, reload and scripts.
 */
class WebNavigator {
    /**
     * With no collector, emitted actions are discarded. With a slow collector, up to 16 wait, and
     * tryEmit drops the rest.
     */
    private val actions = MutableSharedFlow<(WebView) -> Unit>(extraBufferCapacity = 16)

    /** Set by the web client whenever the WebView's history changes. */
    var backAvailable by mutableStateOf(false)

    /**
     * Reads Compose state, so a composable that calls it recomposes when the history changes.
     */
    fun canGoBack() = backAvailable

    /** Runs the queued actions on this WebView while it is shown. */
    suspend fun WebView.load() {
        // Suspends as long as it collects, so cancel the calling coroutine to detach this WebView.
        actions.collect { it(this) }
    }

    fun reload() {
        actions.tryEmit { it.reload() }
    }

    fun runScript(script: String) {
        actions.tryEmit { it.evaluateJavascript(script, null) }
    }
}

/**
 * Gives one navigator per TTWebUrls instance; the receiver only serves as the remember key.
 */
@Composable
fun TTWebUrls.rememberWebNavigator(): WebNavigator = remember(this) { WebNavigator() }
