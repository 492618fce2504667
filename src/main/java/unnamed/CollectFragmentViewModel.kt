package unnamed

import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The collect sheet: the user's collections, each telling whether the resource is in it; a tap puts
 * the resource in a collection or takes it out.
 */
class CollectFragmentViewModel(
    internal val repository: UserCollectionsAPIDataSource,
    internal val mapper: ItemRemovalRepository,
) : BaseViewModel() {

    /**
     * Only this class writes mutableState, and state is its read-only view.
     */
    internal val mutableState = MutableStateFlow(UiState())

    val state = mutableState.asStateFlow()

    data class UiState(
        val showSkeleton: Boolean = false,
        val showEmptyView: Boolean = false,
        val data: List<DelegateAdapterItem>? = null,
        val isUserLogged: Boolean? = null,
        val scrollToTop: Boolean = false,
        val onCollectSuccess: Boolean = false,
        val onUnCollectSuccess: Boolean = false,
        val paginationListenerActive: Boolean = false,
        val error: ApiError? = null,
    )

    /** The collection last tapped. */
    internal var filter: CollectionView2? = null

    var page = 1

    /** The resource's type. */
    var query = ""

    /** The resource put in or taken out of the collections. */
    var offset = 0

    /**
     * The first page of the user's collections, each flagged when the resource is in it. A null
     * value turns pagination off.
     */
    fun loadCollections() {

        viewModelScope.launch {
            val result = repository.getCollections(page, offset)

            when (result) {
                is ResultWrapper.Success -> mutableState.update {
                    val data = result.value.collections.map { collection ->
                        CollectionView2(
                            id = collection.id, name = collection.name, description = collection.description,
                            previews = collection.previews, type = collection.type, elements = collection.stats?.elements ?: 0,
                            hasResourceInCollection = collection.hasResourceInCollection,
                        )
                    }
                    it.copy(
                        showSkeleton = false,
                        showEmptyView = data.isEmpty(),
                        data = data,
                        paginationListenerActive = result.value.pagination?.hasMorePages ?: false
                    )
                }
                is ResultWrapper.Failure -> setError(result.error)
            }
        }
    }

    /** A collection that holds the resource lets it go; any other takes it. */
    fun onCollectionClick(collection: CollectionView2) {
        filter = collection
        if (collection.hasResourceInCollection) {
            viewModelScope.launch { doUnCollectResource() }
        } else {
            viewModelScope.launch(block = DoCollectResourceContinuation(this))
        }
    }

    /**
     * Removes PlaceholderAdapterItem entries but keeps the other items. Data that is null stays
     * null.
     */
    fun setError(error: ApiError) {
        mutableState.update {
            it.copy(
                showSkeleton = false,
                data = state.value.data?.filterNot { value ->
                    value is PlaceholderAdapterItem
                },
                error = error
            )
        }
    }

    /**
     * This does nothing while filter is null.
     */
    fun setFilterFlag(value: Boolean) {
        filter = filter?.let {
            CollectionView2(it.id, it.name, it.description, it.previews, it.type, it.elements, it.owns, hasResourceInCollection = value)
        }
    }
}
