package unnamed

import com.daltarel.freepik.data.remote.users.collections.CollectionType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class HandleDoCollectionPublicContinuation(
    private val viewModel: CollectionViewModel,
    private val collectionView: CollectionView,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

        // The call returns null on success and an error otherwise.
        val error = viewModel.dependencies.collectionsApi.doCollectionPublic(
            id = collectionView.id,
            token = viewModel.dependencies.sessionDependencies.sessionRepository.getUserToken(),
            language = viewModel.dependencies.languageProvider.getCurrentLanguage(),
            name = collectionView.name,
            description = collectionView.description,
            collectionType = CollectionType.COLLECTION_PUBLIC.label
        )

        if (error != null) {

            viewModel.showError(error)

        } else {
            // State changes only when there is no error, so a failure leaves the previous
            // collection and name in place.
            viewModel.uiState.update { state ->
                state.copy(
                    collection = collectionView,
                    collectionName = collectionView.name
                )
            }
        }
    }
}
