/*
 * Observes collection info from the repository's DAO for as long as the flow keeps collecting. On
 * each emitted value, it sets the view model's current page back to 1 and replaces its items with
 * an empty list. The collector passes through CountedCollector together with the view model's
 * count.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class CollectionInfoObserverContinuation(
    private val collectionViewModel: CollectionViewModel2
) {
    suspend operator fun invoke() {
        val viewModel = collectionViewModel
        viewModel.repository.dao.observeCollectionInfo()
            .collect(
                CountedCollector(
                    CollectionInfoCollector(
                        collectionViewModel = collectionViewModel
                    ),
                    viewModel.count
                )
            )
    }

    private class CollectionInfoCollector(
        private val collectionViewModel: CollectionViewModel2
    ) : FlowCollector<CollectionInfo> {
        override suspend fun emit(value: CollectionInfo) {
            // Each emission restarts paging at page 1 before the item list is cleared, whatever
            // the emitted value holds.
            collectionViewModel.currentPage = 1
            collectionViewModel.updateItems(ArrayList())
        }
    }
}
