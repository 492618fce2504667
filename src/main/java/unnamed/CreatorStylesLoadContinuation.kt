package unnamed

import com.daltarel.freepik.R
import kotlinx.coroutines.flow.update

/**
 * Loads the creator's styles and updates the UI state with them or with an error message.
 */
internal suspend fun StyleListViewModel.loadStyles() {
        // Clears any earlier error while the request runs.
        _uiState.update {
            it.copy(showSkeleton = true, error = null)
        }

        when (
            val response = repository.getCreatorStyles(creatorId, page)
        ) {
            is ResultWrapper.Success -> {
                val data = response.value
                // Replaces rather than appends, so the stored list holds only this response's styles.
                styles.clear()
                styles.addAll(data.styles)
                hasMore = data.pagination.hasMorePages

                // Each row keeps the full creation count but at most the first three previews.
                val items = data.styles.map { style ->
                    StyleUiItem(
                        style.id,
                        style.identifier,
                        style.name,
                        style.preview,
                        style.isFavorited,
                        style.isPremium,
                        style.creations.size,
                        style.creations.take(3).map { creation -> creation.preview },
                    )
                }
                // An empty success shows the no-results state, not an error.
                _uiState.update {
                    it.copy(
                        showSkeleton = false,
                        content = items,
                        showEmpty = items.isEmpty(),
                        error = null,
                    )
                }
            }
            is ResultWrapper.Failure -> {
                val errorMessage = router.getString(R.string.generic_error_message)
                // On failure the previous styles stay in state; only the loading flag and the
                // message change.
                _uiState.update {
                    it.copy(
                        showSkeleton = false,
                        error = errorMessage,
                    )
                }
                // The failure is also signalled on uiChannel.
                uiChannel.emit(Unit)
            }
        }
}
