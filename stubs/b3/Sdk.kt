// Stand-in for the analytics SDK's context and settings (an outside SDK, not served here).
package b3

import android.app.ActivityThread
import android.content.Context

object SdkContext {
    /** The application context of this process. */
    fun applicationContext(): Context = ActivityThread.currentApplication()
}

class SdkSettings
