package unnamed

/** The theme mode as read back into [PreferencesData]; the same stored names as [ThemeMode]. */
typealias AppThemeMode = ThemeMode
