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
        val useCase = viewModel.editCollectionUseCase
        // Returns a failure, or null when the collection was made public
        val failure = useCase.repository.editCollection(
            collectionView.id,
            useCase.languageSource.preferences.language(),
            useCase.authSource.token(),
            collectionView.name,
            collectionView.description,
            CollectionType.COLLECTION_PUBLIC.label
        )
        if (failure != null) {
            viewModel.setError(failure)
        } else {
            // On success the same view becomes the collection to share, and its name is shown as
            // the user message.
            viewModel.uiStateFlow.update {
                it.copy(
                    collectionToShare = collectionView,
                    messageToUser = collectionView.name
                )
            }
        }
    }
}
