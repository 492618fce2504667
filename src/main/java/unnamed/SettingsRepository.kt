package unnamed

import kotlinx.coroutines.flow.first

/** The content settings of the settings screen, kept in the user preferences store. */
class SettingsRepository(private val preferences: UserPreferences) {

    suspend fun isNsfwContentBlocked(): Boolean = preferences.getPreferencesFlow().first().nsfwContentBlocked

    suspend fun setNsfwContentBlocked(blocked: Boolean) = preferences.setNsfwContentBlocked(blocked)
}
