/*
 * Copies every Boolean the collected flow emits into the given view model's unlimitedStatusActive
 * field, replacing the previous value.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class BooleanFlowCollector<T>(
    val viewModel: ImageGenerationOptionsViewModel
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        viewModel.unlimitedStatusActive = value
    }
}
