package unnamed

/** The preferences store as the generation screens use it. */
interface UserPreferencesSource {
    suspend fun setUnlimitedMode(value: Boolean)

    suspend fun collectPreferences(): PreferencesData?
}
