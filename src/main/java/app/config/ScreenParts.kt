package app.config

import android.content.Context
import android.webkit.WebView
import android.widget.FrameLayout
import com.web2native.MainActivity

/** The container that MainScreenController shows as the activity's content. */
class WebContainerLayout(context: Context) : FrameLayout(context)

/** Keeps the fully configured WebView beside its activity. */
class WebViewHelper(val activity: MainActivity, val webView: WebView)

// Types of the controller's slots that this build leaves empty.
class SplashHandler
class UiComponent
class NetworkMonitor
