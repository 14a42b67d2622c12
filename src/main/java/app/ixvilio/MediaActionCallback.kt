/*
 * Handles a click on one of the action sheet's media buttons, choosing a branch by actionType,
 * which is fixed when the object is built. Values 0 and 1 share a camera permission check and
 * start capture with "image" or "video", and any other value takes the audio path with
 * RECORD_AUDIO. Every branch first sets loading to true, then launches a coroutine that later sets
 * it back to false, and finishes with further SheetController calls.
 */
package app.ixvilio

import R.H0_2

import android.content.pm.PackageManager
import android.view.View
import android.widget.Toast

import app.config.MainScreenController
import app.sheet.SheetController

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Click handler of the action sheet buttons: [actionType] 0 captures an image, 1 captures a video,
 * any other value records audio. Missing permissions are requested instead.
 */
class MediaActionCallback : () -> Unit {

    val sheetController: SheetController
    val host: MainScreenController
    val scope: CoroutineScope
    val loading: U.X_2<Boolean>
    val sheetState: H0_2
    val actionType: Int

    /**
     * Each branch keeps the same order: dismiss, setLoading(true), the permission check, the
     * launch or request, scope.launch for the matching dismiss function, then the remaining
     * controller calls.
     */
    override fun invoke() {
        when (actionType) {
            0 -> {
                sheetController.dismiss()
                setLoading(loading, true)
                // host.webView must be non-null here, or !! throws NullPointerException; only its
                // context is used, for the permission check.
                val webView: View = host.webView!!

                // Counts as granted only when the result equals PackageManager.PERMISSION_GRANTED;
                // any other result takes the request path.
                val permissionGranted =
                    q1.b_2.b(webView.context, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED

                if (permissionGranted) {
                    host.apiClient.captureLauncher.a("image")
                } else {
                    host.apiClient.cameraPermissionLauncher.a("android.permission.CAMERA")
                }
                // launch returns without waiting for dismissImageSheet, so the controller calls
                // below run before loading is cleared inside that coroutine.
                scope.launch { dismissImageSheet(sheetState, loading) }
                sheetController.dismiss()
                // The image and video branches end with clearSelection and resetState, and the
                // audio branch calls neither.
                sheetController.clearSelection()
                sheetController.resetState()
            }
            1 -> {
                sheetController.dismiss()
                setLoading(loading, true)
                val webView: View = host.webView!!

                val permissionGranted =
                    q1.b_2.b(webView.context, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED
                if (permissionGranted) {
                    host.apiClient.captureLauncher.a("video")
                } else {
                    host.apiClient.cameraPermissionLauncher.a("android.permission.CAMERA")
                }
                scope.launch { dismissVideoSheet(sheetState, loading) }

                sheetController.dismiss()
                sheetController.clearSelection()
                sheetController.resetState()
            }

            else -> {
                sheetController.dismiss()
                setLoading(loading, true)
                val webView: View = host.webView!!
                val envApiClient = host.apiClient
                val permissionGranted =
                    q1.b_2.b(webView.context, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED
                if (permissionGranted) {
                    // Only an Exception thrown by the recorder launcher is caught. In that case a
                    // pending filePathCallback receives null and a toast is shown on
                    // host.activityCopy.
                    try {
                        envApiClient.audioRecorderLauncher.a("audio")
                    } catch (e: Exception) {
                        val valueCallback = envApiClient.filePathCallback
                        if (valueCallback != null) {
                            valueCallback.onReceiveValue(null)
                        }
                        Toast.makeText(
                            host.activityCopy,
                            "No voice recorder application found on device.",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                } else {
                    val permissionLauncher = envApiClient.audioPermissionLauncher
                    // audioPermissionLauncher is nullable, and when it is null no request is made.
                    permissionLauncher?.a("android.permission.RECORD_AUDIO")
                }
                scope.launch { dismissAudioSheet(sheetState, loading) }

                sheetController.dismiss()
                // Set to true on every audio click, whether recording started, the launch failed
                // or the permission was requested.
                sheetController.recordingRequested.value = true
            }
        }
    }
    constructor(
        sheetController: SheetController,
        host: MainScreenController,
        scope: CoroutineScope,
        loading: U.X_2<Boolean>,
        sheetState: H0_2,
        actionType: Int
    ) {
        this.sheetController = sheetController
        this.host = host
        this.scope = scope
        this.loading = loading
        this.sheetState = sheetState
        this.actionType = actionType
    }
}
