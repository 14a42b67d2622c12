package app.util

import android.app.Activity
import java.io.FileNotFoundException

object ConfigReader {
    /** The text of assets/config.json, or null when the app ships no config file. */
    fun readConfig(activity: Activity): String? {
        return try {
            activity.assets.open("config.json").bufferedReader().use { it.readText() }
        } catch (e: FileNotFoundException) {
            null
        }
    }
}
