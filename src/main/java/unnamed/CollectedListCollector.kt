/*
 * On each emitted list, sets isCollected to whether any item's id equals the view model's
 * resourceId. An empty list gives false.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class CollectedListCollector(
    private val viewModel: ResourceDetailsFragmentViewModel,
) : FlowCollector<List<CollectedItem>> {

    override suspend fun emit(value: List<CollectedItem>) {
        val ids = value.map { it.id }
        val isCollected = ids.contains(viewModel.resourceId)
        viewModel.uiState.update { it.copy(isCollected = isCollected) }
    }
}
