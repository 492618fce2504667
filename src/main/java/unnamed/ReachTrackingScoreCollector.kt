/*
 * Runs the view model's refresh use case each time the observed flow emits true. A false value
 * does nothing.
 */
package unnamed

import com.daltarel.freepik.features.host.presentation.ui.MainActivityViewModel
import kotlinx.coroutines.flow.FlowCollector

class ReachTrackingScoreCollector(
    private val viewModel: MainActivityViewModel
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Values that are not Boolean make this cast throw ClassCastException.
        val isFirst = value as Boolean
        if (isFirst) {
            viewModel.refreshUseCase.execute()
        }
    }
}
