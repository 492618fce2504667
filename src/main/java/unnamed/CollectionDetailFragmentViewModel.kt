/*
 * Keeps the screen state for one collection's detail view in a single StateFlow of UiState and
 * changes it through copy-based updates. Loads run in viewModelScope against repository, and page
 * and the shown rows advance together through loadNextPage. Deleting the collection and removing a
 * resource both go through a confirmation step: a request method raises a dialog flag, and a later
 * call makes the change through repository.source. There a null result means success and any error
 * goes to setError. One-shot outputs such as messages, errors and the collection to share stay set
 * until messageShown or shareDone clears them.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class CollectionDetailFragmentViewModel(
    internal val repository: GetCollectionDetailForViewUseCase,
    private val navigator: StateHolder11,
    private val dispatcher: GraphicsHelpers,
    private val imageLoader: LicenseChecker,
    private val analytics: ToggleUseCase,
    private val resourceProvider: ResourceProvider,
    private val shareHelper: LicenseChecker,
    private val reportHelper: DownloadRegistry,
    private val stringProvider: ItemRemovalRepository,
    private val mapper: ServiceBundle,
    // An R8-merged slot (the unbuilt ItemBinding.kt's shape; the built ItemBinding is a view binding), never read.
    private val paginationHelper: Any?,
    private val savedState: EndUserSessionUseCase,
) : BaseViewModel() {

    /**
     * This must be set before the first load, since every repository call here uses it.
     */
    var collectionId: Int = 0

    /**
     * Advanced by loadNextPage before the next request is made.
     */
    var page: Int = 1
    /**
     * Replaced whenever a loaded page carries a collection view; a page without one keeps the
     * previous value.
     */
    var collection: CollectionView? = null

    /** The resource row whose removal from the collection waits for the user's confirmation. */
    var pendingAction: CollectionResourceItem? = null

    /**
     * Every change goes through update with copy, so fields not named in a copy keep their values.
     */
    internal val uiStateFlow = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = uiStateFlow.asStateFlow()

    data class UiState(
        val showSkeleton: Boolean = true,
        val data: List<DelegateAdapterItem>? = null,
        val own: Boolean? = null,
        val itemClicked: Any? = null,
        val isCollectionRemoved: Boolean = false,
        val showEmptyView: Boolean = false,
        val paginationListenerActive: Boolean = true,
        val showDeleteConfirmationDialog: Boolean = false,
        val showUnCollectConfirmationDialog: Boolean = false,
        val collectionToShare: CollectionView? = null,
        val collectionChangedToPublic: String? = null,
        val messageToUser: Int? = null,
        val error: ApiError? = null,
    )

    fun setError(apiError: ApiError) {
        uiStateFlow.update {
            // Emptiness is read from the state before this update, so the empty view is shown only
            // when no rows were on screen.
            val emptyData = uiState.value.data.isNullOrEmpty()
            it.copy(showSkeleton = false, showEmptyView = emptyData, error = apiError)
        }
    }

    /**
     * previousData is handed to the repository together with collectionId and page, and the rows
     * that come back replace data.
     */
    fun loadCollectionDetail(previousData: List<DelegateAdapterItem>) {
        // Pagination is switched off while the request runs. A failure leaves it off, because
        // setError does not touch it.
        uiStateFlow.update {
            it.copy(paginationListenerActive = false)
        }

        viewModelScope.launch {
            when (val result = repository.load(collectionId, page, previousData)) {
                is ResultWrapper.Success -> {
                    val detail = result.value as CollectionDetailView
                    detail.collectionView?.let { collection = it }
                    uiStateFlow.update {
                        // The empty view needs both no earlier rows and no rows in this result.
                        // After loadNextPage the placeholder row makes the earlier data non-empty,
                        // so an empty page does not show it.
                        val emptyData = uiState.value.data.isNullOrEmpty()
                        it.copy(
                            showSkeleton = false,
                            data = detail.data,
                            own = detail.own,
                            showEmptyView = (emptyData && detail.data.isEmpty()),
                            paginationListenerActive = detail.hasMorePages,
                        )
                    }
                }

                is ResultWrapper.Failure -> setError(result.error)
            }
        }
    }

    /**
     * Closes the delete confirmation dialog by clearing its flag.
     */
    fun hideSkeleton() {
        uiStateFlow.update {
            it.copy(showDeleteConfirmationDialog = false)
        }
    }

    /**
     * Closes the remove-resource confirmation dialog by clearing its flag.
     */
    fun hideEmptyView() {
        uiStateFlow.update {
            it.copy(showUnCollectConfirmationDialog = false)
        }
    }

    /** The next page: a loading row is appended to the shown rows, then the page is requested. */
    fun loadNextPage() {
        // The page number moves forward first, so the request asks for the next page. The
        // placeholder row stays in the list until the loaded rows replace data.
        page++
        val items = GraphicsHelpers.appendPlaceholderItem(uiState.value.data ?: emptyList())
        uiStateFlow.update { it.copy(data = items) }
        loadCollectionDetail(items)
    }

    /** The menu's delete: asks first. */
    fun requestDeleteCollection() {
        uiStateFlow.update { it.copy(showDeleteConfirmationDialog = true) }
    }

    /** The "don't ask again" choice of the delete confirmation. */
    fun disableDeleteConfirmation() {
        // Stores false through analytics.applyEnabled; the UI state is not changed here.
        viewModelScope.launch { analytics.applyEnabled(false) }
    }

    fun deleteCollection() {
        viewModelScope.launch {
            // A null result means the delete succeeded, and the screen is then told the collection
            // is gone.
            when (val error = repository.source.deleteCollection(collectionId)) {
                null -> uiStateFlow.update { it.copy(isCollectionRemoved = true) }
                else -> setError(error)
            }
        }
    }

    /** Sharing a private collection makes it public first; then it is offered to share. */
    fun makePublicAndShare(collectionView: CollectionView) {
        // The continuation receives this view model and the collection, and runs inside
        // viewModelScope.
        viewModelScope.launch { DoCollectionPublicContinuation(this@CollectionDetailFragmentViewModel, collectionView)() }
    }

    fun shareDone() {
        uiStateFlow.update { it.copy(collectionToShare = null) }
    }

    fun messageShown() {
        // Clears all three one-shot outputs together once any of them has been shown.
        uiStateFlow.update { it.copy(messageToUser = null, collectionChangedToPublic = null, error = null) }
    }

    /** A resource row's remove action: asks first, the row is kept in [pendingAction]. */
    fun requestRemoveResource(item: CollectionResourceItem) {
        pendingAction = item
        uiStateFlow.update { it.copy(showUnCollectConfirmationDialog = true) }
    }

    /** Removes the pending resource from the collection, then drops its row. */
    fun removePendingResource() {
        // pendingAction is cleared before the request, so a second call returns early instead of
        // removing the same row twice.
        val item = pendingAction ?: return
        pendingAction = null
        viewModelScope.launch {
            when (val error = repository.source.removeResource(collectionId, item.id)) {
                null -> uiStateFlow.update { state ->
                    val rows = state.data?.filter { it !is CollectionResourceView || it.id != item.id }
                    state.copy(data = rows, showEmptyView = rows.orEmpty().none { it is CollectionResourceView })
                }
                else -> setError(error)
            }
        }
    }

    /** An expired session ends the user's session. */
    fun endSession() {
        // savedState is invoked as a function, and its result is not used.
        viewModelScope.launch { savedState() }
    }
}
