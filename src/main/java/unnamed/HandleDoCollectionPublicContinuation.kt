/*
 * Makes a collection public by calling editCollection with its current id, name and description
 * and the public type label. A null result counts as success: the UI state then records the
 * collection to share and its name as changed to public. Any returned error goes to the view
 * model's error handler instead.
 */
package unnamed

import com.daltarel.freepik.data.remote.users.collections.CollectionType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class HandleDoCollectionPublicContinuation(
    private val viewModel: CollectionDetailFragmentViewModel,
    private val collectionView: CollectionView,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

        val error = viewModel.repository.source.editCollection(
            id = collectionView.id,
            name = collectionView.name,
            description = collectionView.description,
            type = CollectionType.COLLECTION_PUBLIC.label
        )

        if (error != null) {

            viewModel.setError(error)

        } else {
            viewModel.uiStateFlow.update { state ->
                state.copy(
                    collectionToShare = collectionView,
                    collectionChangedToPublic = collectionView.name
                )
            }
        }
    }
}
