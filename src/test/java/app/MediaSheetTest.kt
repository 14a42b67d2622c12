/*
 * Drives the media action sheet through AppWebChromeClient under Robolectric. Each test opens a
 * file chooser, clicks a sheet button by its label and answers whatever activity the click
 * started. answers records each value that the page's file callback gets, so tests can check both
 * picked files and null answers. Permission grants and denials, and the lack of a recorder app,
 * are set on the shadow application.
 */
package app

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.webkit.ValueCallback
import android.webkit.WebChromeClient.FileChooserParams
import app.ixvilio.expandSheet
import app.web.AppWebChromeClient
import R.H0_2
import R.I0
import com.web2native.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MediaSheetTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val webView = activity.dataObject.webView!!
    private val chromeClient = webView.webChromeClient as AppWebChromeClient
    private val sheet = chromeClient.sheetController
    /**
     * Each answer is kept as a list, or as null when the chooser was answered without files.
     */
    private val answers = ArrayList<List<Uri>?>()
    private val picked = Uri.parse("content://media/1")

    /**
     * Builds chooser params in which only the accept types vary, then opens the chooser as the
     * WebView would.
     */
    private fun open(vararg types: String) {
        val params = object : FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf(*types)
            override fun isCaptureEnabled() = false
            override fun getTitle() = null
            override fun getFilenameHint() = null
            override fun createIntent() = Intent()
        }
        chromeClient.onShowFileChooser(webView, ValueCallback { answers.add(it?.toList()) }, params)
    }

    private fun grant(vararg permissions: String) = shadowOf(activity.application).grantPermissions(*permissions)

    // Clicks the button, checks the sheet is loading until its dismissal runs, and answers the started activity.
    private fun click(label: String, answer: Boolean = true): Intent? {
        sheet.composer.buttons.getValue(label)()
        assertEquals(true, sheet.loading.value)
        // Idling the main looper runs the dismissal launched on the sheet's scope, which clears
        // loading and hides the sheet.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, sheet.loading.value)
        assertEquals(I0.Hidden, sheet.sheetState.value)
        // When the click started nothing, as when no recorder app exists, null is returned without
        // answering.
        val started = shadowOf(activity).nextStartedActivityForResult ?: return null
        if (answer) shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(picked))
        return started.intent
    }

    @Test
    fun fileChooserOpensSheetWithButtonsForAcceptTypes() {
        open("image/png")
        // An image type shows Image plus File, which every accept list gets, and the texts start
        // with the sheet's heading.
        assertEquals(listOf("Choose an action", "Image", "File"), sheet.composer.texts)
        assertEquals(listOf("Image", "File"), sheet.composer.buttons.keys.toList())
        assertTrue(activity.dataObject.apiClient.filePathCallback != null)
        shadowOf(Looper.getMainLooper()).idle()
        // Once the looper runs the expand coroutine, the sheet rests partially expanded.
        assertEquals(I0.PartiallyExpanded, sheet.sheetState.value)

        open("*/*")
        assertEquals(listOf("Image", "Video", "Audio", "File"), sheet.composer.buttons.keys.toList())
        open()
        assertEquals(listOf("Image", "Video", "Audio", "File"), sheet.composer.buttons.keys.toList())
        // Each type shows only the button of its own media kind.
        open("video/mp4", "audio/*")
        assertEquals(listOf("Video", "Audio", "File"), sheet.composer.buttons.keys.toList())

        val fullOnly = H0_2(true)
        // A state built with true expands fully instead of stopping at the partial height.
        runBlocking { expandSheet(fullOnly) }
        assertEquals(I0.Expanded, fullOnly.value)
    }

    @Test
    fun imageAndVideoCaptureWithCameraOrAskForIt() {
        grant(Manifest.permission.CAMERA)
        open("image/*")
        // With the camera granted, the button starts the matching capture intent, and the picked
        // Uri answers the chooser.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, click("Image")!!.action)
        open("video/*")
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, click("Video")!!.action)
        assertEquals(listOf(listOf(picked), listOf(picked)), answers)

        shadowOf(activity.application).denyPermissions(Manifest.permission.CAMERA)
        open("image/*")
        click("Image", answer = false)
        val request = shadowOf(activity).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.CAMERA), request.requestedPermissions)
        // A permission result answers the chooser with null and clears the stored callback, even
        // when the permission is granted.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(0))
        assertEquals(null, answers.last())
        assertNull(activity.dataObject.apiClient.filePathCallback)
    }

    @Test
    fun audioRecordsOrAnswersNullOrAsksForPermission() {
        grant(Manifest.permission.RECORD_AUDIO)
        open("audio/*")
        assertEquals(MediaStore.Audio.Media.RECORD_SOUND_ACTION, click("Audio")!!.action)
        assertEquals(listOf(listOf(picked)), answers)
        assertEquals(true, sheet.recordingRequested.value)

        // checkActivities(true) makes Robolectric resolve intents against the apps it knows, and
        // none can record sound here.
        shadowOf(activity.application).checkActivities(true)
        open("audio/*")
        // No activity starts, the chooser gets null, and a toast reports the missing recorder.
        assertNull(click("Audio"))
        assertEquals(null, answers.last())
        assertEquals("No voice recorder application found on device.", ShadowToast.getTextOfLatestToast())

        shadowOf(activity.application).checkActivities(false)
        shadowOf(activity.application).denyPermissions(Manifest.permission.RECORD_AUDIO)
        open("audio/*")
        click("Audio", answer = false)
        assertArrayEquals(arrayOf(Manifest.permission.RECORD_AUDIO), shadowOf(activity).lastRequestedPermission.requestedPermissions)
    }

    @Test
    fun fileButtonPicksTheShownTypes() {
        open("image/*", "video/*")
        val intent = click("File")!!
        assertEquals(Intent.ACTION_GET_CONTENT, intent.action)
        assertArrayEquals(arrayOf("image/*", "video/*"), intent.getStringArrayExtra(Intent.EXTRA_MIME_TYPES))
        assertEquals(listOf(listOf(picked)), answers)

        open("audio/*")
        // With neither image nor video shown, the picker falls back to any type.
        assertEquals("*/*", click("File", answer = false)!!.type)
    }
}
