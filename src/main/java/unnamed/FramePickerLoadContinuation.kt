/*
 * Loads one page of frame-picker results from either the collection repository or the query
 * repository, and folds the outcome into mutableUiState.
 */
package unnamed

import kotlinx.coroutines.flow.update

// Resets the list state, loads the requested page and applies the result.
private suspend fun FramePickerStockViewModel.loadFramePicker(reset: Boolean, page: Int) {
    // The skeleton shows on a reset or while the list is empty, and a reset also clears the list
    // before loading.
    mutableUiState.update { it.copy(skeleton = reset || it.listAdapter.isEmpty(), empty = false, error = null, listAdapter = if (reset) emptyList() else it.listAdapter, category = selectedCategory, subcategory = selectedSubcategory) }
    // A non-blank query takes priority. Otherwise the subcategory's filter is used, or, with no
    // subcategory, the selected category's collection.
    val filterType = if (!query.isBlank()) {
        FilterType.QuerySource(query)
    } else {
        selectedSubcategory?.filter ?: FilterType.CollectionSource(selectedCategory.collectionId())
    }
    when (val loadedResults = if (filterType is FilterType.CollectionSource) collectionRepository.repository.loadCollection(filterType.collectionId, page) else queryRepository.repository.search((filterType as FilterType.QuerySource).query, selectedCategory.id(), page)) {
        is ResultWrapper.Success -> loadResults(loadedResults.value, reset, page)
        is ResultWrapper.Failure -> {
            // Rejected errors are dropped to null, so a rejection shows no error.
            val error = if (loadedResults.value is ApiError.Rejected) null else loadedResults.value
            return mutableUiState.update {
                // EmptyDelegateItem rows are removed, and the skeleton stays only if nothing real
                // remains.
                val currentList = it.listAdapter.filter { item ->
                    item !is EmptyDelegateItem
                }
                it.copy(skeleton = currentList.isEmpty(), error = error, listAdapter = currentList)
            }
        }
    }
}
