/*
 * Creates the MainScreenController, shows its root view and loads its home URL. Configuration
 * changes report the WebView's URL again through PageLoadCallback mode 1, and both resume and stop
 * run ActivityTask mode 0.
 */
package com.web2native

import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.ComponentActivity
import app.config.ActivityTask
import app.config.MainScreenController
import app.config.PageLoadCallback
import app.web.AppWebChromeClient

/** The launcher screen: the controller's WebView container, loaded with the home URL. */
class MainActivity : ComponentActivity() {
    lateinit var dataObject: MainScreenController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataObject = MainScreenController(this, this)
        setContentView(dataObject.rootView)
        dataObject.webView!!.loadUrl(dataObject.homeUrl)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val chromeClient = dataObject.webView!!.webChromeClient as AppWebChromeClient
        // Mode 1 reports the current URL even when it has not changed since the last report, as
        // MainScreenTest checks.
        PageLoadCallback(chromeClient.urlHandler, 1).invoke(newConfig)
    }

    override fun onResume() {
        super.onResume()
        ActivityTask(this, 0).run()
    }

    override fun onStop() {
        super.onStop()
        ActivityTask(this, 0).run()
    }
}
