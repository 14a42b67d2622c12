package app.controller

import android.os.Handler
import app.config.MainScreenController
import com.web2native.MainActivity

/** The JavaScript interface's handlers, each posting to the activity's main thread. */
class JsInterfaceHelper(val activity: MainActivity, val controller: MainScreenController) {
    val messageHandler = Handler(activity.mainLooper)
    val callbackHandler = Handler(activity.mainLooper)
    val eventHandler = Handler(activity.mainLooper)
    val resultHandler = Handler(activity.mainLooper)
}

class UiHelper(val controller: MainScreenController)
class BackHandler(val controller: MainScreenController)
class NavigationHelper(val controller: MainScreenController)

// Type of a controller slot that this build leaves empty.
class LocationHelper
