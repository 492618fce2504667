/*
 * Deletes the view model's current creation through its repository and stores the boolean result
 * in the UI state.
 */
package unnamed

import kotlinx.coroutines.flow.update

class DeleteCreationJob(private val viewModel: CreationDetailViewModel) {
    suspend fun run() {
        val isDeleted = viewModel.creationsRepository.deleteCreation(viewModel.creation?.id.toString())
        viewModel.uiState.update { it.copy(isDeleted = isDeleted) }
    }
}
