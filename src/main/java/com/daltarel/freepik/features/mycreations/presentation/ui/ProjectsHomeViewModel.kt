package com.daltarel.freepik.features.mycreations.presentation.ui

import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.ApiService
import unnamed.BaseViewModel
import unnamed.ComposeUtils
import unnamed.ContentTypeInfo
import unnamed.CreationJobStatusManager
import unnamed.CreationModel
import unnamed.CreationsFetcher
import unnamed.CreationsRepository
import unnamed.DispatcherProvider
import unnamed.EditorState2
import unnamed.FetchManager
import unnamed.FolderItem
import unnamed.FolderListMapper
import unnamed.FrameHolder
import unnamed.GenerationError
import unnamed.GenerationRequestBuilder
import unnamed.GetVideoAiModelsUseCase
import unnamed.HomeLoader
import unnamed.ImageGeneratorWrapperView
import unnamed.PremiumUseCase
import unnamed.ProjectPermissions
import unnamed.PromptMapper
import unnamed.ResultAssembler
import unnamed.RetryFetcher
import unnamed.SessionStore
import unnamed.SuspendingCallWrapper
import unnamed.UserProfileLoader

/**
 * ViewModel for the Projects Home screen managing folders, projects, and creations.
 *
 * Handles:
 * - Folder list display and navigation
 * - Creations tab with job status tracking
 * - Error handling and retry logic
 * - App navigation operations
 *
 * @param folderListMapper Maps folder list data
 * @param creationsRepository Repository for creation data
 * @param creationJobStatusManager Manager for job status tracking
 * @param apiService API service for backend calls
 * @param homeLoader Loader for home screen data
 * @param sessionStore Store for user session data
 * @param retryFetcher Component for retrying failed operations
 * @param fetchManager Manager for unified data fetching
 * @param dispatcherProvider Coroutine dispatcher provider
 * @param generationRequestBuilder Builder for generation requests
 * @param resultAssembler Assembler for result handling
 * @param getVideoAiModelsUseCase Use case for video AI models
 * @param userProfileLoader Loader for user profile data
 * @param frameHolder Holder for frame data
 * @param creationsFetcher Fetcher for creation data
 * @param suspendingCallWrapper Wrapper for suspending calls
 * @param fallbackHolder Fallback holder for frame data
 * @param promptMapper Mapper for prompt data
 * @param composeUtils Compose utilities
 * @param premiumUseCase Use case for premium status
 */
class ProjectsHomeViewModel(
    private val folderListMapper: FolderListMapper,
    private val creationsRepository: CreationsRepository,
    private val creationJobStatusManager: CreationJobStatusManager,
    private val apiService: ApiService,
    private val homeLoader: HomeLoader,
    private val sessionStore: SessionStore,
    private val retryFetcher: RetryFetcher,
    private val fetchManager: FetchManager,
    private val dispatcherProvider: DispatcherProvider,
    private val generationRequestBuilder: GenerationRequestBuilder,
    private val resultAssembler: ResultAssembler,
    private val getVideoAiModelsUseCase: GetVideoAiModelsUseCase,
    private val userProfileLoader: UserProfileLoader,
    private val frameHolder: FrameHolder,
    private val creationsFetcher: CreationsFetcher,
    private val suspendingCallWrapper: SuspendingCallWrapper,
    private val fallbackHolder: FrameHolder,
    private val promptMapper: PromptMapper,
    private val composeUtils: ComposeUtils,
    private val premiumUseCase: PremiumUseCase,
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
     * @property navigateToImageGenerator Navigation target for image generator
     * @property navigateToVideoGenerator Navigation target for video generator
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
        val navigateToImageGenerator: ImageGeneratorWrapperView? = null,
        val navigateToVideoGenerator: EditorState2? = null,
        val navigateToAppDetail: String? = null,
        val permissions: ProjectPermissions = ProjectPermissions(false, false, false, false, false),
    )

    // UI state using StateFlow for reactive state management
    private val uiState = MutableStateFlow(UiState())
    /**
     * Read-only view, so only this ViewModel can change the state.
     */
    val uiStateFlow: StateFlow<UiState> = uiState.asStateFlow()

    // Folders state using StateFlow for reactive state management
    private val foldersState = MutableStateFlow<List<FolderItem>?>(null)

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
     * A null folderId yields an empty list; the result is only applied
     * if folderId is still the current folder.
     */
    private suspend fun fetchFoldersFor(folderId: String?) {
        // Only the first page is fetched, and a null folder makes no request at all.
        val response = if (folderId != null) {
            retryFetcher.fetchPage(folderId, 1)
                .value
        } else {
            null
        }
        // A missing response and a missing item list both become an empty folder list.
        val folders = response?.items ?: emptyList()
        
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
        ).value
        // A null page or null items counts as having no video compositions.
        val hasVideos = videoList?.items?.isNotEmpty() == true
        
        // The same current-folder guard applies here, so a stale video check never changes the
        // flag for a different folder.
        if (folderId == currentFolderId) {
            hasVideoCompositionsState.value = hasVideos
        }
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
                    val deleted = creationsRepository.deleteCreation(event.creation.creationId.toString())
                    if (deleted) {
                        loadCreations(false)
                    } else {
                        // The error stays in state until SnackBarClosed clears it.
                        uiState.update { it.copy(error = ApiError.CancelledError(0)) }
                    }
                }
            }

            is Event.OnRetryCreation -> {
                // Creations that came from an app workflow with a non-blank id open the app detail
                // screen instead of being retried in place.
                val appId = event.creation.appWorkflow?.appId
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
            it.copy(
                navigateToImageGenerator = null,
                navigateToVideoGenerator = null,
                navigateToAppDetail = null,
            )
        }
    }
}
