package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

internal suspend fun ListViewModel.observeCollections() {
    stateFlow.update {
        // The skeleton shows only while there are no items and the empty view is not already
        // showing.
        it.copy(showSkeleton = it.items.isNullOrEmpty() && !it.showEmptyView)
    }
    // Maps entities to domain objects on the IO dispatcher. Each emission replaces the items and
    // clears the skeleton and refreshing flags.
    analytics.target.dataSource.observeAll()
        .map { collections -> collections.map { it.toDomain() } }
        .flowOn(Dispatchers.IO)
        .collect { list ->
            stateFlow.update {
                it.copy(items = list, showSkeleton = false, showEmptyView = list.isNullOrEmpty(), isRefreshing = false)
            }
        }
}
