package app.prefs

// Type of a controller slot that this build leaves empty.
class PrefsManager
