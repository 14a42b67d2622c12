package app.config

/** Receives the WebView's URL each time PageLoadCallback reports it. */
class UrlChangeHandler(val controller: MainScreenController) {
    // The last URL reported at progress 100, kept by PageLoadCallback.
    var lastUrl: String? = null

    fun onUrlChanged(url: String?) {
        controller.lastUrl = url
    }
}
