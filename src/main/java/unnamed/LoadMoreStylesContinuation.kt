package unnamed

import kotlinx.coroutines.flow.update

internal suspend fun CreatorStylesFragmentViewModel.loadMoreStyles() {
        val result = repository.dataSource.fetchPage(getCreatorId(), page)
        when (result) {
            is Result2.Success -> {
                val newStyles = result.value.styles
                styles.addAll(newStyles)
                // Whether more pages exist comes from the server's pagination, not from the size
                // of the page.
                hasMore = result.value.pagination.hasNext

                // Each item keeps the full preview count but only the first three preview URLs.
                val newUiItems = newStyles.map { style ->
                    StyleUiItem(
                        style.id,
                        style.name,
                        style.description,
                        style.type,
                        style.isPremium,
                        style.isVisible,
                        style.previews.size,
                        style.previews.take(3).map { it.url },
                    )
                }

                // The loaded items are placed before the items already in the UI state.
                mutableUiState.update { currentState ->
                    currentState.copy(styles = newUiItems + currentState.styles)
                }
                loadingMore = false
            }
            is Result2.Error -> {
                // The page counter goes back by one so the failed page does not count as loaded.
                page--
                loadingMore = false
            }
        }
}
