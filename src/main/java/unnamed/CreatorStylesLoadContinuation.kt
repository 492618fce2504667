package unnamed

import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.R
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Loads the creator's styles and updates the UI state with them or with an error message.
 */
internal fun CreatorStylesFragmentViewModel.loadStyles() {
    viewModelScope.launch {
        // Clears any earlier error while the request runs.
        state.update {
            it.copy(isLoading = true, errorMessage = null)
        }

        when (
            val response = getStocksStyles.repository.getCreatorStyles(creatorId(), page)
        ) {
            is DataResult.Success -> {
                val data = response.value
                // Replaces rather than appends, so pages holds only this response's styles.
                pages.clear()
                pages.addAll(data.styles)
                nextPageIndex = data.pagination.nextPage

                // Each row keeps the full tag count but at most the first three tag names.
                val styles = data.styles.map { style ->
                    WarningsData(
                        style.id,
                        style.name,
                        style.src,
                        style.thumbnail,
                        style.isFollowing,
                        style.isBookmarked,
                        style.tags.size,
                        style.tags.take(3).map { tag -> tag.name },
                    )
                }
                // An empty success shows the no-results state, not an error.
                state.update {
                    it.copy(
                        isLoading = false,
                        styles = styles,
                        noResults = styles.isEmpty(),
                        errorMessage = null,
                    )
                }
            }
            is DataResult.Failure -> {
                val error = response.error
                val errorMessage = StringResources.getString(resourceResolver, R.string.generic_error_message)
                // On failure the previous styles stay in state; only the loading flag and the
                // message change.
                state.update {
                    it.copy(
                        isLoading = false,
                        errorMessage = errorMessage,
                    )
                }
                // The message is also emitted on errorFlow.
                errorFlow.emit(errorMessage)
            }
        }
    }
}
