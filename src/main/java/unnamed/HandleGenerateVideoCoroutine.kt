/*
 * Checks through the view model whether video generation is available and sets exactly one
 * UI-state flag: showVideoGenerationUnavailable when it is not, and openVideoGeneration when it
 * is. This code only sets those flags to true and never clears them.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class HandleGenerateVideoCoroutine(
    private val viewModel: ResourceDetailsFragmentViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val isAvailable: Boolean = viewModel.isVideoGenerationAvailable()

        if (!isAvailable) {
            viewModel._uiState.update { state ->
                state.copy(showVideoGenerationUnavailable = true)
            }
        } else {
            viewModel._uiState.update { state ->
                state.copy(openVideoGeneration = true)
            }
        }
    }
}
