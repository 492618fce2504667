/*
 * Turns a collector of command names into a UiState collector by forwarding each state's
 * commandName.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import unnamed.ImageEditorViewModel.UiState

internal class ToolLimitSelectionCollector(
    private val collector: FlowCollector<String?>
) : FlowCollector<UiState> {

    override suspend fun emit(value: UiState) {
        collector.emit(value.commandName)
    }
}
