// Stand-in for androidx.core's permission check (an AAR that Maven can't put on a class path).
package q1

import android.content.Context
import android.os.Process

object b_2 {
    /** PERMISSION_GRANTED (0) when this process holds permission, PERMISSION_DENIED otherwise. */
    fun b(context: Context, permission: String): Int =
        context.checkPermission(permission, Process.myPid(), Process.myUid())
}
