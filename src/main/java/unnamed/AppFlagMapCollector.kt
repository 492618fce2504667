/*
 * Turns each collected preferences value into its smartPromptEnabled flag, sending false
 * downstream when the entry is missing.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class AppFlagMapCollector(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<PreferencesBase> {
    override suspend fun emit(value: PreferencesBase) {
        downstream.emit(value[smartPromptEnabled] ?: false)
    }
}
