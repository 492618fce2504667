package com.daltarel.freepik.features.mycreations.presentation.ui

import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.ApiError
import unnamed.BaseViewModel
import unnamed.CategoryItem
import unnamed.CellType
import unnamed.ContentTypeInfo
import unnamed.CreationModel
import unnamed.CreationsRepository
import unnamed.FetchManager
import unnamed.Folder
import unnamed.FoldersApi
import unnamed.FolderView
import unnamed.FoldersPage
import unnamed.GenerationError
import unnamed.NavigationTarget
import unnamed.HomeLoader
import unnamed.PremiumUseCase
import unnamed.ProjectPermissions
import unnamed.ResourceProvider
import unnamed.Result2

/**
 * ViewModel for the Projects Home screen managing folders, projects, and creations.
 *
 * Handles:
 * - Folder list display and navigation
 * - Creations tab with job status tracking
 * - Error handling and retry logic
 * - App navigation operations
 *
 * @param foldersApi Remote folder operations (the folder list of the current folder)
 * @param creationsRepository Repository for creation data
 * @param homeLoader Loader for home screen data
 * @param fetchManager Manager for unified data fetching
 * @param premiumUseCase Use case for premium status
 * @param resources Titles and icons of the navigation rows
 */
class ProjectsHomeViewModel(
    private val foldersApi: FoldersApi,
    val creationsRepository: CreationsRepository,
    private val homeLoader: HomeLoader,
    private val fetchManager: FetchManager,
    private val premiumUseCase: PremiumUseCase,
    private val resources: ResourceProvider,
) : BaseViewModel() {

    /**
     * UI state data class for the Projects Home screen.
     *
     * Represents the complete state of the UI including loading states, data lists,
     * error messages, and permissions.
     *
     * @property skeleton Whether to show skeleton loading UI
     * @property emptyView Whether the list is empty
     * @property error Generation error if any
     * @property dataList List of delegate adapter items to display
     * @property isRefreshing Whether data is being refreshed
     * @property scrollToTop Whether to scroll to top of list
     * @property navigateToAppDetail Navigation target for app detail page
     * @property permissions Project permissions object
     */
    data class UiState(
        val skeleton: Boolean = false,
        val emptyView: Boolean = false,
        val error: GenerationError? = null,
        val dataList: List<DelegateAdapterItem> = emptyList(),
        val isRefreshing: Boolean = false,
        val scrollToTop: Boolean = false,
        val navigateToAppDetail: String? = null,
        val permissions: ProjectPermissions = ProjectPermissions(false, false, false, false, false),
    )

    // UI state using StateFlow for reactive state management; the home's callback clears its scroll flag here
    val uiState = MutableStateFlow(UiState())
    /**
     * Read-only view, so only this ViewModel can change the state.
     */
    val uiStateFlow: StateFlow<UiState> = uiState.asStateFlow()

    // Folders state using StateFlow for reactive state management
    private val foldersState = MutableStateFlow<List<Folder>?>(null)

    /**
     * Stays false until the first video check for the current folder finishes.
     */
    private val hasVideoCompositionsState = MutableStateFlow(false)
    private var initJob: Job? = null
    private var observeJob: Job? = null
    private var refreshCreationsJob: Job? = null

    /**
     * Events that trigger user interactions or navigation in the Projects Home screen.
     */
    sealed interface Event {
        data object UiReady : Event
        data object SnackBarClosed : Event
        data object RestartData : Event
        data object RefreshData : Event
        data object OnFolderCreated : Event
        data class DeleteCreation(val creation: CreationModel) : Event
        data class OnRetryCreation(val creation: CreationModel) : Event
        data object RefreshCreations : Event
    }

    init {
        initJob?.cancel()
        initJob = viewModelScope.launch {
            loadInitialData()
        }
        viewModelScope.launch {
            loadPermissions()
        }
        observeJob?.cancel()
        observeJob = viewModelScope.launch {
            startObservingCreations()
        }
    }

    /**
     * Only the tracked jobs are cancelled here; the untracked launches end when viewModelScope is
     * cancelled as the ViewModel is cleared.
     */
    override fun onCleared() {
        initJob?.cancel()
        initJob = null
        observeJob?.cancel()
        refreshCreationsJob?.cancel()
        super.onCleared()
    }

    /**
     * Kotlin runs this initializer after the init block above, because property initializers and
     * init blocks run in declaration order.
     */
    private var currentFolderId: String? = null

    /**
     * Fetch folders for a given folderId and update foldersState.
     * A null folderId is the top level: the user's own folders. The result is only applied
     * if folderId is still the current folder.
     */
    private suspend fun fetchFoldersFor(folderId: String?) {
        // Only the first page is fetched.
        val response = if (folderId != null) {
            foldersApi.fetchFolderPage(folderId, "", 1) as? FoldersPage
        } else {
            foldersApi.fetchAllFolders() as? FoldersPage
        }
        // A missing response and a missing item list both become an empty folder list.
        val folders = response?.folders ?: emptyList()
        
        // Results are applied only if the folder is still current, so a slow fetch for a folder
        // the user has left cannot overwrite the newer folder's list.
        if (folderId == currentFolderId) {
            foldersState.value = folders
        }
    }

    /**
     * Fetch video projects for a given folderId and update hasVideoCompositionsState.
     * A null folderId is queried as an empty string; the result is only applied
     * if folderId is still the current folder.
     */
    private suspend fun fetchHasVideoCompositionsFor(folderId: String?) {
        // Unlike the folder fetch, a null folder still makes a request here, using an empty string
        // as the id.
        val safeFolderId = folderId ?: ""
        
        val videoList = fetchManager.fetchVideoCompositions(
            pageIndex = 1,
            type = ContentTypeInfo.VIDEO_EDITOR.value,
            folderId = safeFolderId
        ).let { (it as? Result2.Success)?.value }
        // A null page or null items counts as having no video compositions.
        val hasVideos = videoList?.data?.isNotEmpty() == true
        
        // The same current-folder guard applies here, so a stale video check never changes the
        // flag for a different folder.
        if (folderId == currentFolderId) {
            hasVideoCompositionsState.value = hasVideos
        }
    }

    /** First load: the current folder's folders and video check, then the creations. */
    private suspend fun loadInitialData() {
        uiState.update { it.copy(skeleton = true) }
        fetchFoldersFor(currentFolderId)
        fetchHasVideoCompositionsFor(currentFolderId)
        loadMyCreations(false)
    }

    private suspend fun loadPermissions() {
        val permissions = premiumUseCase()
        uiState.update { it.copy(permissions = permissions) }
    }

    /** The skeleton shows while the folders are not loaded (null); an empty list shows the empty view. */
    private suspend fun startObservingCreations() {
        combine(foldersState, hasVideoCompositionsState) { folders, hasVideos -> folders to hasVideos }
            .collect { (folders, hasVideos) ->
                uiState.update {
                    it.copy(
                        skeleton = folders == null,
                        emptyView = folders?.isEmpty() == true && !hasVideos,
                        dataList = categoryRows(hasVideos) + folders.orEmpty().map { folder -> folder.toFolderView() },
                    )
                }
            }
    }

    /**
     * The navigation rows over the folders, as FolderListMapper.buildItems puts them: history, my
     * uploads, video compositions (only when there are some), trash; the first rounds its top, the last its bottom.
     */
    private fun categoryRows(hasVideos: Boolean): List<CategoryItem> {
        val targets = listOfNotNull(NavigationTarget.HISTORY, NavigationTarget.MY_UPLOADS,
            NavigationTarget.VIDEO_COMPOSITIONS.takeIf { hasVideos }, NavigationTarget.TRASH)
        return targets.mapIndexed { i, target ->
            CategoryItem(target, resources.getStringByKey(target.titleKey()),
                resources.resources.getIdentifier(target.iconName(), "drawable", resources.packageName),
                when (i) { 0 -> CellType.TOP; targets.lastIndex -> CellType.BOTTOM; else -> CellType.MIDDLE })
        }
    }

    /** The adapter-item form of a folder, as the folder rows draw it. */
    private fun Folder.toFolderView() = FolderView(
        id, name, reference, userId, parentId, parentReference, createdAt, updatedAt, deletedAt,
        isPublic, totalFiles, totalFolders, type, shared, isSelected = false, showOptionsButton = true,
    )

    /** [refreshing] shows the pull-to-refresh indicator while the creations reload. */
    private suspend fun loadMyCreations(refreshing: Boolean) {
        uiState.update { it.copy(isRefreshing = refreshing, error = null) }
        creationsRepository.refresh()
        uiState.update { it.copy(isRefreshing = false, scrollToTop = refreshing) }
    }

    private suspend fun onFolderCreated() {
        uiState.update { it.copy(isRefreshing = true) }
        reload()
    }

    private suspend fun retryCreation(creation: CreationModel) {
        if (creationsRepository.retryCreation(creation.id)) {
            refreshCreations()
        } else {
            uiState.update { it.copy(error = ApiError.CancelledError()) }
        }
    }

    private suspend fun refreshCreations() {
        creationsRepository.refresh()
    }

    /**
     * Launches loading of the creations list.
     */
    private fun loadCreations(restart: Boolean) {
        // Each call starts a separate coroutine that is not tracked, and earlier loads keep
        // running.
        viewModelScope.launch {
            loadMyCreations(restart)
        }
    }

    suspend fun reload() {
        // Null marks the folders as not loaded, as distinct from an empty list, while the refetch
        // runs.
        foldersState.value = null
        fetchFoldersFor(currentFolderId)
        homeLoader.load()
        // The refreshing flag is cleared only after both the folder fetch and the home load have
        // finished.
        uiState.update { it.copy(isRefreshing = false) }
    }

    fun onEvent(event: Event) {
        when (event) {
            Event.UiReady -> {}
            Event.SnackBarClosed -> {
                uiState.update { it.copy(error = null) }
            }
            Event.RestartData -> loadCreations(false)
            Event.RefreshData -> loadCreations(true)
            Event.OnFolderCreated -> viewModelScope.launch { onFolderCreated() }
            is Event.DeleteCreation -> {
                viewModelScope.launch {
                    val deleted = creationsRepository.deleteCreation(event.creation.id.toString())
                    if (deleted) {
                        loadCreations(false)
                    } else {
                        // The error stays in state until SnackBarClosed clears it.
                        uiState.update { it.copy(error = ApiError.CancelledError()) }
                    }
                }
            }

            is Event.OnRetryCreation -> {
                // Creations that came from an app workflow with a non-blank id open the app detail
                // screen instead of being retried in place.
                val appId = event.creation.appWorkflow?.appSqid
                if (!appId.isNullOrBlank()) {
                    uiState.update { it.copy(navigateToAppDetail = appId) }
                } else {
                    viewModelScope.launch { retryCreation(event.creation) }
                }
            }

            Event.RefreshCreations -> {
                // Skip if a refresh is already running
                if (refreshCreationsJob?.isActive == true) {
                    return
                }
                
                refreshCreationsJob = viewModelScope.launch {
                    refreshCreations()
                }
            }
        }
    }

    /**
     * Navigation targets stay in the StateFlow until this runs, so a new collector would see the
     * same target again if it were never cleared.
     */
    fun clearNavigation() {
        uiState.update {
            it.copy(navigateToAppDetail = null)
        }
    }
}
