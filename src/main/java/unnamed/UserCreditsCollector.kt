/*
 * Copies each emitted UserCredits into the view model's UI state.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class UserCreditsCollector(
    private val viewModel: VideoGenerationViewModel,
) : FlowCollector<UserCredits> {

    override suspend fun emit(
        value: UserCredits,
    ) {
        // update retries its copy on contention, so concurrent changes to other fields aren't
        // overwritten.
        viewModel._uiState.update { it.copy(userCredits = value) }
    }

}
