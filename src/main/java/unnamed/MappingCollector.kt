/*
 * Passes each preferences snapshot downstream as its unCollectConfirmation value, or true when
 * that value is unset.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class MappingCollector<T>(
    private val upstream: FlowCollector
) : FlowCollector {
    override suspend fun emit(value: Any?) {
        upstream.emit((value as PreferencesBase)[UserPreferences.unCollectConfirmation] ?: true)
    }
}
