/*
 * Loads styles from aiRequestSender into uiState, keeping the first 10 flagged isRestyleStyle.
 * Both outcomes reset flipping and clear restyleStylesLoading, and a failure leaves the previous
 * style list in place.
 */
package unnamed

import kotlinx.coroutines.flow.update

class RestyleStylesLoader(
    private val viewModel: ImageEditorViewModel,
) {
    suspend fun load() {
    when (val result = viewModel.aiRequestSender.fetchStyles()) {
      is Result.Success -> {
        viewModel.flipping = false
        viewModel.uiState.update { state ->
          state.copy(
            restyleStyles = result.value
              .filter { it.isRestyleStyle }
              .take(10),
            restyleStylesLoading = false,
          )
        }
      }
      is Result.Failure -> {
        viewModel.flipping = false
        viewModel.uiState.update { state -> state.copy(restyleStylesLoading = false) }
      }
      }
    }
}
