package app.ui

import android.app.Activity
import android.graphics.Color
import android.view.WindowManager

/**
 * Sets the status and navigation bar colours from "#RRGGBB" strings. With drawBackgrounds the
 * window is also asked to draw the bars' backgrounds, which the colours need to show.
 */
fun setSystemBarColors(status: String, navigation: String, activity: Activity, drawBackgrounds: Boolean) {
    val window = activity.window
    if (drawBackgrounds) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    }
    window.statusBarColor = Color.parseColor(status)
    window.navigationBarColor = Color.parseColor(navigation)
}
