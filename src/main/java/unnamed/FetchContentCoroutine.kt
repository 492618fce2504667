/*
 * Loads the styles list into the view model's UI state. On success it maps the styles to
 * StyleUiItem rows and clears the flags. On failure it stores a localized message and also emits
 * that message once as an effect. It reads and writes the view model's mutable state directly.
 */
package unnamed

import com.daltarel.freepik.R
import kotlinx.coroutines.flow.update

class FetchContentCoroutine(private val viewModel: StylesViewModel) {
    suspend operator fun invoke() {
        // The refresh flag is set only when no load is already shown, so a running load is not
        // also displayed as a refresh.
        if (!viewModel._uiState.value.isLoading) {
            viewModel._uiState.update { it.copy(isRefreshing = true) }
        }

        when (val result = viewModel.repository.dataSource.fetchStyles()) {
            is Result.Success -> {
                // Each item keeps the full creation count but only the URLs of the first three
                // creations. For example, five creations give totalCreations 5 and three URLs, and
                // one creation gives 1 and one URL.
                val uiItems = result.value.map { style ->
                    StyleUiItem(
                        id = style.id,
                        identifier = style.identifier,
                        name = style.name,
                        previewUrl = style.preview,
                        isFavorited = style.isFavorited,
                        isPremium = style.isPremium,
                        totalCreations = style.creations.size,
                        recentCreationsUrls = style.creations
                            .take(3)
                            .map { it.url }
                    )
                }

                viewModel._uiState.update {
                    // This is a positional copy: the list, false, the list's emptiness, null and
                    // three falses fill the state's first seven parameters in declaration order,
                    // so reordering that class changes which fields get these values.
                    it.copy(uiItems, false, uiItems.isEmpty(), null, false, false, false)
                }
            }
            is Result.Failure -> {
                // Only a network error gets its own text; every other error, including the else
                // branch, uses the generic message.
                val errorMsg = when (result.error) {
                    is ApiError.NetworkError -> viewModel.useCase.resourceProvider.getString(R.string.error_network_error)
                    is ApiError.UnexpectedError -> viewModel.useCase.resourceProvider.getString(R.string.generic_error_message)
                    is ApiError.HttpError -> viewModel.useCase.resourceProvider.getString(R.string.generic_error_message)
                    else -> viewModel.useCase.resourceProvider.getString(R.string.generic_error_message)
                }

                viewModel._uiState.update { it.copy(isRefreshing = false, error = errorMsg, isLoading = false) }
                // The message is emitted as a one-off effect as well as kept in the state.
                viewModel._effect.emit(errorMsg)
            }
        }
    }
}
