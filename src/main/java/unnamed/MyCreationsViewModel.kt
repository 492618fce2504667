/*
 * Drives a screen that lists the user's creations. UI events enter through onEvent and change
 * filter fields or the UiState flow. Most of them end in loadMyCreations, which builds tag
 * parameters, fetches one page and hands it to the list builder before publishing it. Two
 * coroutines started at construction follow the selected project: one fills the custom tag
 * options, the other reloads the list when the project changes. Selection lives in selectedIds and
 * is reapplied to the adapter items after each change. Tags are cached per project and shared by
 * the filter options and the status-filter parameters.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Of the collaborators, the list flow shown here uses searchUseCase, creationMapper,
 * creationsCache, creationsRepository, flowRepository and tagsApi, and context only for the shared
 * preferences that hold the column count and date grouping.
 */
internal class MyCreationsViewModel(
    private val context: Context,
    private val creationMapper: CreationListBuilder,
    private val sharedPrefs: DeletionPoller,
    private val tagRepository: CreationJobStatusManager,
    private val creationsCache: CreationsLocalDataSource,
    private val searchUseCase: ResourceSearchUseCase,
    internal val requestBuilder: GenerationRequestBuilder,
    internal val resultAssembler: ResultAssembler,
    internal val videoAiModelsUseCase: GetVideoAiModelsUseCase,
    internal val userProfileLoader: UserProfileLoader,
    /** The image generator's custom models (styles, effects, characters, products) a retried image creation reopens with. */
    internal val frameHolder: TextToImageRepositoryImpl,
    private val creationsFetcher: CreationsFetcher,
    private val suspendingCallWrapper: SuspendingCallWrapper,
    private val secondFrameHolder: FrameHolder,
    private val promptMapper: PromptMapper,
    internal val composeUtils: Any?,
    private val flowRepository: SelectedFolderDao,
    private val analytics: AnalyticsTracking,
    internal val creationsRepository: MyCreationsRepository,
    private val tagsApi: FreepikApi,
) : BaseViewModel() {

    /**
     * Holds the filter-options lookup started at construction; onCleared cancels it, and
     * viewModelScope itself is cancelled when the view model is cleared.
     */
    private var observeJob: Job? = null
    private var projectJob: Job? = null
    /**
     * Only one page load runs at a time: each loadMyCreations call cancels the job held here, and
     * LoadMorePageRequest checks it so scrolling does not stack page requests.
     */
    private var loadJob: Job? = null
    private var resumeJob: Job? = null
    /**
     * Project reference from the selected-folder flow, set on every distinct emission; while it is
     * null, resolveSearchId reads the flow once instead.
     */
    private var searchId: String? = null
    private var isSearchPending: Boolean = false
    /**
     * Gallery type read from the screen's bundle; when it is null the tabs are shown.
     */
    private var galleryType: GalleryType? = null
    /**
     * Active type filter; it starts as galleryType and then follows FilterSelected.
     */
    private var selectedType: GalleryType? = null
    /**
     * When set, this wins over selectedType in the type sent with a page request.
     */
    private var selectedFileType: String? = null
    private var searchQuery: String? = null
    /**
     * Page counter starting at 1: reset on first loads, raised for the next page and lowered again
     * when a next page fails.
     */
    private var currentPage: Int = 1
    /**
     * Maps a project reference to its tags; only successful fetches are stored, so a failed
     * project is fetched again on the next call.
     */
    private val tagCache: LinkedHashMap<String, List<UserTag>> = LinkedHashMap()
    private var tagFilterParams: TagFilterParams = TagFilterParams()
    /**
     * Insertion-ordered ids of selected creations; the adapter items' selection flags are rebuilt
     * from this set, and its size is published as selectedCreationsCount.
     */
    internal val selectedIds: LinkedHashSet<Long> = LinkedHashSet()
    val uiState: StateFlow<UiState>
    internal val _uiState: MutableStateFlow<UiState> = MutableStateFlow(UiState())

    init {
        // Assigned before the coroutines start, so uiState is ready when they first update
        // _uiState.
        uiState = _uiState.asStateFlow()
        observeJob?.cancel()
        // The filter options load once here; the project watcher launched next keeps running and
        // repeats the lookup on each later project change.
        observeJob = viewModelScope.launch {
            observeCreationFilters()
        }
        projectJob?.cancel()
        projectJob = viewModelScope.launch {
            startObservingSelectedProject()
        }
    }
    /**
     * Every screen interaction reaches the view model as one of these events, handled in onEvent.
     */
    sealed interface UiEvent {
        /**
         * Carries the screen arguments, from which the gallery type is read before the first load.
         */
        data class UiReady(
            val bundle: Bundle?,
        ) : UiEvent
        
        data object SnackBarClosed : UiEvent
        
        data object RestartData : UiEvent
        
        /**
         * Ignored while a page load is still running.
         */
        data object LoadMorePageRequest : UiEvent
        
        /**
         * Both values null means no type filter.
         */
        data class FilterSelected(
            val type: GalleryType? = null,
            val fileType: String? = null,
        ) : UiEvent
        
        data class SearchCreation(
            val query: String?,
        ) : UiEvent
        
        data class DeleteCreation(
            val creation: CreationView,
        ) : UiEvent
        
        data class CreationLongClick(
            val creation: CreationView,
        ) : UiEvent
        
        data class CreationClickInMultiSelection(
            val creation: CreationView,
        ) : UiEvent
        
        data object CancelMultiSelection : UiEvent
        
        data object DeleteSelectedCreations : UiEvent
        
        /**
         * Creations with a non-blank app name navigate to that app's detail; the rest are retried
         * in place.
         */
        data class OnRetryCreation(
            val creation: CreationView,
        ) : UiEvent
        
        /**
         * Ids as recorded in lastDeletedIds by a delete.
         */
        data class UndoDelete(
            val ids: List<Long>,
        ) : UiEvent
        
        /**
         * A count of 1 switches the items to list mode.
         */
        data class ColumnSelected(
            val count: Int,
        ) : UiEvent
        
        data class DateRangeSelected(
            val range: DateRange,
        ) : UiEvent
        
        /**
         * Null clears the status filter, while NO_STATUS excludes every default status tag.
         */
        data class StatusFilterSelected(
            val status: CreationStatus?,
        ) : UiEvent
        
        data class TagsFilterSelected(
            val tagIds: Set<Long>,
        ) : UiEvent
        
        data object Resumed : UiEvent
        data object ToggleFavoritesFilter : UiEvent
        
        data class GroupByDateChanged(
            val enabled: Boolean,
        ) : UiEvent
        
        /**
         * Toggles every creation under one date header at once.
         */
        data class SelectAllInDate(
            val header: CreationDateHeader,
        ) : UiEvent
        
    }

    // ── UI State ─────────────────────────────────────────────────────────────────

    data class UiState(
        val skeleton: Boolean = false,
        val emptyView: Boolean = false,
        val showTabs: Boolean = false,
        val error: ApiError? = null,
        val deleteSuccess: Boolean = false,
        val lastDeletedIds: List<Long> = emptyList(),
        val listAdapter: List<DelegateAdapterItem> = emptyList(),
        val isMultiSelectionMode: Boolean = false,
        val selectedCreationsCount: Int = 0,
        val columnCount: Int = 2,
        val dateRange: DateRange = DateRange.All,
        val statusFilter: CreationStatus? = null,
        val tagFilterIds: Set<Long> = emptySet(),
        val customTags: List<UserTag> = emptyList(),
        val showFavoritesOnly: Boolean = false,
        val groupByDate: Boolean = false,
        val navigateToImageGenerator: ImageGeneratorWrapperView? = null,
        val navigateToVideoGenerator: CreationDetails? = null,
        val navigateToAppDetail: String? = null,
    )

    /**
     * A null list sends no filter; the builder turns empty lists into null.
     */
    internal data class TagFilterParams(
        val tags: List<Long>? = null,
        val excludeTags: List<Long>? = null,
    )
    /**
     * With tags [5, 9], no items and pagination reporting more pages, the check is true and
     * loadMyCreations moves to the next page instead of showing the empty one; with one tag or
     * none, an empty page is shown as it is.
     */
    companion object {
        // An empty page for a multi-tag filter while more pages remain means the next page must be requested.
        private fun PageData.hasMorePages(params: TagFilterParams): Boolean = items.isEmpty() && (params.tags?.size ?: 0) > 1 && pagination?.hasMorePages == true
        
    }

    // ── Lifecycle ────────────────────────────────────────────────────────────────

    override fun onCleared() {
        observeJob?.cancel()
        observeJob = null
        super.onCleared()
    }

    /**
     * The navigation fields act as one-shot requests; clearing them stops a re-collected state
     * from navigating again.
     */
    fun resetState() {
        _uiState.update { state -> state.copy(navigateToImageGenerator = null, navigateToVideoGenerator = null, navigateToAppDetail = null) }
    }

    // ── State helpers ────────────────────────────────────────────────────────────

    private fun setError(error: ApiError) {
        // The current list stays on screen with the error; the empty view shows only if nothing
        // was loaded.
        _uiState.update { state ->
            state.copy(skeleton = false, emptyView = uiState.value.listAdapter.isEmpty(), error = error)
        }
    }

    /**
     * Clears any earlier error and brings the published count back in line with selectedIds.
     */
    private fun setItems(list: List<DelegateAdapterItem>) {
        _uiState.update { state ->
            state.copy(skeleton = false, emptyView = list.isEmpty(), error = null, listAdapter = list, selectedCreationsCount = selectedIds.size)
        }
    }

    /**
     * searchId wins; otherwise the flow's first value is used, giving null if that selection is
     * null or the flow ends without emitting.
     */
    private suspend fun resolveSearchId(): String? = searchId ?: flowRepository.observeSelected().firstOrNull()?.reference

    private suspend fun fetchTagsCached(project: String): List<UserTag>? {
        // A cached entry, even an empty list, is returned without a network call.
        tagCache[project]?.let { return it }
        return try {
            tagsApi.getProjectTags(project).data.orEmpty()
                .map { ProjectTagMapper.toDomain(it, project) }
                .also { tagCache[project] = it }
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }

    /**
     * For example, with no status and tag filter {3} the tags are [3]. With a status but no
     * project or tag map, the status is dropped and only [3] is sent. A status whose tag id is 12
     * gives [3, 12], and NO_STATUS keeps [3] and excludes every default tag id.
     */
    private suspend fun buildTagFilterParams(): TagFilterParams {
        val userTagIds = uiState.value.tagFilterIds.toList()
        val status = uiState.value.statusFilter

        if (status == null) {
            return TagFilterParams(tags = userTagIds.takeIf { it.isNotEmpty() })
        }

        val resolvedProject = resolveSearchId() ?: return TagFilterParams(tags = userTagIds.takeIf { it.isNotEmpty() })
        val tagIdMap = fetchTagIdMap(resolvedProject) ?: return TagFilterParams(tags = userTagIds.takeIf { it.isNotEmpty() })

        return if (status != CreationStatus.NO_STATUS) {
            // A status with no matching default tag gives null here, which listOfNotNull drops,
            // leaving the user tags alone.
            val statusTagId = tagIdMap[status.apiValue()]
            val combined = userTagIds + listOfNotNull(statusTagId)
            TagFilterParams(tags = combined.takeIf { it.isNotEmpty() })
        } else {
            TagFilterParams(
                tags = userTagIds.takeIf { it.isNotEmpty() },
                excludeTags = tagIdMap.values.toList().takeIf { it.isNotEmpty() },
            )
        }
    }

    private suspend fun fetchTagIdMap(project: String): Map<String, Long>? {
        val tags = fetchTagsCached(project) ?: return null
        // Only default tags count; each name is normalised through apiValueOf and apiValue so the
        // keys match the status.apiValue() lookups. If two tags map to the same key, associate
        // keeps the later one.
        return tags.filter { it.isDefault }.associate { CreationStatus.apiValueOf(it.name).apiValue() to it.id }
    }

    /** Moves one creation to the trash, as the multi-selection delete does for several. */
    private suspend fun deleteCreation(creation: CreationView) {
        // On success, lastDeletedIds keeps the id for a later UndoDelete and the list reloads from
        // page 1; a failure reports a generic coded error and leaves the list as it is.
        if (creationsRepository.deleteCreations(listOf(creation.id))) {
            _uiState.update { state -> state.copy(deleteSuccess = true, lastDeletedIds = listOf(creation.id)) }
            loadMyCreations(isFirstTime = true)
        } else {
            setError(ApiError.Coded(0))
        }
    }

    /** Takes deleted creations back out of the trash and reloads the list. */
    private suspend fun undoDelete(ids: List<Long>) {
        // A failed restore reports the same generic error as a failed delete.
        if (creationsRepository.restoreCreations(ids)) loadMyCreations(isFirstTime = true) else setError(ApiError.Coded(0))
    }

    /**
     * The selected project is followed for the whole life of the view model: the first emission
     * only records it, a later change of project reloads the list and its tags.
     */
    private suspend fun startObservingSelectedProject() {
        var isFirst = true
        // distinctUntilChanged stops repeated emissions of the same project from reloading, and
        // searchId is set before the reload so the new project's tags are used.
        flowRepository.observeSelected().map { it?.reference }.distinctUntilChanged().collect { reference ->
            searchId = reference
            if (isFirst) {
                isFirst = false
            } else {
                // The options are refreshed, suspending, before the load is launched on its own
                // job.
                observeCreationFilters()
                loadMyCreations(true)
            }
        }
    }

    /** The tag filter offers the project's own tags, the default status tags left out. */
    private suspend fun observeCreationFilters() {
        // Without a project or its tags, the offered options stay as they were.
        val project = resolveSearchId() ?: return
        val tags = fetchTagsCached(project) ?: return
        _uiState.update { state -> state.copy(customTags = tags.filterNot { it.isDefault }) }
    }

    /** Back on screen, the tag filter options are read again (a failed lookup is retried). */
    private suspend fun onResumed() {
        observeCreationFilters()
    }

    /**
     * Re-marks the items already shown against selectedIds, without fetching.
     */
    private fun buildSelectedItems(): List<DelegateAdapterItem> = CreationListBuilder.markSelected(uiState.value.listAdapter, selectedIds)

    // ── Data loading ─────────────────────────────────────────────────────────────
    internal fun loadMyCreations(isFirstTime: Boolean) {
        // Cancelling first keeps a stale page from publishing over a newer filter.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // A first load restarts at page 1 with an empty list, so the builder does not merge
            // onto old items; the skeleton is not turned on here.
            if (isFirstTime) {
                currentPage = 1
                _uiState.update { state ->
                    state.copy(emptyView = false, listAdapter = emptyList())
                }
            }

            // Rebuilt on every load because the status tag ids depend on the current project.
            val params = buildTagFilterParams()
            tagFilterParams = params

            val tags = params.tags
            val excludeTags = params.excludeTags
            // For example, fileType "video" wins over a Photo filter; Photo alone gives "image",
            // and no type gives null, sent as an empty string.
            val type = selectedFileType ?: when (selectedType) {
                GalleryType.Photo -> "image"
                GalleryType.Video -> "video"
                else -> null
            }
            // An empty query counts as no search.
            val query = searchQuery.takeIf { !it.isNullOrEmpty() }
            val state = uiState.value
            val dateRange = state.dateRange
            // Favourites-only has no filter in the files listing, so it is not sent.
            val pageResult = searchUseCase.fetchFilteredResources(
                page = currentPage,
                includeTags = tags?.map { it.toString() },
                exclude = excludeTags,
                originalType = type.orEmpty(),
                query = query,
                dateRange = dateRange,
            )
            pageResult
                .onSuccess {
                    if (!it.hasMorePages(params)) {
                        // Each page is stored in the local cache before it is built into items.
                        creationsCache.insertAll(ArrayList(it.items))
                        val viewState = uiState.value
                        // The builder receives the items already shown, the page number through
                        // totalCreationsCount, and null instead of an empty selection; list mode
                        // is one column.
                        val updatedList = creationMapper.buildItems(
                            p = it,
                            currentAdapterItems = viewState.listAdapter,
                            selectedFilter = selectedType,
                            totalCreationsCount = currentPage,
                            selectedIds = selectedIds.takeIf { it.isNotEmpty() },
                            // Date headers are what the builder's filterFailed flag adds.
                            filterFailed = viewState.groupByDate,
                            isSelectionMode = viewState.columnCount == 1,
                        )
                        setItems(updatedList)
                    } else {
                        // The skeleton only covers an empty screen, so skipping empty pages on a
                        // filled list keeps the shown items visible.
                        if (uiState.value.listAdapter.isEmpty()) {
                            _uiState.update { state -> state.copy(skeleton = true) }
                        }
                        // The next page is requested as a continuation with isFirstTime false, so
                        // the items and page count already built are kept.
                        currentPage++
                        loadMyCreations(false)
                    }
                }
                .onFailure {
                    // A failed next page is requested again on the next scroll.
                    if (!isFirstTime) currentPage--
                    setError(it)
                }
        }
    }

    // ── Event dispatcher ─────────────────────────────────────────────────────────

    fun onEvent(event: UiEvent) {
        // Runs on the caller's thread; suspending work is launched on viewModelScope.
        when (event) {
            is UiEvent.UiReady -> {
                val bundle = event.bundle
                // From API 33 the typed getParcelable is used; older versions read an untyped
                // parcelable and cast it, so any other type becomes null.
                val resolvedType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle?.getParcelable("freepik:gallery_type", GalleryType::class.java)
                } else {
                    bundle?.getParcelable<Parcelable>("freepik:gallery_type") as? GalleryType
                }
                galleryType = resolvedType
                selectedType = resolvedType
                // Preferences default to two columns and no date grouping.
                val prefs = context.getSharedPreferences("general_prefs", Context.MODE_PRIVATE)
                val colCount = prefs.getInt("grid_column_count", 2)
                val groupByDate = prefs.getBoolean("group_by_date", false)
                // Tabs appear only when the screen was opened without a gallery type.
                _uiState.update { state -> state.copy(skeleton = true, emptyView = false, showTabs = galleryType == null, columnCount = colCount, groupByDate = groupByDate) }
                loadMyCreations(true)
            }
            is UiEvent.SnackBarClosed -> _uiState.update { state -> state.copy(error = null) }
            is UiEvent.RestartData -> loadMyCreations(true)
            is UiEvent.LoadMorePageRequest -> {
                val activeJob = loadJob
                // For example, on page 2 with no load running, page 3 is requested; during a load
                // the event is dropped and the page is left unchanged.
                if (activeJob == null || !activeJob.isActive) {
                    currentPage++
                    loadMyCreations(false)
                }
            }
            is UiEvent.FilterSelected -> {
                // Choosing the same filter again does not reload.
                if (selectedType != event.type || selectedFileType != event.fileType) {
                    selectedType = event.type
                    selectedFileType = event.fileType
                    loadMyCreations(true)
                }
            }
            is UiEvent.SearchCreation -> {
                // Every search reloads from page 1, even with an unchanged query.
                searchQuery = event.query
                loadMyCreations(true)
            }
            is UiEvent.Resumed -> {
                resumeJob?.cancel()
                resumeJob = viewModelScope.launch { onResumed() }
            }
            is UiEvent.DateRangeSelected -> {
                // The date range reloads even when the same range is chosen again.
                _uiState.update { state -> state.copy(dateRange = event.range) }
                loadMyCreations(isFirstTime = true)
            }
            is UiEvent.StatusFilterSelected -> {
                if (uiState.value.statusFilter != event.status) {
                    _uiState.update { state -> state.copy(statusFilter = event.status) }
                    loadMyCreations(isFirstTime = true)
                }
            }
            is UiEvent.TagsFilterSelected -> {
                // Sets compare by content, so the same ids in another order do not reload.
                if (uiState.value.tagFilterIds != event.tagIds) {
                    _uiState.update { state -> state.copy(tagFilterIds = event.tagIds) }
                    loadMyCreations(true)
                }
            }
            is UiEvent.ColumnSelected -> {
                val count = event.count
                // The column count is saved and the items are re-flagged for list mode in place,
                // without fetching.
                context.getSharedPreferences("general_prefs", Context.MODE_PRIVATE).edit().putInt("grid_column_count", count).apply()
                val updatedList = CreationListBuilder.applySelectionMode(uiState.value.listAdapter, count == 1)
                _uiState.update { state -> state.copy(listAdapter = updatedList, columnCount = count) }
            }
            is UiEvent.UndoDelete -> viewModelScope.launch { undoDelete(event.ids) }
            is UiEvent.OnRetryCreation -> {
                // A blank app name is treated as none.
                val appName = event.creation.appWorkflow?.appName?.takeIf(String::isNotBlank)
                if (appName != null) {
                    _uiState.update { state -> state.copy(navigateToAppDetail = appName) }
                } else {
                    viewModelScope.launch { retryCreation(event.creation) }
                }
            }
            is UiEvent.DeleteSelectedCreations -> viewModelScope.launch { deleteSelectedCreations() }
            is UiEvent.CancelMultiSelection -> {
                selectedIds.clear()
                val updatedList = buildSelectedItems()
                _uiState.update { state ->
                    state.copy(listAdapter = updatedList, isMultiSelectionMode = false, selectedCreationsCount = 0)
                }
            }
            is UiEvent.CreationClickInMultiSelection -> {
                val creation = event.creation
                // Creations still in the STARTED status cannot be selected.
                if (creation.status != LayoutMode.STARTED) {
                    val toggleId = creation.id
                    // The toggle follows the item's own isSelected flag, then the set rebuilds
                    // every flag.
                    if (creation.isSelected) selectedIds.remove(toggleId) else selectedIds.add(toggleId)
                    val updatedList = buildSelectedItems()
                    // Deselecting the last creation leaves multi-selection mode.
                    if (selectedIds.isEmpty()) {
                        _uiState.update { state ->
                            state.copy(listAdapter = updatedList, isMultiSelectionMode = false, selectedCreationsCount = 0)
                        }
                    } else {
                        _uiState.update { state -> state.copy(listAdapter = updatedList, selectedCreationsCount = selectedIds.size) }
                    }
                }
            }
            is UiEvent.CreationLongClick -> {
                val creation = event.creation
                if (creation.status != LayoutMode.STARTED) {
                    selectedIds.add(creation.id)
                    val updatedList = buildSelectedItems()
                    _uiState.update { state ->
                        state.copy(listAdapter = updatedList, isMultiSelectionMode = true, selectedCreationsCount = selectedIds.size)
                    }
                }
            }
            is UiEvent.DeleteCreation -> viewModelScope.launch { deleteCreation(event.creation) }
            is UiEvent.ToggleFavoritesFilter -> {
                // Flips the favourites flag and reloads from page 1.
                _uiState.update { state -> state.copy(showFavoritesOnly = !state.showFavoritesOnly) }
                loadMyCreations(isFirstTime = true)
            }
            is UiEvent.GroupByDateChanged -> {
                val enabled = event.enabled
                // The grouping is rebuilt from the items already loaded, without fetching;
                // selection is reapplied from selectedIds and an empty placeholder is kept through
                // hasEmpty.
                context.getSharedPreferences("general_prefs", Context.MODE_PRIVATE).edit().putBoolean("group_by_date", enabled).apply()
                val currentList = uiState.value.listAdapter
                val isListMode = uiState.value.columnCount == 1
                val creations = CreationListBuilder.extractCreations(currentList).map {
                    it.copy(isSelected = selectedIds.contains(it.id))
                }
                val hasEmpty = currentList.any { it is EmptyDelegateItem }
                val grouped = creationMapper.groupByDate(creations, enabled, hasEmpty)
                val updatedList = CreationListBuilder.applySelectionMode(grouped, isListMode)
                _uiState.update { state -> state.copy(listAdapter = updatedList, groupByDate = enabled) }
            }
            is UiEvent.SelectAllInDate -> {
                val header = event.header
                // For example, with two of three creations under a header selected, allSelected is
                // false and all three are added; once all are selected, a second tap removes them.
                if (!header.allSelected) {
                    selectedIds.addAll(header.creationIds)
                } else {
                    selectedIds.removeAll(header.creationIds.toSet())
                }
                // Multi-selection mode stays on only while some id remains selected.
                _uiState.update { state ->
                    state.copy(
                        listAdapter = CreationListBuilder.markSelected(state.listAdapter, selectedIds),
                        isMultiSelectionMode = selectedIds.isNotEmpty(),
                        selectedCreationsCount = selectedIds.size,
                    )
                }
            }
        }
    }
}

/**
 * Runs the action only for Success and returns the receiver so onFailure can follow; being inline,
 * the action's body runs in the calling coroutine.
 */
private inline fun <T> Result2<T>.onSuccess(action: (T) -> Unit): Result2<T> {
    if (this is Result2.Success) action(value)
    return this
}

/**
 * Counterpart of onSuccess that passes the ApiError of a Failure to the action.
 */
private inline fun <T> Result2<T>.onFailure(action: (ApiError) -> Unit): Result2<T> {
    if (this is Result2.Failure) action(value)
    return this
}
