/*
 * Maps each Preferences snapshot to its mappedFlag value and emits that upstream, emitting false
 * when the key is absent.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class FlagMappingCollector(
    private val upstream: FlowCollector<Boolean>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        upstream.emit(value[AppFlagKeys.mappedFlag] ?: false)
    }
}
