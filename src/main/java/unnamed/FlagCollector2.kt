/*
 * Maps each emitted PreferencesBase value to its unlimitedModeEnabled flag, false when unset, and
 * forwards it downstream.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class FlagCollector2<T>(
  private val source: FlowCollector<Boolean>
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    source.emit((value as PreferencesBase).get(AppFlagKeys.unlimitedModeEnabled) ?: false)
  }
}
