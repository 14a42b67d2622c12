package app.ixvilio

import R.H0_2
import androidx.activity.result.ActivityResultLauncher
import app.config.MainScreenController
import app.sheet.SheetController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Click handler of the last button: picks a file of the types that the shown image and video
 * buttons name, or of any type when neither shows.
 */
class SheetExpandCoroutineHolder(
    val host: MainScreenController,
    val scope: CoroutineScope,
    val sheetController: SheetController,
    val loading: U.X_2<Boolean>,
    val showVideoSheet: U.S0_2<Boolean>,
    val showImageSheet: U.S0_2<Boolean>,
    val sheetState: H0_2
) : () -> Unit {

    override fun invoke() {
        sheetController.dismiss()
        setLoading(loading, true)
        val types = ArrayList<String>()
        if (showImageSheet.value) types.add("image/*")
        if (showVideoSheet.value) types.add("video/*")
        if (types.isEmpty()) types.add("*/*")
        // ResultContract(6) takes the MIME types as an Array<String>.
        @Suppress("UNCHECKED_CAST")
        (host.filePickerLauncher as ActivityResultLauncher<Any>).a(types.toTypedArray())
        scope.launch { dismissFileSheet(sheetState, loading) }
    }
}
