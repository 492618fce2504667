package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class CollectionsEmitter(private val viewModel: CollectFragmentViewModel) :
    FlowCollector<List<CollectionView>?> {
    override suspend fun emit(value: List<CollectionView>?) {
        // A null list never shows the empty view; an empty one always shows it.
        viewModel.mutableState.update { state ->
            state.copy(
                showSkeleton = false,
                showEmptyView = value?.isEmpty() ?: false,
                data = value
            )
        }
    }
}
