/*
 * Backs the create screen with a single UiState flow. The loader, the creations refresh and error
 * handling all write into it, driven by CreateAction values from the UI. UiReady marks the UI
 * ready and starts the loader. RefreshCreations checks that readiness before it reloads creations
 * and rebuilds the list from the stored aiHome. Separately, every debounced change of the session
 * user triggers an upload access check. Three Job fields let each kind of work be cancelled or
 * deduplicated, and onCleared cancels all of them.
 */
package com.daltarel.freepik.features.create.presentation.ui

import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.AiRemoteDataSource
import unnamed.AnalyticsTracker
import unnamed.ApiError
import unnamed.BaseViewModel
import unnamed.ContentItem
import unnamed.ContentRepository
import unnamed.ContentTypeInfo
import unnamed.CreationView
import unnamed.MyCreationsRepository
import unnamed.ToolLaunchRequest
import unnamed.UploadRepository
import unnamed.UseCaseCategorySection
import unnamed.UseCaseView
import unnamed.ResourceProvider
import unnamed.UseCaseViewMapper
import unnamed.AiHomeState
import kotlinx.coroutines.flow.debounce
import session.UserSession

class CreateFragmentViewModel(
    internal val creationsRepository: MyCreationsRepository,
    private val userSession: UserSession,
    private val uploadRepository: UploadRepository,
    internal val dataSource: AiRemoteDataSource,
    private val analytics: AnalyticsTracker,
    private val resourceProvider: ResourceProvider,
    internal val useCaseMapper: UseCaseViewMapper,
    // The AI tools of the service, for the tab's tools row.
    internal val aiTools: ContentRepository,
) : BaseViewModel() {

    // ─── State ───────────────────────────────────────────────────────────────

    internal val _uiState = MutableStateFlow(UiState())
    /**
     * Read-only view of _uiState for observers; writes go through _uiState, including those made
     * by loadHome from outside the class body.
     */
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    private var jobsCoroutine: Job? = null

    private var loadingDataCoroutine: Job? = null

    /**
     * Holds the running creations refresh; RefreshCreations checks isActive on it, so a second
     * request while one is in flight is dropped.
     */
    private var refreshCoroutine: Job? = null

    /**
     * Written by loadHome from the home's categories, keeping only those with both an id and a
     * title; read back through categories.
     */
    var loadedUseCaseCategories: List<UseCaseCategorySection> = emptyList()

    /**
     * The last loaded creations; loadHome places them ahead of the use cases in the list's rows.
     */
    var creations: List<CreationView> = emptyList()

    /** The last home the loader received; a creations refresh rebuilds the list from it. */
    internal var aiHome: AiHomeState? = null


    // ─── Lifecycle ───────────────────────────────────────────────────────────

    internal var isUiReady = false

    init {
        jobsCoroutine?.cancel()
        // Session changes are debounced by 500 ms, so a burst of changes leads to one access
        // check; collection lasts until viewModelScope is cancelled.
        jobsCoroutine = viewModelScope.launch {
            userSession.user
                .debounce(500L)
                .collect { checkUploadAccess() }
        }
    }

    // ─── Actions from UI ─────────────────────────────────────────────────────

    fun onAction(action: CreateAction) {
        when (action) {
            is CreateAction.UiReady -> {
                isUiReady = true
                // Cancelling first means a second UiReady restarts the load instead of running two
                // loaders side by side.
                loadingDataCoroutine?.cancel()
                loadingDataCoroutine = viewModelScope.launch {
                    // The loader receives the launched coroutine's scope, so coroutines it starts
                    // there are children of loadingDataCoroutine and are cancelled with it.
                    UiReadyLoader(this@CreateFragmentViewModel).load(this)
                }
            }

            is CreateAction.HandleUseCase -> {
                _uiState.update {
                    it.copy(pendingUseCase = action.useCaseView)
                }
            }

            CreateAction.RefreshCreations -> {
                // Ignored before UiReady and while a refresh is running; a Job that has completed
                // or been cancelled reports isActive false, so a new refresh may then start.
                if (isUiReady && (refreshCoroutine?.isActive != true)) {
                    refreshCoroutine = viewModelScope.launch {
                        creations = UiReadyLoader(this@CreateFragmentViewModel).loadCreations()
                        // Rebuilds the state from the stored home, so new creations appear without
                        // fetching the home again; with a null home the rows are just the
                        // creations.
                        loadHome(aiHome)
                    }
                }
            }
        }
    }

    sealed interface CreateAction {
        data class HandleUseCase(val useCaseView: UseCaseView) : CreateAction

        data object RefreshCreations : CreateAction

        data object UiReady : CreateAction
    }

    /**
     * Data class for the UI state.
     */
    data class UiState(
        val showSkeleton: Boolean = false,
        val header: List<UseCaseView> = emptyList(),
        val data: List<DelegateAdapterItem> = emptyList(),
        val error: String? = null,
        val showGoPremium: Boolean = false,
        val pendingUseCase: UseCaseView? = null,
        val tools: List<ToolLaunchRequest> = emptyList(),
    ) {
        // The create screen's names for the state above.
        val loading: Boolean get() = showSkeleton
        val heroUseCases: List<UseCaseView> get() = header
        /**
         * Derived from data by type, so rows of other kinds are skipped; highlightedUseCases reads
         * the same list the same way.
         */
        val lastCreations: List<CreationView> get() = data.filterIsInstance<CreationView>()
        val categories: List<ToolLaunchRequest> get() = tools
        val highlightedUseCases: List<UseCaseView> get() = data.filterIsInstance<UseCaseView>()
        /**
         * True whenever any error message is set, whatever kind of error produced it.
         */
        val showCreationFailedMessage: Boolean get() = error != null
    }

    /** The loaded use-case categories, handed to the categories screen. */
    val categories: List<UseCaseCategorySection> get() = loadedUseCaseCategories

    /**
     * Set a user-facing error message.
     */
    fun showError(error: ApiError) {
        // The copy below keeps every other field of this state while it clears the skeleton and
        // sets the message.
        val state = _uiState.value
        val resources = resourceProvider
        // A message error with empty text falls back to the same server-overload string as any
        // error kind not listed here.
        val msg: String = when (error) {
            is ApiError.Unauthorized -> resources.getString(R.string.error_unauthorized)
            is ApiError.NetworkError -> resources.getString(R.string.error_network_error)
            is ApiError.RateLimit -> resources.getString(R.string.error_rate_limit)
            is ApiError.MessageError -> error.message
                .ifEmpty { resources.getString(R.string.error_server_overload) }

            else -> resources.getString(R.string.error_server_overload)
        }
        _uiState.value = state.copy(showSkeleton = false, error = msg)
    }

    suspend fun checkUploadAccess() {
        // The content types whose upload access is checked, sent to the repository as one list.
        val hasPendingJobs = listOf(
            ContentTypeInfo.UPLOAD.value,
            ContentTypeInfo.VIDEO_UPLOAD.value,
            "upload-reference",
            "spaces",
        )
        uploadRepository.checkAccess(hasPendingJobs)
    }

    override fun onCleared() {
        jobsCoroutine?.cancel()
        loadingDataCoroutine?.cancel()
        refreshCoroutine?.cancel()
        super.onCleared()
    }
}
