/*
 * Forwards each value, cast to Preferences, as its unlimited-mode flag (null when unset) to the
 * wrapped collector.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class UnlimitedModeFlowCollector<T>(
    private val internalCollector: FlowCollector<Boolean?>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        internalCollector.emit(
            (value as Preferences)[UserPreferences.unlimitedModeEnabled]
        )
    }
}
