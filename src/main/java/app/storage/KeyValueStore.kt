package app.storage

import android.content.SharedPreferences

/** Preferences kept by the app, such as the update check's STORED_DATE. */
class KeyValueStore(val prefs: SharedPreferences)
