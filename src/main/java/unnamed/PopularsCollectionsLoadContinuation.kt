package unnamed

import kotlinx.coroutines.flow.update

// PopularsCollectionsFragmentViewModel.loadPublicCollections(reload)
//
// On reload resets the page and clears the list, then loads the items for the current page
// and stores them in the ui state
class PopularsCollectionsLoadContinuation(
    private val reload: Boolean,
    private val viewModel: PopularsCollectionsFragmentViewModel
) {
    suspend fun invoke() {
        // The reset runs before listAdapter is read, so a reload merges from an empty list at page
        // 1.
        if (reload) {
            viewModel.pageNumber = 1
            viewModel.mutableUiState.update { it.copy(listAdapter = emptyList()) }
        }
        val repo = viewModel.repository
        val mock = viewModel.uiState.value.listAdapter
        val page = viewModel.pageNumber

        val data = repo.mergeItems(mock, page)
        // The loader is cleared only after mergeItems returns; a throw leaves it unchanged.
        viewModel.mutableUiState.update { it.copy(loader = false, listAdapter = data, emptyList = data.isEmpty()) }
    }
}
