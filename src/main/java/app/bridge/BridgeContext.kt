package app.bridge

import android.os.Handler
import app.config.MainScreenController
import com.web2native.MainActivity

/** What the page's JavaScript bridge reaches: the controller, its activity and their handlers. */
class BridgeContext {
    var controller: MainScreenController? = null
    var activity: MainActivity? = null
    var messageHandler: Handler? = null
    var callbackHandler: Handler? = null
    var eventHandler: Handler? = null
    var resultHandler: Handler? = null
}
