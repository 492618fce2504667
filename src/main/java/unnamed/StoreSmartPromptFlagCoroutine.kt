package unnamed

/**
 * Saves the smart prompt flag to the preferences.
 */
internal suspend fun MutablePreferences.storeSmartPromptExplicitlySet(flag: Boolean) {
  // Overwrites any value already stored under this key.
  this[UserPreferences.smartPromptExplicit] = flag
}
