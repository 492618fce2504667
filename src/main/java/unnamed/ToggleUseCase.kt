package unnamed

/**
 * The store is looked up from source.context again on every call.
 */
class ToggleUseCase(val source: UserPreferences) {
    // Writes the flag through the store obtained from the preferences' context
    suspend fun applyEnabled(enabled: Boolean) {
        StoreUpdater.update(PreferencesStoreProvider.storeFor(source.context), EnabledFlagUpdate(enabled, null))
    }
}
