package unnamed

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Holds the paging state of a use-case form; uiState is what the UI reads, while pages also keeps
 * edits made during processing.
 */
class FormUseCaseViewModel(
    // Dependencies (injected)
    private val repository: FormRepository,
    private val analyticsTracker: AnalyticsTracker,
) : BaseViewModel() {
    // Use Case Data
    var useCaseView: UseCaseView? = null
        private set
    /**
     * Set only from the loaded prompts; a start page hides the back button on page 1 as well as
     * page 0.
     */
    private var hasStartPage = false
    private var lastPageIndex = 0
    /**
     * Page count without the start page: 4 prompts with a start page give 3, without one give 4.
     */
    private var lastPageCount = 0
    /**
     * While true, page moves are ignored and page edits are kept out of uiState; cleared only by
     * ResetProcessingEvent or a failed processing start.
     */
    private var isProcessing = false

    // UI STATE (Single source of truth)
    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    // Form Pages (still needed for logic, but not directly exposed)
    var pages: List<UseCaseFormPage> = emptyList()
        private set

    /** UI State for form interaction */
    data class UiState(
        val isLoading: Boolean = true,
        val currentPage: Int = 0,
        val totalPages: Int = 0,
        val effectivePageCount: Int = 0,
        val pages: List<UseCaseFormPage> = emptyList(),
        val buttonResources: Pair<Int?, Int?> = null to R.string.next,
        val showBackButton: Boolean = false,
        val showProgressIndicator: Boolean = false,
        val hasStartPage: Boolean = false,
        val error: String? = null,
        val formCompleted: Boolean = false,
        val credits: Int? = null,
        // Bumped each time processing starts; the screen opens the render screen on each change.
        val toAction: Int = 0,
    ) {
        val isLastPage: Boolean get() = currentPage == totalPages - 1
    }

    /** UI Events (inputs from UI) */
    sealed interface FormUiEvent {
        // A null photo still triggers a load; the repository then gets an empty id.
        data class UiReady(val useCaseView: UseCaseView?) : FormUiEvent
        data object ValidateFormPageComplete : FormUiEvent
        data object PreviousPageClicked : FormUiEvent
        data class UpdateFormPageData(val pageIndex: Int, val updatedPage: UseCaseFormPage) : FormUiEvent
        data object ProcessFormData : FormUiEvent
        // Plain class rather than object, so two instances never compare equal.
        class ResetProcessingEvent : FormUiEvent
    }

    // ========================= PUBLIC API ===========================

    /** Unified way to handle any UI event (user or lifecycle) */
    fun notifyUiEvent(event: FormUiEvent) = viewModelScope.launch {
        // Each event runs in its own coroutine on viewModelScope; the returned Job can be ignored.
        when (event) {
            is FormUiEvent.UiReady -> {
                useCaseView = event.useCaseView
                loadUseCaseInfo(id = useCaseView?.id ?: "")
            }
            is FormUiEvent.ValidateFormPageComplete -> {
                // Before loading, totalPages is 0, so 0 < -1 fails and no move happens.
                if (!isProcessing && _uiState.value.currentPage < _uiState.value.totalPages - 1) {
                    moveToNextPage()
                }
            }
            is FormUiEvent.PreviousPageClicked -> {
                if (!isProcessing && _uiState.value.currentPage > 0) {
                    moveToPreviousPage()
                }
            }
            is FormUiEvent.ProcessFormData -> {
                // Set here, before processFormData launches, so events arriving in between are
                // already blocked.
                isProcessing = true
                processFormData()
            }
            is FormUiEvent.UpdateFormPageData -> {
                val pageIndex = event.pageIndex
                val updatedPage = event.updatedPage
                // Indices outside the loaded pages are dropped without error.
                if (pageIndex in pages.indices) {
                    // Builds a new list, so the list already published in uiState is never
                    // mutated.
                    pages = pages.toMutableList().apply {
                        set(pageIndex, updatedPage)
                    }
                    // While processing, the edit stays in pages but the UI keeps the old list.
                    if (!isProcessing) {
                        _uiState.value = _uiState.value.copy(pages = pages)
                    }
                }
            }
            is FormUiEvent.ResetProcessingEvent -> {
                isProcessing = false
            }
        }
    }

    // ========================= PRIVATE IMPLEMENTATION ===========================

    /** Process form data */
    private fun processFormData() = viewModelScope.launch {
        // On failure isProcessing goes back to false so the user can start processing again.
        safeLaunch(
            block = {
                // Navigate to the processing screen (the screen starts it on toAction)
                _uiState.value = _uiState.value.copy(toAction = _uiState.value.toAction + 1)

                // Set processing state to prevent further events
                isProcessing = true
            },
            onError = { error ->
                isProcessing = false // Allow retry on immediate error
                _uiState.value = _uiState.value.copy(
                    error = error.message ?: "Failed to initiate processing",
                    formCompleted = false
                )
            }
        )
    }

    /** Move to the next page of the form */
    private fun moveToNextPage() {
        // Use uiState for current page values
        val currentPage = _uiState.value.currentPage
        // Example with a start page and 4 pages: moving to index 1 keeps back hidden and shows
        // progress; index 2 shows back.
        val totalPages = _uiState.value.totalPages
        if (currentPage < totalPages - 1) {
            val newPageIndex = currentPage + 1
            _uiState.value = _uiState.value.copy(
                currentPage = newPageIndex,
                buttonResources = getButtonResources(newPageIndex, totalPages),
                showBackButton = if (hasStartPage) newPageIndex > 1 else newPageIndex > 0,
                showProgressIndicator = totalPages == 1 || newPageIndex > 0
            )
        }
    }

    /** Move back to the previous page of the form */
    private fun moveToPreviousPage() {
        // Use uiState for current page values
        val currentPage = _uiState.value.currentPage
        // Same visibility rules as moving forward, applied to the lower index.
        if (currentPage > 0) {
            val newPageIndex = currentPage - 1
            val totalPages = _uiState.value.totalPages
            _uiState.value = _uiState.value.copy(
                currentPage = newPageIndex,
                buttonResources = getButtonResources(newPageIndex, totalPages),
                showBackButton = if (hasStartPage) newPageIndex > 1 else newPageIndex > 0,
                showProgressIndicator = totalPages == 1 || newPageIndex > 0
            )
        }
    }

    /** Load the use case information from the repository */
    private fun loadUseCaseInfo(id: String) = viewModelScope.launch {
        // effectivePageCount uses useCasePrompt.hasStartPage, while the cached hasStartPage comes
        // from the prompts' isStartPage flags. Example: 4 prompts with a start page give
        // effectivePageCount 3 and progress shown; one prompt without it gives 1 and no progress.
        // On error, loading ends, credits go to 0 and page 0 is reported.
        safeLaunch(
            block = {
                // Load the use case prompt from the repository
                val useCasePrompt = repository.loadUseCasePrompt(id)

                // Cache important data for use throughout the ViewModel
                hasStartPage = useCasePrompt.prompts.any { it.isStartPage }
                lastPageIndex = if (hasStartPage) useCasePrompt.prompts.size else useCasePrompt.prompts.size - 1
                lastPageCount = if (hasStartPage) useCasePrompt.prompts.size - 1 else useCasePrompt.prompts.size
                pages = useCasePrompt.prompts

                val effectivePageCount = if (useCasePrompt.hasStartPage) useCasePrompt.prompts.size - 1 else useCasePrompt.prompts.size
                val progressEnabled = effectivePageCount > 1 || useCasePrompt.hasStartPage

                // Update UI state with all the loaded data
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    pages = pages,
                    totalPages = useCasePrompt.prompts.size,
                    effectivePageCount = effectivePageCount,
                    hasStartPage = hasStartPage,
                    showProgressIndicator = progressEnabled,
                    showBackButton = false,
                    buttonResources = getButtonResources(0, useCasePrompt.prompts.size),
                    error = null,
                    credits = useCasePrompt.credits
                )

                // Analytics
                analyticsTracker.trackFormLoaded(
                    useCaseId = id,
                    totalPages = useCasePrompt.prompts.size,
                    promptsCount = useCasePrompt.prompts.size
                )
            },
            onError = { error ->
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    error = error.message ?: "Failed to load use case",
                    credits = 0 // Reset on error
                )
                analyticsTracker.trackFormError(
                    useCaseId = id,
                    errorType = FormErrorType.LOAD_FAILED,
                    errorMessage = error.message ?: "Unknown error",
                    currentPage = 0
                )
            }
        )
    }

    /** Runs [block]; a failure other than cancellation goes to [onError]. */
    private suspend fun safeLaunch(block: suspend () -> Unit, onError: (Throwable) -> Unit) {
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            onError(e)
        }
    }

    private enum class FormErrorType { LOAD_FAILED }

    private fun AnalyticsTracker.trackFormLoaded(useCaseId: String, totalPages: Int, promptsCount: Int) =
        sendEvent(bundleOf("use_case_id" to useCaseId, "total_pages" to totalPages, "prompts_count" to promptsCount), "form_loaded")

    private fun AnalyticsTracker.trackFormError(useCaseId: String, errorType: FormErrorType, errorMessage: String, currentPage: Int) =
        sendEvent(
            bundleOf(
                "use_case_id" to useCaseId, "error_type" to errorType.name.lowercase(),
                "error_message" to errorMessage, "current_page" to currentPage,
            ),
            "form_error"
        )

    /**
     * First value of the pair is an optional drawable, second is the title string.
     */
    companion object {
        /**
         * Computes button title and icon resources for a given page and total pages.
         * Start page uses the start title; inner pages use next title; last page uses create menu title.
         */
        fun getButtonResources(
            currentPage: Int,
            totalPages: Int
        ): Pair<Int?, Int?> {
            // Example for 3 pages: 0 gives start, 1 gives next, 2 gives icon plus create title.
            val isFirstPage = currentPage == 0
            val isLastPage = currentPage == totalPages - 1
            val isSinglePage = totalPages <= 1

            // Single page is checked first, so a one-page form's page 0 gets create rather than
            // start.
            return when {
                // With totalPages 0, page 0 is not last and gets the create title without an icon.
                isSinglePage -> if (isLastPage) {
                    // Single page form - show create menu title and sparkle icon
                    R.drawable.ic_ai_stars to R.string.create_menu_title
                } else {
                    // Single page form - continue to create menu title
                    null to R.string.create_menu_title
                }
                isFirstPage -> null to R.string.start // First page of multi-page form - show start title
                isLastPage -> R.drawable.ic_ai_stars to R.string.create_menu_title // Last page of multi-page form - show create menu title and sparkle icon
                else -> null to R.string.next // Middle page of multi-page form - show next title
            }
        }
    }
}
