/*
 * Each emitted value is cast to PreferencesBase, so any other type throws ClassCastException
 * before anything reaches upstream.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Mapeia cada emissão de [PreferencesBase] para `contains(AppFlags.unlimitedModeEnabledKey)`.
 */
class UnlimitedModeMapper<T>(val upstream: FlowCollector<Boolean>) : FlowCollector<T> {
    override suspend fun emit(value: T) =
        upstream.emit((value as PreferencesBase).contains(AppFlags.unlimitedModeEnabledKey))
}
