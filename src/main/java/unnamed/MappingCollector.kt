package unnamed

class MappingCollector<T>(
    private val upstream: FlowCollector2
) : FlowCollector2 {
    override suspend fun emit(value: Any?) {
        // A missing confirmation preference counts as true; a value that is not PreferencesBase
        // fails the cast.
        upstream.emit((value as PreferencesBase)[UserPreferences.unCollectConfirmation] ?: true)
    }
}
