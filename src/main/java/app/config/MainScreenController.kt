/*
 * Builds the main screen and holds its state. Construction reads and decodes the app config, may
 * tint the system bars, inflates the layout holding the WebView, and sets up the WebView's
 * settings, clients, cookies and scroll listener. It then wires the JavaScript bridge helpers,
 * back and navigation handlers, a download helper, a container layout and an activity-result
 * launcher. Helpers receive this controller in their constructors, so they share its public fields
 * instead of keeping separate state. Most var fields start empty or at defaults for other classes
 * to fill in later. The init block assigns every val and sets fullscreenEnabled and webViewState.
 */
package app.config

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResultLauncher
import app.ads.AdController
import app.analytics.EventTracker
import app.bridge.BridgeContext
import app.callbacks.ResultCallback
import app.contracts.ResultContract
import app.controller.BackHandler
import app.controller.JsInterfaceHelper
import app.controller.LocationHelper
import app.controller.NavigationHelper
import app.controller.UiHelper
import app.helpers.CookieHelper
import app.helpers.DownloadHelper
import app.helpers.DownloadState
import app.helpers.FileManager
import app.json.JsonSetup
import app.permissions.PermissionRequest
import app.prefs.PrefsManager
import app.session.SessionState
import app.storage.KeyValueStore
import app.tasks.ControllerTask
import app.ui.setSystemBarColors
import app.util.ConfigReader
import app.web.AppWebChromeClient
import app.web.AppWebViewClient
import app.web.WebScrollListener
import app.web.WebViewState
import com.web2native.MainActivity
import com.web2native.OrufyConnectHandlerUtil
import com.web2native.R
import kotlinx.serialization.json.Json

// Controller for the main WebView and its related elements.
class MainScreenController(
    val hostActivity: MainActivity,
    val activityRef: MainActivity
) {

    // Dependencies
    val bridge: BridgeContext
    val webViewHelper: WebViewHelper
    val uiHelper: UiHelper
    /**
     * Same instance as hostActivity. Property initializers run in declaration order before init,
     * so this is already set when the bridge reads it below.
     */
    val activityCopy: MainActivity = hostActivity
    val jsInterfaceHelper: JsInterfaceHelper
    val cookieHelper: CookieHelper
    val backHandler: BackHandler
    val downloadHelper: DownloadHelper

    // Core UI
    val rootView: WebContainerLayout
    /**
     * Null when no config JSON is found. Reads use ?. and compare with true, so a missing config
     * behaves as if every flag were false.
     */
    val config: AppConfig?

    // Views
    lateinit var locationManager: LocationHelper
    var splashState: SplashHandler? = null
    var toolbar: UiComponent? = null
    var fabView: UiComponent? = null
    var bottomBar: UiComponent? = null
    var tabLayout: UiComponent? = null
    var navView: UiComponent? = null
    var drawerView: UiComponent? = null
    var dialogView: UiComponent? = null
    var errorView: UiComponent? = null
    var offlineView: UiComponent? = null
    var progressBar: UiComponent? = null
    var loadingView: UiComponent? = null
    var overlayView: UiComponent? = null
    var permissionRequest: PermissionRequest? = null
    var splashLayout: RelativeLayout? = null
    var errorLayout: RelativeLayout? = null
    var connectHandler: OrufyConnectHandlerUtil? = null

    // States
    val webView: WebView?
    var networkState: NetworkMonitor? = null
    var sessionState: SessionState? = null
    var webViewState: WebViewState? = null

    // State Holders / ViewModels
    var dataStore: KeyValueStore? = null
    var tracker: EventTracker? = null
    var preferenceStore: KeyValueStore? = null
    var prefs: PrefsManager? = null
    var adController: AdController? = null
    var fileManager: FileManager? = null

    // Strings & Saveds
    var lastUrl: String? = null
    var cachedUrl: String? = null
    var errorMessage: String? = null
    var pendingUrl: String? = null
    var savedState: Bundle? = null
    var pageTitle: String = ""
    var homeUrl: String = "https://webapp.example/"

    // Flags
    var isFirstLoad: Boolean = true
    var isInBackground: Boolean = true
    var showProgress: Boolean = true
    var allowNavigation: Boolean = true
    var cookiesAccepted: Boolean? = null
    var fullscreenEnabled: Boolean = false

    // Constants / Enums
    val downloadState: DownloadState = DownloadState()
    /**
     * Starts on the splash screen; other code changes it as screens switch.
     */
    var currentScreen: String = "splashScreen"

    // Request Codes
    var requestCode: Int = -1
    val requestCodeGallery: Int = 101
    val requestCodeCamera: Int = 102
    val requestCodeFile: Int = 102
    val requestCodeLocation: Int = 103
    val requestCodeNotification: Int = 121
    val requestCodeDownload: Int = 200
    val requestCodeUpload: Int = 1003

    // Other primitive variables
    var selectedTab: Int = 0
    /**
     * Set once in init from the container's generated view id.
     */
    val containerId: Int?
    val filePickerLauncher: ActivityResultLauncher<*>
    val apiClient: EnvApiClient

    init {
        val appName = hostActivity.applicationInfo.loadLabel(hostActivity.packageManager).toString()
        // Created but never read
        lazy(ControllerTask(this, 1))

        // Parse Configuration
        val configJson = ConfigReader.readConfig(hostActivity)
        config = if (configJson != null) {
            // Uses a Json instance configured by JsonSetup(26). Malformed JSON makes
            // decodeFromString throw, which aborts construction of the controller.
            Json(builderAction = JsonSetup(26)).decodeFromString(AppConfig.serializer(), configJson)
        } else null

        // Set Status Bar Color
        if (config?.customStatusBar != true && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val colorInt = hostActivity.getColor(R.color.status_bar)
            // Masking with 0xFFFFFF drops the alpha byte, so the result is always six hex digits.
            // For example, 0xFF2196F3 becomes #2196F3.
            val hex = String.format("#%06X", (0xFFFFFF and colorInt))
            setSystemBarColors(hex, hex, activityRef, true)
        }

        uiHelper = UiHelper(this)

        // WebView Configuration
        val mainLayout = LayoutInflater.from(hostActivity).inflate(R.layout.activity_main, null)
        webView = mainLayout.findViewById(R.id.webView)
        // The !! throws if the layout has no R.id.webView. Every later step relies on webView
        // being non-null.
        val settings = webView!!.settings

        // Critical Media Settings
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.allowContentAccess = true
        settings.allowFileAccess = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        settings.pluginState = WebSettings.PluginState.ON

        // Set Media Playback Requires Gesture to False
        // This is crucial for auto-playing videos/audio without user interaction
        settings.mediaPlaybackRequiresUserGesture = false

        // Set Use Wide View Port and Load With Overview Mode
        // These help with responsive design and proper scaling
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true

        // WebViewClient and WebChromeClient
        val state = WebViewState()
        webView.webViewClient = AppWebViewClient(this, state)
        webView.webChromeClient = AppWebChromeClient(this, state)
        webViewState = state
        webView.settings.apply {
            // Keeps the default user agent and adds a suffix, so pages still see a normal browser
            // string plus an app marker.
            userAgentString = userAgentString + " w2n/Android"
        }
        // Cookies (setting acceptCookie and enabling third-party)
        CookieManager.getInstance().apply {
            setAcceptCookie(true)
            if (config?.acceptCookies == true) acceptCookie()
        }
        webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // Third-party cookie acceptance is set per WebView, so it needs the instance created
        // above.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)

        // JavaScript window opening & multiple windows
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        // With multiple windows supported, window.open and target=_blank requests go to the
        // WebChromeClient's onCreateWindow instead of loading in place.
        webView.settings.setSupportMultipleWindows(true)

        webView.setOnScrollChangeListener(WebScrollListener(this, 0))

        // JS Interface & Helpers
        jsInterfaceHelper = JsInterfaceHelper(activityRef, this)
        cookieHelper = CookieHelper()

        // Must come after jsInterfaceHelper is built, because it copies that helper's four
        // handlers together with this controller and the activity.
        bridge = BridgeContext().apply {
            controller = this@MainScreenController
            activity = activityCopy
            messageHandler = jsInterfaceHelper.messageHandler
            callbackHandler = jsInterfaceHelper.callbackHandler
            eventHandler = jsInterfaceHelper.eventHandler
            resultHandler = jsInterfaceHelper.resultHandler
        }

        backHandler = BackHandler(this)
        // Not stored in a field; it gets this controller through its constructor.
        NavigationHelper(this)
        downloadHelper = DownloadHelper()

        // Config Flags
        fullscreenEnabled = config?.fullscreen == true

        // View Hierarchy
        val container = WebContainerLayout(hostActivity)
        // generateViewId gives an id unique within the app, which is kept in containerId for later
        // lookups.
        container.id = View.generateViewId()
        containerId = container.id
        container.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        rootView = container
        rootView.addView(mainLayout)

        // Activity Result API
        filePickerLauncher = activityRef.registerForActivityResult(
            ResultContract(6),
            ResultCallback(12, this)
        )
        apiClient = EnvApiClient(activityRef, this)
        // Created last, after the WebView is fully set up.
        this.webViewHelper = WebViewHelper(hostActivity, webView)
    }


}
