package unnamed

import kotlinx.coroutines.flow.FlowCollector

// Restarts paging and reloads the collection detail whenever the stored collection info changes.
private class CollectionInfoChangeCollector(
    private val viewModel: CollectionDetailFragmentViewModel
) : FlowCollector<CollectionModel> {

    override suspend fun emit(value: CollectionModel) {
        // The page is reset and an empty list is passed together, so earlier pages are dropped.
        viewModel.page = 1
        viewModel.loadCollectionDetail(ArrayList())
    }
}

internal suspend fun CollectionDetailFragmentViewModel.collectCollectionInfoLocalChanges() {
    // Changes pass through a collector bound to collectionId first.
    collectionRepository.localDataSource.observeCollectionInfoChanges()
        .collect(CollectionIdCollector(CollectionInfoChangeCollector(this), collectionId))
}
