package unnamed

import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The user's collections (CollectionsFragment): loads the first page at each sync (the screen's
 * resume) or refresh, and exposes the list, loading and error flags through uiState.
 */
class ListViewModel(
    private val repository: UserCollectionsAPIDataSource,
) : BaseViewModel() {

    /**
     * data is null until the first result is collected; after that it is a list, possibly empty.
     */
    data class UiState(
        val data: List<DelegateAdapterItem>? = null,
        val showSkeleton: Boolean = false,
        val showEmptyView: Boolean = false,
        val isRefreshing: Boolean = false,
        val scrollToTop: Boolean = false,
        val paginationListenerActive: Boolean = false,
        val error: ApiError? = null,
        val navigateToCreate: Boolean = false,
        // One-shot: the collection to edit, the one just made, the one tapped (each then cleared).
        val editCollectionId: Int? = null,
        val collectionAddedId: Int? = null,
        val openCollection: CollectionView? = null,
    ) {
        // Read by CollectionsFragment; each is derived from the fields above.
        val items: List<DelegateAdapterItem>? get() = data
        val swipeRefreshVisible: Boolean get() = isRefreshing
        val loadingUiState: LoadingUiState get() = when {
            showSkeleton -> LoadingUiState.Loading
            showEmptyView -> LoadingUiState.Empty
            else -> LoadingUiState.Content
        }
        // Only errors that carry their own text have a message to show.
        val message: String? get() = (error as? ApiError.MessageError)?.message ?: (error as? ApiError.ProviderError)?.message
    }

    private var currentPage = INITIAL_PAGE

    private val _uiState: MutableStateFlow<UiState> = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /** Loads [currentPage]; the first page replaces the list. */
    private fun load() {
        viewModelScope.launch {
            flow { emit(repository.getCollections(currentPage, null)) }
                .onStart {
                    // The skeleton is shown only when INITIAL_PAGE is being loaded.
                    if (currentPage == INITIAL_PAGE) {
                        _uiState.update {
                            it.copy(
                                showSkeleton = true,
                                showEmptyView = false
                            )
                        }
                    }
                }
                .catch { exception ->
                    _uiState.update {
                        // Exceptions thrown by the flow are mapped as the calls' own errors are.
                        val apiError = ErrorMapper.mapThrowable(exception)
                        it.copy(
                            showEmptyView = true,
                            showSkeleton = false,
                            error = apiError
                        )
                    }
                }
                .onCompletion {
                    // Runs after success, a caught failure or cancellation, so the refresh,
                    // pagination and skeleton flags are reset in every case.
                    _uiState.update {
                        it.copy(
                            scrollToTop = false,
                            isRefreshing = false,
                            paginationListenerActive = false,
                            showSkeleton = false
                        )
                    }
                }
                .collect { result ->
                    when(result) {
                        is ResultWrapper.Success -> {
                            val page = result.value.collections.map { it.toListModel() }
                            _uiState.update {
                                // Only the first page is loaded, and it replaces the list. A page
                                // of 20 or more ends with a LoadingItem and keeps pagination
                                // active; e.g. 20 items give 21 entries.
                                val items = mutableListOf<DelegateAdapterItem>().apply {
                                    addAll(page)

                                    if(page.size >= 20) {
                                        add(EmptyDelegateItem())
                                    }
                                }

                                // showEmptyView is true only when no items remain after the merge.
                                it.copy(
                                    data = items,
                                    paginationListenerActive = page.size >= 20,
                                    showEmptyView = items.isEmpty(),
                                    scrollToTop = false
                                )
                            }
                        }
                        is ResultWrapper.Failure -> {
                            // The call's error as it came (network, provider message or unknown).
                            val error = result.error

                            _uiState.update {
                                // Keeps the items already loaded and drops only the LoadingItem;
                                // showEmptyView is set even when items remain.
                                val items = (it.data ?: mutableListOf()).toMutableList().apply {
                                    if (lastOrNull() is EmptyDelegateItem) removeAt(lastIndex)
                                }
                                it.copy(
                                    data = items,
                                    error = error,
                                    showEmptyView = true,
                                    showSkeleton = false,
                                    scrollToTop = false
                                )
                            }
                        }
                    }
                }
        }
    }

    /** A tapped collection, opened once by the screen. */
    fun onCollectionClick(collection: CollectionView) = _uiState.update { it.copy(openCollection = collection) }

    /** The options popup's edit: the screen opens the edit dialog of that collection once. */
    fun editCollection(collection: CollectionView) = _uiState.update { it.copy(editCollectionId = collection.id) }

    /** A collection made in the create dialog: the list loads again and goes back to its top. */
    fun onCollectionAdded(collection: CollectionView) {
        _uiState.update { it.copy(collectionAddedId = collection.id) }
        syncCollections()
    }

    /** Clears the one-shot fields once the screen has acted on them. */
    fun resetState() = _uiState.update { it.copy(editCollectionId = null, collectionAddedId = null, openCollection = null) }

    /** The swipe to refresh: the first page again, with the refresh indicator. */
    fun refresh() {
        _uiState.update { it.copy(isRefreshing = true) }
        syncCollections()
    }

    /** The first page again, so changes made on other screens show. */
    fun syncCollections() {
        currentPage = INITIAL_PAGE
        load()
    }

    companion object {
        /**
         * Pages are numbered from 1.
         */
        private const val INITIAL_PAGE = 1
    }
}
