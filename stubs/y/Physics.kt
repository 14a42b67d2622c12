// Stand-in for the motion constants under their shrunk names: the platform's values.
package y

import android.view.ViewConfiguration

object Physics {
    val friction: Float get() = ViewConfiguration.getScrollFriction()
}
