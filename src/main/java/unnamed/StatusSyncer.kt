package unnamed

class StatusSyncer(
    private val dataStore: UserPreferences,
    private val _applySync: ImageGeneratorPikasoApiDataSource
) {
    /**
     * The flag is persisted first, then the same value is sent to the server.
     */
    suspend operator fun invoke(active: Boolean) {
        dataStore.setUnlimitedMode(active)
        _applySync.setUnlimitedModeEnabled(active)
    }

    /** Persists the smart prompt (AI prompt) switch. */
    suspend fun saveAiPrompt(enabled: Boolean) = dataStore.setSmartPrompt(enabled)
}
