/*
 * Function object that serves a UrlChangeHandler in one of two ways, chosen by taskId. Task 0
 * takes a load progress value and, at 100, reports the WebView's current URL to onUrlChanged once
 * per distinct URL, remembering it in handler.lastUrl. Any other task treats the value as a
 * Configuration and always reports the current URL.
 */
package app.config

import android.content.res.Configuration

class PageLoadCallback(handler: UrlChangeHandler, taskId: Int) : (Any?) -> Unit {

    val handler: UrlChangeHandler;
    val taskId: Int;

    init {
        this.handler = handler
        this.taskId = taskId;
    }

    override fun invoke(value: Any?) {
        when (taskId) {
            0 -> {
                val p: Int? = value as Int?
                if (p != null && p == 100) {
                    // For example, progress 100 on page A calls onUrlChanged(A). A second 100 on A
                    // is skipped until the URL changes.
                    if (handler.lastUrl == null || handler.lastUrl != handler.controller.webView!!.url) {
                        handler.onUrlChanged(
                            handler.controller.webView!!.url
                        )
                        handler.lastUrl =
                            handler.controller.webView!!.url
                    }
                }
            }

            else -> {
                // The cast throws if the value is not a Configuration. The configuration's
                // contents are not used.
                val newConfig: Configuration = value as Configuration
                handler.onUrlChanged(handler.controller.webView!!.url)
            }
        }
    }
}
