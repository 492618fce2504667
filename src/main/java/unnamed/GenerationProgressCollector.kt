/*
 * Reacts to each emitted value: if the view model reports unread comments, it schedules a refetch
 * retry with argument 1.
 */
package unnamed

import com.daltarel.freepik.features.mycreations.presentation.ui.CreationDetailActivityViewModel
import kotlinx.coroutines.flow.FlowCollector

class GenerationProgressCollector(
    private val viewModel: CreationDetailActivityViewModel
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Values other than Unit make this cast throw ClassCastException.
        collectProgress(value as Unit)
    }

    suspend fun collectProgress(value: Unit) {
        if (viewModel.hasUnreadComments()) {
            viewModel.scheduleRefetchRetry(1)
        }
    }
}
