/*
 * Runnable that does one of two jobs for a MainActivity, chosen by taskId: task 0 works out
 * whether the app's process is in the foreground and stores the result on the activity's
 * dataObject, and any other id shows a short toast saying a file is downloading for sharing.
 */
package app.config

import android.app.ActivityManager
import android.content.Context
import android.widget.Toast
import com.web2native.MainActivity

class ActivityTask(activity: MainActivity, taskId: Int) : Runnable {
    val activity: MainActivity;
    val taskId: Int;

    init {
        this.activity = activity
        this.taskId = taskId;
    }


    override fun run() {
        when (taskId) {
            0 -> {
                val controller = activity.dataObject
                val processes =
                    (activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).runningAppProcesses
                var inBackground = false
                if (processes != null) {
                    activity.packageName
                    // Only the first listed process is examined
                    val iterator = processes.iterator()
                    // The app counts as in the background when the process list is empty or its
                    // first entry is not IMPORTANCE_FOREGROUND. A null list leaves the flag false.
                    if (!iterator.hasNext() || iterator.next().importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        inBackground = true
                    }
                }
                controller.isInBackground = inBackground
            }

            else -> Toast.makeText(
                activity,
                "Please wait, downloading file to share..",
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
