/*
 * Loads one page of a creator's styles into the view model. Raw styles go to loadedStyles, mapped
 * StyleItems are appended to the uiState flow and lastPage is updated. On failure the page number
 * steps back. Both paths clear isLoading.
 */
package unnamed

class LoadMoreStylesCollector(private val viewModel: CreatorStylesFragmentViewModel) {

    suspend fun loadMoreStyles() {
        when (val result = viewModel.getCreatorStyles.repository.getStyles(viewModel.creatorId(), viewModel.page)) {
            is Either.Right -> {
                val res = result.value
                viewModel.loadedStyles.addAll(res.styles)
                viewModel.lastPage = res.meta.lastPage

                // Each StyleItem keeps the full sample count plus at most three sample image URLs;
                // five samples give a count of 5 and three URLs.
                val items = res.styles.map { style ->
                    StyleItem(
                        style.id,
                        style.name,
                        style.slug,
                        style.coverUrl,
                        style.isPremium,
                        style.isFavorite,
                        style.samples.size,
                        style.samples.take(3).map { it.imageUrl }
                    )
                }
                // Retry until the state was swapped without a concurrent change in between.
                val state = viewModel.uiState
                while (true) {
                    val current = state.value
                    // The new page's items go after the existing styles.
                    if (state.compareAndSet(current, current.copy(styles = current.styles + items))) {
                        break
                    }
                }
                viewModel.isLoading = false
            }

            is Either.Left -> {
                // Stepping page back by one makes a later call request this same number again,
                // provided the caller advances page before each load.
                viewModel.page -= 1
                viewModel.isLoading = false
            }
        }
    }
}
