package app.contracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract

/**
 * id selects the request: 6 picks a file of the given MIME types, 7 captures "image", "video" or
 * "audio", and any other value requests the given permission.
 */
class ResultContract(id: Int) : ActivityResultContract<Any, Any?>() {
    val id: Int;

    init {
        this.id = id;
    }

    override fun createIntent(context: Context, input: Any): Intent {
        return when (id) {
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val types = input as Array<String>
                // One type goes in the intent's type, several in the MIME types extra.
                Intent(Intent.ACTION_GET_CONTENT)
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .setType(if (types.size == 1) types[0] else "*/*")
                    .putExtra(Intent.EXTRA_MIME_TYPES, types)
            }

            7 -> Intent(
                when (input) {
                    "image" -> MediaStore.ACTION_IMAGE_CAPTURE
                    "video" -> MediaStore.ACTION_VIDEO_CAPTURE
                    else -> MediaStore.Audio.Media.RECORD_SOUND_ACTION
                }
            )

            else -> Intent(ACTION_REQUEST_PERMISSIONS)
                .putExtra(EXTRA_PERMISSIONS, arrayOf(input as String))
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Any? {
        return when (id) {
            // A cancelled pick or capture gives null.
            6, 7 -> if (resultCode == Activity.RESULT_OK) intent?.data else null
            else -> {
                val grants = intent?.getIntArrayExtra(EXTRA_PERMISSION_GRANT_RESULTS)
                grants != null && grants.isNotEmpty() && grants.all { it == PackageManager.PERMISSION_GRANTED }
            }
        }
    }
}
