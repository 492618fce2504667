/*
 * Pages through one creator's creations and exposes them as UI state. It keeps only photos or only
 * videos, according to the tab stored in the saved state. The UI sends Events to onEvent, which
 * launches one coroutine per event, and every load ends in showPage, which fetches the current
 * page and writes items or an error into the state flow. page, hasMore and loadingMore are shared:
 * onEvent sets them before launching, and showPage updates hasMore and rolls back a failed append.
 * Clicks become one-off OpenCreationDetail effects.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class CreationListViewModel(
    val savedStateHandle: ValueStore,
    val repository: CommunityApiDataSource,
    dispatchers: DispatcherProvider,
    val navigator: ResourceProvider,
) : BaseViewModel() {

    /**
     * page is the 1-based page last requested; LoadMore increments it before fetching and a failed
     * append decrements it again, so the next LoadMore asks for the same page.
     */
    var page = 1
    var hasMore = true
    /**
     * Blocks overlapping LoadMore events; it is set in onEvent and cleared only after
     * loadMoreCreations finishes its fetch.
     */
    var loadingMore = false

    private val _state = MutableStateFlow(UiState())
    val state: StateFlow<UiState> = _state.asStateFlow()

    /**
     * With one buffered slot, emit need not wait for a busy collector; with no collector at all,
     * an effect is dropped.
     */
    private val _effects = MutableSharedFlow<Effect>(extraBufferCapacity = 1)
    val effects: SharedFlow<Effect> = _effects.asSharedFlow()

    private val _events = MutableSharedFlow<Event>(extraBufferCapacity = 1)
    val events: SharedFlow<Event> = _events.asSharedFlow()

    /**
     * A missing value falls back to IMAGES, while a stored name that is not a CreatorTab constant
     * makes valueOf throw.
     */
    val contentType: CreatorDetailFragmentViewModel.CreatorTab
        get() = CreatorDetailFragmentViewModel.CreatorTab.valueOf(savedStateHandle.get<String>("freepik:content_type") ?: "IMAGES")

    val creatorId: Int
        get() = savedStateHandle.get<Int>("freepik:creator_id") ?: 0

    data class UiState(
        val showSkeleton: Boolean = true,
        val content: List<DelegateAdapterItem> = emptyList(),
        val showEmpty: Boolean = false,
        val isRefreshing: Boolean = false,
        val error: String? = null,
    )

    sealed interface Event {
        data object UiReady : Event
        data object OnRefresh : Event
        data class OnCreationClick(val creation: Creation) : Event
        data object LoadMore : Event
    }

    sealed interface Effect {
        data class OpenCreationDetail(val creation: Creation) : Effect
    }

    fun onEvent(event: Event) {
        when (event) {
            is Event.UiReady -> {
                // A creatorId of 0 means no id was stored, so nothing loads and the default
                // skeleton stays shown.
                if (creatorId != 0) viewModelScope.launch { loadCreations() }
            }
            is Event.OnRefresh -> {
                page = 1
                hasMore = true
                viewModelScope.launch { refreshCreations() }
            }
            is Event.OnCreationClick -> viewModelScope.launch { openCreation(event.creation) }
            is Event.LoadMore -> {
                if (hasMore && !loadingMore) {
                    loadingMore = true
                    page++
                    viewModelScope.launch { loadMoreCreations() }
                }
            }
        }
    }

    private suspend fun loadCreations() {
        _state.update { it.copy(showSkeleton = true, error = null) }
        showPage(replace = true)
    }

    private suspend fun refreshCreations() {
        _state.update { it.copy(isRefreshing = true, error = null) }
        showPage(replace = true)
    }

    private suspend fun loadMoreCreations() {
        showPage(replace = false)
        loadingMore = false
    }

    private suspend fun openCreation(creation: Creation) {
        _effects.emit(Effect.OpenCreationDetail(creation))
    }

    /** Loads [page] of the creator's creations of [contentType]; the first page replaces the list. */
    private suspend fun showPage(replace: Boolean) {
        when (val result = repository.getCreationsByCreator(creatorId, page)) {
            is ResultWrapper.Success -> {
                val creations = result.value.toDomain()
                // hasMore follows the server's hasMorePages before filtering, so a page can add no
                // items yet still allow another LoadMore.
                hasMore = creations.meta.hasMorePages
                // Example: tab VIDEOS keeps only Video items; IMAGES, or any other tab, keeps only
                // Photo items.
                val wanted = if (contentType == CreatorDetailFragmentViewModel.CreatorTab.VIDEOS) GalleryType.Video else GalleryType.Photo
                val items = creations.data.filter { it.galleryType == wanted }.map { it.toView() }
                _state.update {
                    val content = if (replace) items else it.content + items
                    // showEmpty is judged on the combined list, so an appended page that filters
                    // down to nothing leaves it false while earlier items exist.
                    it.copy(showSkeleton = false, isRefreshing = false, content = content, showEmpty = content.isEmpty())
                }
            }
            is ResultWrapper.Failure -> {
                // The content is kept on failure; error is cleared only when a load or refresh
                // starts, not on success.
                if (!replace) page--
                _state.update {
                    it.copy(showSkeleton = false, isRefreshing = false, error = result.error.toString())
                }
            }
        }
    }
}
