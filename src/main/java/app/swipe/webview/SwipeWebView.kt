/*
 * Holds the pieces of one refreshable web page: a pull-to-refresh layout wrapping a WebView,
 * Compose state for the page's content, loading flag and WebView, and base clients that feed page
 * events into that state. The clients' lateinit state and navigator must be set before the WebView
 * reports any page event, or the first callback throws.
 */
package app.swipe.webview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.web.WebNavigator

/**
 * Pull-to-refresh layout holding one WebView.
 */
class SwipeWebView(context: Context) : SwipeRefreshLayout(context) {
    val webView = WebView(context)

    init {
        addView(webView)
    }

    /**
     * Call setUp before loading pages that need scripts or DOM storage, because a new WebView has
     * both turned off.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun setUp() {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
    }
}

/**
 * What the WebView shows.
 */
sealed class WebContent {
    data class Url(val url: String, val headers: Map<String, String> = emptyMap()) : WebContent()

    data class Data(
        val data: String,
        val baseUrl: String? = null,
        val encoding: String = "utf-8",
        val mimeType: String? = null,
        val historyUrl: String? = null,
    ) : WebContent()
}

/**
 * State of one shown web page: its content, its WebView once created, and whether it is loading.
 */
class WebState(content: WebContent) {
    var content by mutableStateOf(content)
    var webView by mutableStateOf<WebView?>(null)
        /**
         * Only storeWebView can set it, so code outside this class can read the WebView but not
         * assign it directly.
         */
        private set
    var isLoading by mutableStateOf(false)
    /**
     * This is not Compose state, so changing it does not trigger recomposition.
     */
    var savedState: Bundle? = null

    fun storeWebView(webView: WebView) {
        this.webView = webView
    }
}

/**
 * Refresh indicator state of the pull-to-refresh layout.
 */
class SwipeRefreshState(refreshing: Boolean) {
    var isRefreshing by mutableStateOf(refreshing)
}

open class BaseWebClient : WebViewClient() {
    lateinit var state: WebState
    lateinit var navigator: WebNavigator

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        state.isLoading = true
    }

    override fun onPageFinished(view: WebView, url: String?) {
        state.isLoading = false
    }

    /**
     * Runs on every history change, reloads included, so backAvailable follows canGoBack after
     * each navigation.
     */
    override fun doUpdateVisitedHistory(view: WebView, url: String?, isReload: Boolean) {
        navigator.backAvailable = view.canGoBack()
    }
}

open class BaseChromeClient : WebChromeClient() {
    lateinit var state: WebState
}
