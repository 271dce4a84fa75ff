/*
 * Hosts a WebView inside a pull-to-refresh layout in Compose. swipeWebViewFork turns its incoming
 * constraints into view layout params and passes everything to renderSwipeWebView.
 * renderSwipeWebView builds the SwipeWebView once in the AndroidView factory, points the shared
 * clients at the current WebState and navigator, and stores the finished WebView in the state.
 * Once the state holds a WebView, one effect runs the navigator's load on it and another reloads
 * it whenever the state's content changes. Refresh enablement and spinner visibility are pushed
 * onto the layout on every recomposition.
 */
package app.swipe.webview

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.web.WebNavigator
import app.web.rememberWebNavigator
import org.koin.compose.koinInject
import web.TTWebUrls

@Composable
fun renderSwipeWebView(
    state: WebState, layoutParams: FrameLayout.LayoutParams, modifier: Modifier = Modifier,
    enabled: Boolean = true,
    navigator: WebNavigator = koinInject<TTWebUrls>().rememberWebNavigator(),
    onCreated: (WebView) -> Unit = {},
    onUpdated: (WebView) -> Unit = {},
    webViewClient: BaseWebClient = remember { BaseWebClient() },
    chromeClient: BaseChromeClient = remember { BaseChromeClient() },
    swipeRefreshState: SwipeRefreshState,
    refreshEnabled: Boolean = true,
    onRefresh: () -> Unit = {}
) {
    // Starts null because the layout only exists after the factory runs; since this is snapshot
    // state, the factory's write triggers a recomposition so the enable and refreshing settings
    // below reach the layout.
    val refreshLayoutState = remember { mutableStateOf<SwipeWebView?>(null) }
    var refreshLayout by refreshLayoutState
    val webView = state.webView

    BackHandler(enabled && navigator.canGoBack()) {
        webView?.goBack()
    }

    refreshLayout?.isEnabled = refreshEnabled

    webView?.let { view ->
        LaunchedEffect(view, navigator) {
            with(navigator) { view.load() }
        }

        LaunchedEffect(view, state) {
            // snapshotFlow emits only when the content differs from its previous value, so equal
            // content does not reload the page; content kinds other than Url and Data are ignored.
            snapshotFlow { state.content }.collect { contentState ->
                when (contentState) {
                    is WebContent.Url -> view.loadUrl(contentState.url, contentState.headers)
                    is WebContent.Data -> view.loadDataWithBaseURL(
                        contentState.baseUrl,
                        contentState.data,
                        contentState.mimeType,
                        contentState.encoding,
                        contentState.historyUrl,
                    )
                    else -> Unit
                }
            }
        }
    }

    // The refresh listener is installed once in the factory, so it calls through this holder to
    // reach the newest onRefresh rather than the one from the first composition.
    val refreshState = rememberUpdatedState(onRefresh)

    // Reassigned on every composition so remembered or caller-supplied clients act on the current
    // state and navigator.
    webViewClient.state = state
    webViewClient.navigator = navigator
    chromeClient.state = state

    val factory = { ctx: Context ->
        SwipeWebView(ctx).apply {
            onCreated(this.webView)
            this.layoutParams = layoutParams
            // Saved history is restored before the clients are attached and before any load
            // starts.
            state.savedState?.let(this.webView::restoreState)
            this.webView.webChromeClient = chromeClient
            this.webView.webViewClient = webViewClient
            setOnRefreshListener { refreshState.value() }
            setUp()
            refreshLayout = this
            // Done last, so the WebView is exposed through the state only after it is fully
            // configured.
            state.storeWebView(this.webView)
        }
    }

    AndroidView(
        factory = factory,
        onReset = { },
        modifier = modifier,
        onRelease = { parentFrame ->
            // The refresh layout's first child is its spinner, so the WebView is taken by name.
            val view = parentFrame.webView
            onUpdated(view)
        }
    )

    refreshLayout?.isRefreshing = swipeRefreshState.isRefreshing
}

@Composable
fun rememberSwipeRefreshState(
    enabled: Boolean,
): SwipeRefreshState {
    val state = remember { SwipeRefreshState(enabled) }
    // Written on every call, so isRefreshing follows the argument even though the remembered
    // object is created only once.
    state.isRefreshing = enabled
    return state
}

@Composable
fun swipeWebViewFork(
    state: WebState, modifier: Modifier = Modifier, enabled: Boolean = true,
    navigator: WebNavigator = koinInject<TTWebUrls>().rememberWebNavigator(),
    onCreated: (WebView) -> Unit = {},
    onUpdated: (WebView) -> Unit = {},
    webViewClient: BaseWebClient = remember { BaseWebClient() },
    chromeClient: BaseChromeClient = remember { BaseChromeClient() },
    swipeRefreshState: SwipeRefreshState,
    refreshEnabled: Boolean = true,
    onRefresh: () -> Unit = {}
) {
    BoxWithConstraints(modifier) {
        // Maps the Compose constraints onto view layout params for the WebView.
        val width =
            if (constraints.hasFixedWidth) ViewGroup.LayoutParams.MATCH_PARENT
            else ViewGroup.LayoutParams.WRAP_CONTENT
        // For example, a fillMaxSize child of a bounded parent has fixed bounds and gets
        // MATCH_PARENT on both axes, while a vertical scroll leaves height unbounded and yields
        // WRAP_CONTENT.
        val height =
            if (constraints.hasFixedHeight) ViewGroup.LayoutParams.MATCH_PARENT
            else ViewGroup.LayoutParams.WRAP_CONTENT
        val layoutParams = FrameLayout.LayoutParams(width, height)

        // A plain Modifier is passed because the caller's modifier is already applied to the
        // enclosing box.
        renderSwipeWebView(
            state,
            layoutParams,
            Modifier,
            enabled,
            navigator,
            onCreated,
            onUpdated,
            webViewClient,
            chromeClient,
            swipeRefreshState,
            refreshEnabled,
            onRefresh
        )
    }
}
