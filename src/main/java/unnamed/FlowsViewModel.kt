/*
 * Loads a paged list of flows for one tab into a UI state flow, then fills in video thumbnails.
 * Tabs whose apiKey() is null page by cursor from the local source; other tabs request numbered
 * pages from the remote source. onAction starts the loads, fetchPage picks the source, toItems
 * maps results to AppView rows, and onPageLoaded records where the next page starts. Fetches and
 * thumbnail reads run in viewModelScope behind two throttles, and page and frame results are
 * merged into the state through uiStateFlow.update.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withPermit

internal class FlowsViewModel(
    private val localDataSource: CursorFlowsSource,
    private val remoteDataSource: PagedFlowsSource,
    private val flowRepository: VideoThumbnailResolver,
    private val analytics: AnalyticsTracker,
    internal val navigator: ChangeSaveTracker,
    stateStore: SavedStateHandle,
) : BaseViewModel() {

    sealed interface UiAction {
        data object UiReady : UiAction
        data object LoadMore : UiAction
    }

    data class UiState(
        val showSkeleton: Boolean = true,
        val data: List<DelegateAdapterItem> = emptyList(),
        val error: String? = null
    )

    // Cursor paging, used when the tab has no API key
    private var nextCursor: String? = null
    /**
     * Both paging modes use this flag, and only onPageLoaded sets it; while it is false, LoadMore
     * does nothing.
     */
    private var canLoadMore = false

    // Set when the matching request is launched
    private var loadMoreRequested = false
    /**
     * This flag is never reset, so the saved-changes observation for MY_FLOWS starts at most once
     * per view model.
     */
    private var flowsRequested = false

    /**
     * The tab is read from the saved state key apps_tab; when the key is absent, the tab is
     * MY_FLOWS.
     */
    private val tab: FlowTab = stateStore.get<String>("apps_tab")
        ?.let { raw -> FlowTab.valueOf(raw) }
        ?: FlowTab.MY_FLOWS
    /**
     * The state starts with the skeleton shown; the first page load hides it whether it succeeds
     * or fails.
     */
    internal val uiStateFlow = MutableStateFlow(UiState())
    val uiState = uiStateFlow.asStateFlow()

    /**
     * The next page number for tabs with an API key; onPageLoaded sets it to the server's current
     * page plus one.
     */
    private var currentPage = 1
    /**
     * Page appends and video frame reads share this throttle, while first-page loads and thumbnail
     * prefetches share refreshThrottle.
     */
    private val loadMoreThrottle = ThrottleJob(4)
    private val refreshThrottle = ThrottleJob(2)

    /**
     * A refresh asks for the first page (a null cursor or page 1); a load more continues from
     * nextCursor or currentPage, as the last onPageLoaded left them.
     */
    private suspend fun fetchPage(loadMore: Boolean): Result<PagedWrapper<List<FlowItem>>> {
        val endpoint = tab.apiKey()
        return if (endpoint == null) {
            localDataSource.repository.getFlows(if (loadMore) nextCursor else null)
        } else {
            remoteDataSource.repository.getFlows(
                endpoint = endpoint,
                page = if (loadMore) currentPage else 1,
            )
        }
    }

    // ── Mapping ──────────────────────────────────────────────────

    private fun toItems(paginatedData: PagedWrapper<List<FlowItem>>): List<AppView> {
        // A null data list yields no rows; in tabs with an API key, flows that SupportChecker
        // rejects are then dropped, while cursor tabs keep them all.
        return paginatedData.data.orEmpty().map { flow ->
            val thumbnailUrl = flow.thumbnailUrl
            val isVideo = thumbnailUrl.isVideoThumbnail()

            // A video row starts with no display image and with isExtractingVideoFrame set, so
            // loadFlowDetails will pick it up to read a frame.
            AppView(
                sqid = flow.sqid,
                name = flow.name,
                description = flow.description,
                thumbnailUrl = thumbnailUrl,
                isSupported = SupportChecker.isSupported(
                    remoteFlow = flow,
                ),
                isThumbnailVideo = isVideo,
                displayThumbnailUrl = if (isVideo) null else thumbnailUrl,
                isExtractingVideoFrame = isVideo,
            )
        }.filter { item ->
            tab.apiKey() == null || item.isSupported
        }
    }

    // ── Actions ──────────────────────────────────────────────────

    fun onAction(action: UiAction) {
        when (action) {
            UiAction.UiReady -> {
                if (!flowsRequested && tab == FlowTab.MY_FLOWS) {
                    flowsRequested = true
                    viewModelScope.launch { loadMyFlows() }
                }

                // A first-page load is launched whenever UiReady arrives while the list is still
                // empty, for example after a failed first load.
                if (uiStateFlow.value.data.isEmpty()) {
                    viewModelScope.launch { loadFirstPage() }
                }
            }

            UiAction.LoadMore -> {
                if (!loadMoreRequested) {
                    // Appends wait until more pages are known to exist and the skeleton is gone;
                    // the flag blocks a second append until loadMoreFlows clears it.
                    if (canLoadMore && !uiStateFlow.value.showSkeleton) {
                        loadMoreRequested = true
                        viewModelScope.launch { loadMoreFlows() }
                    }
                }
            }
        }
    }

    fun loadFlowDetails(appItems: List<Any?>) {
        // Only video rows whose frame is still unresolved are handled, so rows already updated by
        // resolveVideoThumbnail are skipped.
        val targets = appItems
            .filterIsInstance<AppView>()
            .filter { it.isThumbnailVideo && it.isExtractingVideoFrame }

        targets.forEach { app ->
            val mediaUrl = app.thumbnailUrl.orEmpty()
            viewModelScope.launch { resolveVideoThumbnail(mediaUrl, app) }
            viewModelScope.launch { prefetchThumbnails(mediaUrl) }
        }
    }

    // ── Loading ──────────────────────────────────────────────────

    /** The user's own apps follow the saves made elsewhere (see SavedChangesObserver). */
    private suspend fun loadMyFlows() {
        SavedChangesObserver(this).observeSavedChangesIfNeeded()
    }

    /** Replaces the list with the first page; a failure keeps the list and shows the error. */
    internal suspend fun loadFirstPage() {
        val result = refreshThrottle.withPermit { fetchPage(loadMore = false) }
        result.fold(
            onSuccess = { page ->
                onPageLoaded(page.pagination)
                val items = toItems(page)
                uiStateFlow.update { it.copy(showSkeleton = false, data = items, error = null) }
            },
            onFailure = { e -> uiStateFlow.update { it.copy(showSkeleton = false, error = e.message) } },
        )
    }

    /** Appends the next page; the request flag is cleared whatever the outcome. */
    private suspend fun loadMoreFlows() {
        val result = loadMoreThrottle.withPermit { fetchPage(loadMore = true) }
        result.fold(
            onSuccess = { page ->
                onPageLoaded(page.pagination)
                val items = toItems(page)
                uiStateFlow.update { it.copy(data = it.data + items, error = null) }
            },
            onFailure = { e -> uiStateFlow.update { it.copy(error = e.message) } },
        )
        loadMoreRequested = false
    }

    /** Shows the first frame of a video thumbnail once it is read; without one the video placeholder stays. */
    private suspend fun resolveVideoThumbnail(mediaUrl: String, app: AppView) {
        val frame = loadMoreThrottle.withPermit { flowRepository.thumbnailFor(mediaUrl) }
        uiStateFlow.update { state ->
            state.copy(data = state.data.map { item ->
                if (item is AppView && item.sqid == app.sqid) {
                    // Rows are matched by sqid, so every row with that sqid is updated and is not
                    // picked up again by loadFlowDetails.
                    item.copy(displayThumbnailUrl = frame, isExtractingVideoFrame = false)
                } else {
                    item
                }
            })
        }
    }

    /** Warms the thumbnail cache so a later resolve of the same video is quick. */
    private suspend fun prefetchThumbnails(mediaUrl: String) {
        refreshThrottle.withPermit { flowRepository.thumbnailFor(mediaUrl) }
    }

    private fun String?.isVideoThumbnail(): Boolean = this != null && PrepareImageReferencesUseCase.isVideoFile(this)

    // ── Page load callback ───────────────────────────────────────

    fun onPageLoaded(page: Pagination?) {
        if (tab.apiKey() == null) {
            nextCursor = page?.nextCursor
            // Example: with hasMorePages true but a null nextCursor, canLoadMore becomes false,
            // because there is nothing to continue from.
            canLoadMore = page != null && page.hasMorePages && page.nextCursor != null
        } else {
            // Example: if the server reports page 3, the next append asks for page 4; a null
            // pagination sets page 2 and turns appends off.
            currentPage = (page?.currentPage ?: 1) + 1
            canLoadMore = page != null && page.hasMorePages
        }
    }
}
