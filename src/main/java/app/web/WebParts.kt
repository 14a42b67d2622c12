package app.web

import android.view.View
import android.webkit.WebViewClient
import app.config.MainScreenController

/** The state that the WebView's two clients share. */
class WebViewState

/** The WebView's client; pages load with the platform's default handling. */
class AppWebViewClient(val controller: MainScreenController, val state: WebViewState) : WebViewClient()

/** Scroll listener of the WebView; id 0 is the main WebView's, which scrolling changes nothing for. */
class WebScrollListener(val controller: MainScreenController, val id: Int) : View.OnScrollChangeListener {
    override fun onScrollChange(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) = Unit
}
