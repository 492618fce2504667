package unnamed

/**
 * Turns the delete collection flag on or off in the user preferences.
 */
class ToggleUseCase(val source: UserPreferences) {
    // Writes the flag through the preferences' store
    suspend fun applyEnabled(enabled: Boolean) {
        source.setDeleteCollectionEnabled(enabled)
    }
}
