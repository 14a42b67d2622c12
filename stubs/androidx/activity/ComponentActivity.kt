// Stand-in for androidx.activity's ComponentActivity (an AAR that Maven can't put on a class
// path): the Activity Result API over startActivityForResult and requestPermissions.
package androidx.activity

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract

open class ComponentActivity : Activity() {
    // Index + 1 is the request code of each registration.
    private val registrations = ArrayList<Pair<ActivityResultContract<*, *>, ActivityResultCallback<*>>>()

    /**
     * The real ComponentActivity throws if registration happens once the activity is started; this
     * stub has no such check.
     */
    fun <I, O> registerForActivityResult(
        contract: ActivityResultContract<I, O>,
        callback: ActivityResultCallback<O>
    ): ActivityResultLauncher<I> {
        registrations.add(contract to callback)
        val requestCode = registrations.size
        return ActivityResultLauncher { input ->
            val intent = contract.createIntent(this, input)
            if (intent.action == ActivityResultContract.ACTION_REQUEST_PERMISSIONS) {
                requestPermissions(intent.getStringArrayExtra(ActivityResultContract.EXTRA_PERMISSIONS)!!, requestCode)
            } else {
                startActivityForResult(intent, requestCode)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        dispatchResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val data = Intent().putExtra(ActivityResultContract.EXTRA_PERMISSION_GRANT_RESULTS, grantResults)
        dispatchResult(requestCode, RESULT_OK, data)
    }

    @Suppress("UNCHECKED_CAST")
    private fun dispatchResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val (contract, callback) = registrations.getOrNull(requestCode - 1) ?: return
        (callback as ActivityResultCallback<Any?>).onActivityResult(contract.parseResult(resultCode, data))
    }
}
