package preferences

/** The app's general preferences (general_prefs). */
typealias Preferences = android.content.SharedPreferences
