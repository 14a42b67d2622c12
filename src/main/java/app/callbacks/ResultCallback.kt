package app.callbacks

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import app.config.MainScreenController

/**
 * id selects the result: 12 is a picked or captured file, any other value a permission result.
 * Either answers the page's pending file chooser and clears it.
 */
class ResultCallback(id: Int, controller: MainScreenController) : ActivityResultCallback<Any?> {
    val id: Int;
    val controller: MainScreenController;

    init {
        this.id = id
        this.controller = controller;
    }

    override fun onActivityResult(result: Any?) {
        val apiClient = controller.apiClient
        when (id) {
            // A cancelled pick answers null.
            12 -> apiClient.filePathCallback?.onReceiveValue((result as Uri?)?.let { arrayOf(it) })

            // The chooser gets no file after a permission request, so it is answered with null.
            else -> apiClient.filePathCallback?.onReceiveValue(null)
        }
        apiClient.filePathCallback = null
    }
}
