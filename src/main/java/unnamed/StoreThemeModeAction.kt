/*
 * Writes the captured theme mode's value into mutable preferences under appThemeMode.
 */
package unnamed

class StoreThemeModeAction(private val mode: ThemeMode) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences.set(UserPreferences.appThemeMode, mode.value)
    }
}
