/*
 * Adapts a MutableStateFlow of EditState into a cold flow of nullable CostRequestState by wrapping
 * each downstream collector in CostRequestMapCollector.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.ImageEditorFragmentViewModel.EditState

class CostRequestFlow(
    private val source: MutableStateFlow<EditState>,
) : Flow<CostRequestState?> {
    override suspend fun collect(collector: FlowCollector<CostRequestState?>) {
        source.collect(CostRequestMapCollector(collector))
    }
}
