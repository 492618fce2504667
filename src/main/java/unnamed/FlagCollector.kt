package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Transforms [PreferencesBase] received from the upstream into [ThemeMode] enums,
 * effectively mapping raw stored data back to application domain types before emitting.
 */
class FlagCollector<T>(
    private val downstream: FlowCollector<ThemeMode>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val raw = (value as PreferencesBase)[UserPreferences.appThemeMode]
        // The first mode whose stored value matches wins. Missing or unknown stored values become
        // ThemeMode.DEFAULT.
        val mapped = ThemeMode.allModes.firstOrNull { it.storedValue() == raw } ?: ThemeMode.DEFAULT
        downstream.emit(mapped)
    }
}
