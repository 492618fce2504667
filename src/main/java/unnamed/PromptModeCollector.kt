/*
 * Reads a mode string and a value id from each emitted preferences object and forwards them
 * downstream as a pair, or forwards null when the mode is blank or the id is missing.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

// Helper para o map de getTTVPromptMode
class PromptModeCollector<T>(
    val upstream: FlowCollector<ValuePair<String, Long>?>,
    val modeKey: PreferencesBase.PreferencesKey<String>,
    val valueKey: PreferencesBase.PreferencesKey<Long>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val prefs = value as PreferencesBase
        val mode = prefs[modeKey]
        val valueId = prefs[valueKey]
        val promptModel = if (!mode.isNullOrBlank() && valueId != null) {
            ValuePair(mode, valueId)
        } else {
            null
        }
        upstream.emit(promptModel)
    }
}
