/*
 * Forwards each preferences snapshot downstream as its session version value, or as -1 when that
 * key is absent.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class IndexMappingCollector(
    private val downstream: FlowCollector<Int>,
) : FlowCollector<PreferencesBase> {

    override suspend fun emit(prefs: PreferencesBase) {
        downstream.emit(prefs[UserPreferences.sessionVersion] ?: -1)
    }
}
