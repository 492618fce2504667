package unnamed

class StatusSyncer(
    private val dataStore: UserPreferences,
    private val _applySync:Brush
) {
    /**
     * The flag is persisted first, then the same value is passed to notify.
     */
    suspend operator fun invoke(active: Boolean) {
        dataStore.setUnlimitedMode(active)
        _applySync.notify(active)
    }
}
