package app.config

import android.net.Uri
import android.webkit.ValueCallback
import androidx.activity.result.ActivityResultLauncher
import app.callbacks.ResultCallback
import app.contracts.ResultContract
import com.web2native.MainActivity

/**
 * The launchers of the media action sheet and the file chooser callback they answer. Capture
 * results go to filePathCallback; permission results answer it with null.
 */
class EnvApiClient(activity: MainActivity, controller: MainScreenController) {
    val captureLauncher: ActivityResultLauncher<Any> =
        activity.registerForActivityResult(ResultContract(7), ResultCallback(12, controller))
    val cameraPermissionLauncher: ActivityResultLauncher<Any> =
        activity.registerForActivityResult(ResultContract(8), ResultCallback(13, controller))
    val audioRecorderLauncher: ActivityResultLauncher<Any> =
        activity.registerForActivityResult(ResultContract(7), ResultCallback(12, controller))
    val audioPermissionLauncher: ActivityResultLauncher<Any>? =
        activity.registerForActivityResult(ResultContract(8), ResultCallback(13, controller))

    // The page's pending file chooser, answered once and then cleared.
    var filePathCallback: ValueCallback<Array<Uri>>? = null
}
