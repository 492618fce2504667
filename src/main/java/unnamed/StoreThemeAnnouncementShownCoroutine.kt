package unnamed

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Stores whether the theme announcement has been shown.
 */
class StoreThemeAnnouncementShownCoroutine(
    private val flag: Boolean,
) {
    suspend operator fun invoke(
        preferences: MutablePreferences,
    ) {
        // Writes the flag fixed at construction and overwrites any earlier stored value.
        preferences[UserPreferences.themeAnnouncementShown] = flag
    }
}
