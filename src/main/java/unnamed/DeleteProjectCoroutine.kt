/*
 * Deletes a project by reference and mirrors progress in the view model's UI state. Loading is set
 * before the repository call and cleared on both outcomes.
 */
package unnamed

import com.daltarel.freepik.R
import kotlinx.coroutines.flow.update

class DeleteProjectCoroutine(
    private val viewModel: DeleteViewModel,
    private val reference: String
) {
    suspend operator fun invoke() {
        viewModel.uiStateFlow.update { it.copy(isLoading = true) }
        // Success marks isDeleted, while Failure stores a localized error from the navigator.
        when (viewModel.repository.deleteProject(reference)) {
            is ResultWrapper.Success<*> -> {
                viewModel.uiStateFlow.update {
                    it.copy(
                        isLoading = false,
                        isDeleted = true
                    )
                }
            }
            is ResultWrapper.Failure -> {
                viewModel.uiStateFlow.update {
                    it.copy(
                        isLoading = false,
                        error = viewModel.navigator.getStringById(R.string.delete_project_error)
                    )
                }
            }
        }
    }
}
