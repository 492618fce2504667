/*
 * Re-emits each incoming value as its UserPreferences.recentTtiModels entry, and throws at the
 * cast when a value is not a PreferencesBase.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class FlowMapper2<T>(
    val upstream: FlowCollector<Any?>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        value as PreferencesBase
        val q = value.get(UserPreferences.recentTtiModels)
        upstream.emit(q)
    }
}
