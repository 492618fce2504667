/*
 * Saves base64 image data through the view model's use case and records the outcome in its UI
 * state: a success flag, or the failure's value as the save error.
 */
package unnamed

import kotlinx.coroutines.flow.update

class SaveImageAction(private val viewModel: AdjustFragmentViewModel, private val base64Data: String) {

    suspend
    fun invokeSuspend() {
        val result = viewModel.saveImageUseCase.execute(base64Data)

        if (result is ApiResult.LoadResultSuccess) {
            result.value as Boolean
            viewModel.uiState.update { it.copy(isSaveSuccessful = true) }
        } else if (result is ApiResult.Failure) {
            val e = result.value
            viewModel.uiState.update {
                it.copy(
                    saveError = e
                )
            }
        } else {
            // Any result other than success or failure throws.
            throw NoWhenBranchMatchedException()
        }
    }
}
