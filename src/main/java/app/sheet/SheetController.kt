package app.sheet

import R.H0_2
import app.config.MainScreenController
import app.ixvilio.ActionSheetContent
import app.ixvilio.expandSheet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Opens the media action sheet for a page's file input and keeps its state: which buttons show,
 * the loading flag, the sheet's anchor state and the composer it was composed into.
 */
class SheetController(val host: MainScreenController) {
    val scope: CoroutineScope = MainScope()
    val sheetState = H0_2(false)
    val visible = U.X_2(false)
    val loading = U.X_2(false)
    val showImageSheet = U.X_2(false)
    val showVideoSheet = U.X_2(false)
    val showAudioSheet = U.X_2(false)
    // Set when the audio button asks for a recording; cleared by resetState.
    val recordingRequested = MutableStateFlow(false)
    var composer = U.o_2()

    /** Shows the buttons that the accept types ask for, all of them for any or no type. */
    fun open(acceptTypes: Array<String>) {
        val types = acceptTypes.filter { it.isNotBlank() }
        val any = types.isEmpty() || types.contains("*/*")
        showImageSheet.value = any || types.any { it.startsWith("image/") }
        showVideoSheet.value = any || types.any { it.startsWith("video/") }
        showAudioSheet.value = any || types.any { it.startsWith("audio/") }
        visible.value = true
        composer = U.o_2()
        ActionSheetContent(
            showImageSheet, this, host, scope, sheetState, loading, showVideoSheet, showAudioSheet
        ).invoke(F.u_2, composer, 0)
        scope.launch { expandSheet(sheetState) }
    }

    fun dismiss() {
        visible.value = false
    }

    fun clearSelection() {
        showImageSheet.value = false
        showVideoSheet.value = false
        showAudioSheet.value = false
    }

    fun resetState() {
        recordingRequested.value = false
    }
}
