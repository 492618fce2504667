/*
 * Loads one page of a creator's styles into CreatorStylesViewModel. It first shows the skeleton
 * and clears any error, then fetches viewModel.page for the creator id. On success it replaces the
 * cached styles, stores hasMore and publishes mapped StyleUiItems. On failure it publishes a
 * generic error message both in the UI state and as a one-off event on uiChannel.
 */
package unnamed

import com.daltarel.freepik.R
import kotlinx.coroutines.flow.update

class LoadStylesCoroutine(private val viewModel: CreatorStylesViewModel) {

    suspend operator fun invoke() {
        val uiState = viewModel.mutableUiState

        uiState.update { it.copy(showSkeleton = true, error = null) }

        val result = viewModel.repository.fetchPage(viewModel.getCreatorId(), viewModel.page)
        when (result) {
            is DataResult.Success -> {
                val page = result.data
                // The cache is replaced, not appended to, so after a load it holds only the
                // fetched page.
                viewModel.styles.clear()
                viewModel.styles.addAll(page.styles)
                viewModel.hasMore = page.pagination.hasMore

                // Previews take at most the first three creation thumbnails while totalCreations
                // counts all of them; a style with five creations gets 3 previews and a total of
                // 5.
                val uiStyles = page.styles.map { style ->
                    StyleUiItem(
                        id = style.id,
                        identifier = style.identifier,
                        name = style.name,
                        preview = style.preview,
                        isFavorited = style.isFavorited,
                        isPremium = style.isPremium,
                        totalCreations = style.creations.size,
                        previewItems = style.creations.take(3).map { it.thumbnail },
                    )
                }

                // showEmpty is true only when the fetched page had no styles.
                uiState.update { it.copy(showSkeleton = false, content = uiStyles, showEmpty = uiStyles.isEmpty(), error = null) }
            }
            is DataResult.Failure -> {
                val uiError = ErrorMessageResolver.translate(viewModel.resourceProvider, R.string.generic_error_message)
                uiState.update { it.copy(showSkeleton = false, error = uiError) }
                viewModel.uiChannel.emit(uiError)
            }
        }
    }
}
