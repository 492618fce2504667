package unnamed

import com.daltarel.freepik.data.remote.users.collections.CollectionType
import kotlinx.coroutines.flow.update

/**
 * Resends the view's current name and description unchanged, alongside the public type label.
 */
internal class DoCollectionPublicContinuation(
    private val viewModel: CollectionDetailFragmentViewModel,
    private val collectionView: CollectionView
) {
    suspend operator fun invoke() {
        // Returns a failure, or null when the collection was made public
        val failure = viewModel.repository.source.editCollection(
            collectionView.id,
            collectionView.name,
            collectionView.description,
            CollectionType.COLLECTION_PUBLIC.label
        )
        if (failure != null) {
            viewModel.setError(failure)
        } else {
            // On success the same view becomes the collection to share, and its name is shown in
            // the "collection is now public" message.
            viewModel.uiStateFlow.update {
                it.copy(
                    collectionToShare = collectionView,
                    collectionChangedToPublic = collectionView.name
                )
            }
        }
    }
}
