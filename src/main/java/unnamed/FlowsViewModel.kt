package unnamed

import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

internal class FlowsViewModel(
    private val localDataSource: CursorFlowsSource,
    private val remoteDataSource: PagedFlowsSource,
    private val flowRepository: FlowRepository,
    private val analytics: Analytics,
    private val navigator: ChangeSaveTracker,
    stateStore: ValueStore,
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
    private var canLoadMore = false

    // Set when the matching request is launched
    private var loadMoreRequested = false
    private var flowsRequested = false

    /**
     * A missing stored tab falls back to MY_FLOWS; a stored name must match a FlowTab constant
     * exactly, or valueOf throws.
     */
    private val tab: FlowTab = stateStore.get<String>("apps_tab")
        ?.let { raw -> FlowTab.valueOf(raw) }
        ?: FlowTab.MY_FLOWS
    private val uiStateFlow = MutableStateFlow(UiState())
    val uiState = uiStateFlow.asStateFlow()

    private var currentPage = 1
    private val loadMoreThrottle = ThrottleJob(4)
    private val refreshThrottle = ThrottleJob(2)

    private suspend fun fetchPage(loadMore: Boolean): Result<PagedWrapper<FlowItem>> {
        val endpoint = tab.apiKey()
        return if (endpoint == null) {
            // A null cursor asks for the first page.
            localDataSource.repository.getFlows(if (loadMore) nextCursor else null)
        } else {
            remoteDataSource.repository.getFlows(
                endpoint = endpoint,
                page = if (loadMore) currentPage else 1,
            )
        }
    }

    // ── Mapping ──────────────────────────────────────────────────

    private fun toItems(paginatedData: PagedWrapper<FlowItem>): List<AppViewItem> {
        // Tabs with an API key drop unsupported flows; the cursor tab keeps them.
        return paginatedData.data.orEmpty().map { flow ->
            val thumbnailUrl = flow.thumbnailUrl
            val isVideo = thumbnailUrl.isVideoThumbnail()

            // Video thumbnails start with no initial URL and stay marked as extracting until
            // loadFlowDetails picks them up.
            AppViewItem(
                id = flow.sqid,
                title = flow.name,
                description = flow.description,
                thumbnailUrl = thumbnailUrl,
                isSupported = SupportChecker.isSupported(
                    remoteFlow = flow,
                ),
                isThumbnailVideo = isVideo,
                initialThumbnailUrl = if (isVideo) null else thumbnailUrl,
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
                // The flag is set before launching, so repeated UiReady events start the MY_FLOWS
                // load only once.
                if (!flowsRequested && tab == FlowTab.MY_FLOWS) {
                    flowsRequested = true
                    viewModelScope.launch { loadMyFlows() }
                }

                // Runs on every UiReady while the list is still empty.
                if (uiStateFlow.value.data.isEmpty()) {
                    viewModelScope.launch { loadFirstPage() }
                }
            }

            UiAction.LoadMore -> {
                if (!loadMoreRequested) {
                    // No paging while the skeleton shows or the last page reported no more.
                    if (canLoadMore && !uiStateFlow.value.showSkeleton) {
                        loadMoreRequested = true
                        viewModelScope.launch { loadMoreFlows() }
                    }
                }
            }
        }
    }

    fun loadFlowDetails(appItems: List<Any?>) {
        val targets = appItems
            .filterIsInstance<AppViewItem>()
            .filter { it.isThumbnailVideo && it.isExtractingVideoFrame }

        targets.forEach { app ->
            val mediaUrl = app.thumbnailUrl.orEmpty()
            viewModelScope.launch { resolveVideoThumbnail(mediaUrl, app) }
            viewModelScope.launch { prefetchThumbnails(mediaUrl) }
        }
    }

    // ── Page load callback ───────────────────────────────────────

    fun onPageLoaded(page: Pagination?) {
        if (tab.apiKey() == null) {
            nextCursor = page?.nextCursor
            // Without a cursor the next request would refetch the first page, so paging stops.
            canLoadMore = page != null && page.hasMorePages && page.nextCursor != null
        } else {
            // Example: server page 3 makes the next request page 4; a null page gives page 2.
            currentPage = (page?.currentPage ?: 1) + 1
            canLoadMore = page != null && page.hasMorePages
        }
    }
}
