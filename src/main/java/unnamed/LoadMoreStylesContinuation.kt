package unnamed

import kotlinx.coroutines.flow.update

internal suspend fun StyleListViewModel.loadMoreStyles() {
        val result = repository.getCreatorStyles(getCreatorId(), page)
        when (result) {
            is ResultWrapper.Success -> {
                val newStyles = result.value.styles
                styles.addAll(newStyles)
                // Whether more pages exist comes from the server's pagination, not from the size
                // of the page.
                hasMore = result.value.pagination.hasMorePages

                // Each item keeps the full creation count but only the first three preview URLs.
                val newUiItems = newStyles.map { style ->
                    StyleUiItem(
                        style.id,
                        style.identifier,
                        style.name,
                        style.preview,
                        style.isFavorited,
                        style.isPremium,
                        style.creations.size,
                        style.creations.take(3).map { it.preview },
                    )
                }

                // The loaded items are placed after the items already in the UI state.
                _uiState.update { currentState ->
                    currentState.copy(content = currentState.content + newUiItems)
                }
                loadingMore = false
            }
            is ResultWrapper.Failure -> {
                // The page counter goes back by one so the failed page does not count as loaded.
                page--
                loadingMore = false
            }
        }
}
