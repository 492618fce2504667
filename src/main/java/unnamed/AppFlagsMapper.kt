/*
 * Turns each incoming preferences value into its nsfwContentBlocked flag, using false when the
 * flag is unset, and emits that flag to the wrapped collector.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

public class AppFlagsMapper<T>(val upstream: FlowCollector) : FlowCollector {
    override suspend fun emit(value: Any?) {
        val prefs = value as PreferencesBase
        val blocked = prefs[UserPreferences.nsfwContentBlocked] ?: false
        upstream.emit(blocked)
    }
}
