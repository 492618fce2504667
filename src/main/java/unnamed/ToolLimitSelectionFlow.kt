/*
 * Exposes the commandName of every UiState as a Flow. Each collect subscribes to the state flow
 * afresh, and it never completes while the StateFlow lives.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.ImageEditorViewModel.UiState

internal class ToolLimitSelectionFlow(
    private val uiState: MutableStateFlow<UiState>
) : Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {
        uiState.collect(ToolLimitSelectionCollector(collector))
    }
}
