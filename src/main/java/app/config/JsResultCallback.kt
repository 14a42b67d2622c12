/*
 * ValueCallback for a JavaScript evaluation result: only when the result is exactly the text true
 * does it run the stored script in the activity's WebView, and it skips a null WebView.
 */
package app.config

import android.webkit.ValueCallback
import com.web2native.MainActivity

class JsResultCallback(activity: MainActivity, script: String) : ValueCallback<String> {
    val script: String;
    val activity: MainActivity;
    init {
        this.activity = activity
        this.script = script;
    }

     override fun onReceiveValue(value: String) {
        if ("true".equals(value)) {
            activity.dataObject.webView?.evaluateJavascript(script, null)
        }
    }
}
