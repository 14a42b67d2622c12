/*
 * Starts MainActivity under Robolectric for each test. It first checks what the controller set up:
 * the content view, WebView settings and clients, the bar colours and the first load. Further
 * tests decode config JSON and follow the background flag through lifecycle calls. The rest check
 * that a script waits on a JavaScript result and when URL changes reach the controller.
 */
package app

import android.app.ActivityManager
import android.content.Context
import android.content.res.Configuration
import app.config.AppConfig
import app.config.JsResultCallback
import app.config.ActivityTask
import app.json.JsonSetup
import app.web.AppWebChromeClient
import app.web.AppWebViewClient
import com.web2native.MainActivity
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    /**
     * setup() runs create, start and resume, so onCreate has already loaded the home URL before
     * any test body runs.
     */
    private val started = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val activity = started.get()
    private val controller = activity.dataObject
    private val webView = controller.webView!!

    @Test
    fun start() {
        val settings = webView.settings
        assertSame(controller.rootView, activity.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0))
        assertTrue(settings.javaScriptEnabled && settings.domStorageEnabled && settings.supportMultipleWindows())
        // Only the suffix of the user agent is checked, not the rest of the string.
        assertTrue(settings.userAgentString.endsWith(" w2n/Android"))
        assertTrue(shadowOf(webView).webViewClient is AppWebViewClient)
        assertTrue(webView.webChromeClient is AppWebChromeClient)
        // Both bars take the colour of the same resource id.
        assertEquals(activity.getColor(2131034921), activity.window.statusBarColor)
        assertEquals(activity.getColor(2131034921), activity.window.navigationBarColor)
        assertFalse(controller.fullscreenEnabled)
        val loaded = shadowOf(webView).lastLoadedUrl
        assertEquals(controller.homeUrl, loaded)
        println("MainActivity loaded $loaded")
    }

    @Test
    fun configDecodesWithDefaultsAndIgnoresUnknownKeys() {
        // The bundled config decodes with the rich bottom bar disabled.
        assertEquals(false, controller.config!!.richBottomBarFullData!!.enable)
        // Setup 26 ignores unknown keys, so the top-level "unknown" key and the keys under
        // connectData's data decode without error.
        val json = Json(builderAction = JsonSetup(26))
        val config = json.decodeFromString(
            AppConfig.serializer(),
            """{"customStatusBar":true,"unknown":1,"loaderConfig":{},"connectData":{"data":{"x":1}},
               "richBottomBarFullData":{"richBottomBarData":[{"label":"Home","expandableItems":[{"url":"/a"}],
               "mapping":{"type":"tab"}},null]},"windowUrls":[{}],"connectPageSettings":[{"regex":"^/c"}]}"""
        )
        assertEquals(true, config.customStatusBar)
        // An empty loaderConfig object takes the class default, 0.8 for loadPercentOffset.
        assertEquals(0.8, config.loaderConfig!!.loadPercentOffset)
        assertEquals(false, config.connectData!!.active)
        // The bottom bar list holds a null entry after its first item, which the nullable element
        // type accepts.
        val item = config.richBottomBarFullData!!.richBottomBarData!![0]!!
        assertEquals("/a", item.expandableItems!![0]!!.url)
        assertEquals("tab", item.mapping!!.type)
        // An empty window URL object leaves regex null.
        assertNull(config.windowUrls!![0].regex)
        assertEquals("^/c", config.connectPageSettings!![0].regex)
        assertNull(config.interComm)
        // A truncated document throws SerializationException instead of falling back to defaults.
        try {
            json.decodeFromString(AppConfig.serializer(), "{\"fullscreen\":")
            throw AssertionError("malformed config decoded")
        } catch (expected: SerializationException) {
        }
    }

    @Test
    fun backgroundFlagFollowsFirstProcess() {
        val manager = shadowOf(activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
        fun process(importance: Int) = ActivityManager.RunningAppProcessInfo().also { it.importance = importance }
        manager.setProcesses(listOf(process(ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED)))
        // Each pause and resume recomputes the flag from the first reported process. Cached
        // importance means background, and foreground importance clears the flag.
        started.pause().resume()
        assertTrue(controller.isInBackground)
        manager.setProcesses(listOf(process(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)))
        started.pause().resume()
        assertFalse(controller.isInBackground)
        // Robolectric reports an empty process list as null, which leaves the flag false.
        controller.isInBackground = true
        manager.setProcesses(emptyList())
        started.pause().stop()
        assertFalse(controller.isInBackground)

        // Task id 1 shows the download-to-share toast.
        ActivityTask(activity, 1).run()
        assertEquals("Please wait, downloading file to share..", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun scriptRunsOnlyAfterTrue() {
        // The script runs only when the callback receives the string "true", so "false" evaluates
        // nothing.
        JsResultCallback(activity, "run()").onReceiveValue("false")
        assertNull(shadowOf(webView).lastEvaluatedJavascript)
        JsResultCallback(activity, "run()").onReceiveValue("true")
        assertEquals("run()", shadowOf(webView).lastEvaluatedJavascript)
    }

    @Test
    fun urlChangesReportOnceAtFullProgress() {
        val chromeClient = webView.webChromeClient as AppWebChromeClient
        // Progress 100 reports the loaded home URL to the controller.
        chromeClient.onProgressChanged(webView, 100)
        assertEquals(controller.homeUrl, controller.lastUrl)

        controller.lastUrl = null
        // A second report at 100 for the same URL does nothing, so lastUrl stays null.
        chromeClient.onProgressChanged(webView, 100)
        assertNull(controller.lastUrl)
        webView.loadUrl("https://webapp.example/next")
        // Progress below 100 never reports, even for a new URL.
        chromeClient.onProgressChanged(webView, 60)
        assertNull(controller.lastUrl)
        chromeClient.onProgressChanged(webView, 100)
        assertEquals("https://webapp.example/next", controller.lastUrl)

        controller.lastUrl = null
        // A configuration change reports the current URL again, even though it has not changed
        // since the last report.
        activity.onConfigurationChanged(Configuration(activity.resources.configuration))
        assertEquals("https://webapp.example/next", controller.lastUrl)
    }
}
