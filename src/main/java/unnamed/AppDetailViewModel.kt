/*
 * Drives the detail sheet for one app: it loads the app by sqid, walks its input form page by
 * page, keeps a cost estimate, and starts a run. All screen state is one immutable UiState in a
 * MutableStateFlow, replaced only through update and copy. Each form edit writes its value first,
 * then either starts image uploads or calls refreshCostSimulation directly. An upload swaps a data
 * URL for the uploaded reference and refreshes the cost once the last upload for that input ends.
 * handleGenerate starts a run only when every guard passes, then emits ShowLatestCreations once
 * the run reports messages without failing.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AppDetailViewModel internal constructor(
    private val savedStateHandle: CacheManager,
    internal val appRepository: ContextHolder4,
    private val catalogRepository: ValueHolder8,
    private val uploadRepository: UploadRepository,
    private val creditsRepository: CreditsLoader,
    private val formStateRepository: ConfigProvider,
    private val navigator: AppUtils,
    private val paramParser: CinematographerSections,
    private val costSimulator: SketchRequestHandler,
    internal val sessionStore: ChangeSaveTracker,
    private val userPreferences: CreationJobStatusManager,
    // An R8-merged slot (StateStore has no implementation in the tree), never read.
    private val stateStore: Any?,
    private val saveController: SaveController,
    internal val analyticsLogger: EventsController,
    // The model sources the parameter options are resolved from (ResolveParameterOptionsContinuation).
    internal val videoModelsUseCase: GetVideoAiModelsUseCase,
    internal val imageModelsUseCase: UserProfileLoader,
) : BaseViewModel() {

    companion object {
        val autoModeParameterNames = setOf("autoModeDuration", "resolution", "aspectRatio")
        val modeParameterNames = setOf("aspectRatio", "mode", "resolution")
    }

    /**
     * Handle of the pending cost estimate; refreshCostSimulation cancels it before anything else,
     * so of several quick edits only the last launch survives its pause.
     */
    private var costSimulationJob: Job? = null
    internal var detailJob: Job? = null
    /**
     * Despite its name, this holds the coroutine handleGenerate starts to wait for a run's first
     * messages; reset and each new generate cancel it.
     */
    private var creditsJob: Job? = null
    private var searchJob: Job? = null

    private val _uiState = MutableStateFlow(UiState())

    val uiState: StateFlow<UiState> = _uiState.asStateFlow()
    /**
     * The one replayed event reaches a collector that subscribes late, and the five extra slots
     * let emit return without suspending while collectors lag.
     */
    private val _events = MutableSharedFlow<Action2>(
        replay = 1,
        extraBufferCapacity = 5,
    )

    val events: SharedFlow<Action2> = _events.asSharedFlow()
    val costState = costSimulator.state

    /** The latest simulated cost, or null while none is known. */
    val cost: StateFlow<WorkflowAppCost?> =
        uiState.map { it.simulatedCost }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    sealed interface Event {
        data class Init(val sqid: String) : Event
        data object StartClicked : Event
        data object PreviousPageClicked : Event
        data object NextPageClicked : Event
        data object GenerateClicked : Event
        /** The more menu's save row: saves or unsaves the app. */
        data object SaveClicked : Event
    }

    sealed interface Action2 {
        data object ShowLatestCreations : Action2
    }

    /**
     * One immutable snapshot of the sheet; the derived getters below are recomputed from it on
     * every read, so they never go stale.
     */
    data class UiState(
        val isLoading: Boolean = true,
        val appDetail: FlowItem? = null,
        val isSupported: Boolean = true,
        val hasStarted: Boolean = false,
        val isSaved: Boolean = false,
        val pages: List<InputRequest> = emptyList(),
        val currentPage: Int = 0,
        val formState: WorkflowAppFormState? = null,
        val previewUrls: Map<String, String> = emptyMap(),
        val multiImagePreviews: Map<String, List<String>> = emptyMap(),
        val voiceNames: Map<String, String> = emptyMap(),
        val parameterOptions: Map<String, List<PresentationOption>> = emptyMap(),
        val simulatedCost: WorkflowAppCost? = null,
        val isSimulatingCost: Boolean = false,
        val costSimulationFailed: Boolean = false,
        val uploadingInputs: Set<String> = emptySet(),
        val userCredits: Int? = null,
        val error: String? = null,
    ) {
        /**
         * No estimate counts as affordable; with an estimate, unknown credits count as 0, so a
         * 50-credit cost with userCredits null fails the check.
         */
        val hasEnoughCredits: Boolean get() = simulatedCost == null || (userCredits ?: 0) >= simulatedCost.totalCredits

        /**
         * False when there are no pages, which keeps refreshCostSimulation from estimating a form
         * with no pages.
         */
        val isLastPage: Boolean get() = pages.isNotEmpty() && currentPage == pages.lastIndex

        // What the detail sheet shows, read from the state above.
        val isRunning: Boolean get() = hasStarted
        val title: String? get() = appDetail?.name
        val disclaimer: String? get() = appDetail?.description
        val canGoBack: Boolean get() = currentPage > 0
        val showPageIndicator: Boolean get() = pages.size > 1
        /** The app's cover, when its thumbnail is a video file. */
        val coverVideoUrl: String? get() = appDetail?.thumbnailUrl?.takeIf { it.substringBefore('?').endsWith(".mp4", ignoreCase = true) }
        val isDownloading: Boolean get() = uploadingInputs.isNotEmpty()
        val runStatusMessage: String? get() = error
        val isLoadingComplete: Boolean get() = !isLoading

        /**
         * Checks only the inputs on the current page. A missing detail, form or page counts as
         * valid, and so does an id with no matching input, so this never blocks in those cases.
         */
        fun areInputsValid(): Boolean {
            val detail = appDetail ?: return true
            val form = formState ?: return true
            val inputIds = pages.getOrNull(currentPage)?.inputIds ?: return true
            return inputIds.all { inputId ->
                val input = detail.inputs.find { it.id == inputId } ?: return@all true
                InputValidator.isValid(input, form.getValue(inputId))
            }
        }
    }

    /**
     * Returns the value the input should show. The current text is kept if it matches an option.
     * Otherwise the first enabled option is chosen, or the first option if none is enabled, and it
     * is written to the form. For example, with current "" and options [a disabled, b enabled],
     * "b" is stored and the cost refreshed. With no options, nothing is written.
     */
    fun selectOption(inputId: String, options: List<PresentationOption>): String {
        val currentVal = (_uiState.value.formState?.getValue(inputId) as? SearchFilterValue.Text)?.value
            .orEmpty()
        if (options.isEmpty()) {
            return currentVal
        }
        if (options.any { value -> value.value == currentVal }) {
            return currentVal
        }
        val selectedOption = options.firstOrNull { value -> value.enabled } ?: options.first()
        val selectedValue = selectedOption.value
        _uiState.update { value ->
            value.copy(
                formState = value.formState?.putValue(
                    inputId,
                    SearchFilterValue.Text(selectedValue),
                ),
            )
        }
        refreshCostSimulation()
        return selectedValue
    }

    fun findField(inputId: String): WorkflowInput? = _uiState.value.appDetail?.inputs?.find { it.id == inputId }

    /** The form's state holder, for the form pages that change several values in one step. */
    internal val uiStateFlow: MutableStateFlow<UiState> get() = _uiState

    /** A dropdown's chosen value, kept as text like [selectOption]'s choice. */
    fun updateDropdownSelection(inputId: String, value: String) = updateTextInput(inputId, value)

    /**
     * Adds [value]'s entries after those the input holds (lists of the same kind are joined; any
     * other value replaces it), then uploads each picked image still held as a data URL; the
     * uploads refresh the cost when they finish.
     */
    fun appendFormValue(inputId: String, value: SearchFilterValue) {
        // Only Items joined with Items, or Selection joined with Selection, are merged, keeping
        // the old entries first. Any other pairing stores the new value as it came.
        _uiState.update { state ->
            val current = state.formState?.getValue(inputId)
            val merged = when {
                current is SearchFilterValue.Items && value is SearchFilterValue.Items ->
                    SearchFilterValue.Items(current.items + value.items)
                current is SearchFilterValue.Selection && value is SearchFilterValue.Selection ->
                    SearchFilterValue.Selection(current.selectedIds + value.selectedIds)
                else -> value
            }
            state.copy(formState = state.formState?.putValue(inputId, merged))
        }
        // Only images still held as data URLs are collected here; already uploaded references need
        // no upload.
        val picked = when (value) {
            is SearchFilterValue.Items -> value.items.mapNotNull { ((it as? ContentItem.Media)?.ref as? ImageReference.UploadedImage)?.dataUrl }
            is SearchFilterValue.Media -> listOfNotNull((value.ref as? ImageReference.UploadedImage)?.dataUrl)
            else -> emptyList()
        }
        // Each upload refreshes the cost when it ends, so a refresh now would only estimate a form
        // that still holds data URLs.
        if (picked.isEmpty()) refreshCostSimulation() else picked.forEach { uploadAndReplace(inputId, it) }
    }

    /**
     * The index is clamped, so with 3 pages, index 5 becomes 2 and -1 becomes 0. With no pages,
     * nothing changes.
     */
    private fun setCurrentPage(index: Int) {
        val pageCount = _uiState.value.pages.size
        if (pageCount <= 0) {
            return
        }
        val nextIndex = index.coerceIn(0, pageCount - 1)
        _uiState.update { it.copy(currentPage = nextIndex) }
        refreshCostSimulation()
    }

    fun onEvent(event: Event) {
        when (event) {
            is Event.Init -> {
                // Loading runs in its own coroutine, so a second Init starts a second load rather
                // than replacing the first.
                viewModelScope.launch { creditsLoad(event.sqid) }
            }
            is Event.StartClicked -> {
                _uiState.update { value -> value.copy(hasStarted = true) }
            }
            is Event.PreviousPageClicked -> {
                setCurrentPage(_uiState.value.currentPage - 1)
            }
            is Event.NextPageClicked -> {
                setCurrentPage(_uiState.value.currentPage + 1)
            }
            is Event.GenerateClicked -> {
                handleGenerate()
            }
            is Event.SaveClicked -> {
                // Saving needs the loaded app's sqid, so a click before the detail arrives does
                // nothing.
                val sqid = _uiState.value.appDetail?.sqid ?: return
                viewModelScope.launch {
                    // A failed call leaves the saved state as it was.
                    val saved = saveController.toggle(sqid) ?: return@launch
                    _uiState.update { it.copy(isSaved = saved) }
                }
            }
        }
    }

    /**
     * Keeps simulatedCost in line with the form. The old estimate is cancelled first. The estimate
     * is cleared while uploads run, on any page but the last, or when the current page's inputs
     * are invalid. Otherwise a new estimate starts after a short pause. Without a detail or a
     * form, it returns with the state untouched.
     */
    fun refreshCostSimulation() {
        costSimulationJob?.cancel()
        val state = _uiState.value
        val detail = state.appDetail ?: return
        val form = state.formState ?: return

        // A form that still holds data URLs would be priced on references that are about to
        // change, so no estimate is shown until uploads finish.
        if (state.uploadingInputs.isNotEmpty()) {
            _uiState.update { value ->
                value.copy(
                    simulatedCost = null,
                    isSimulatingCost = false,
                    costSimulationFailed = false,
                )
            }
            return
        }

        if (!state.isLastPage || !state.areInputsValid()) {
            _uiState.update { value ->
                value.copy(
                    simulatedCost = null,
                    isSimulatingCost = false,
                    costSimulationFailed = false,
                )
            }
            return
        }

        val params = ParameterMapper.buildParameterMaps(detail, form)
        costSimulationJob = viewModelScope.launch {
            _uiState.update { value ->
                value.copy(
                    isSimulatingCost = true,
                    costSimulationFailed = false,
                )
            }
            // A later call cancels this coroutine during the pause, so quick edits start at most
            // one request.
            delay(300)

            // The cost and the user's credits are fetched at the same time, and both results are
            // written in one update so the credits check compares matching values.
            val costDeferred = async { appRepository.context.simulateCost(detail.id, params) }
            val creditsDeferred = async { creditsRepository.loadCredits()?.current }

            val costResult = costDeferred.await()
            val credits = creditsDeferred.await()

            when (costResult) {
                is Result2.Success -> {
                    _uiState.update { value ->
                        value.copy(
                            simulatedCost = costResult.value,
                            isSimulatingCost = false,
                            costSimulationFailed = false,
                            userCredits = credits,
                        )
                    }
                }

                is Result2.Failure -> {
                    // On failure the user's credits are still stored, and costSimulationFailed
                    // lets handleGenerate go ahead without an estimate.
                    _uiState.update { value ->
                        value.copy(
                            simulatedCost = null,
                            isSimulatingCost = false,
                            costSimulationFailed = true,
                            userCredits = credits,
                        )
                    }
                }
            }
        }
    }

    /**
     * Stops the run side in costSimulator and its waiting coroutine, and returns the run state to
     * Idle with no messages. The form and the rest of UiState are left as they are.
     */
    fun reset() {
        creditsJob?.cancel()
        creditsJob = null
        costSimulator.pending?.cancel()
        costSimulator.pending = null
        costSimulator.messages.value = emptyList()
        costSimulator.uiState.value = ExecutionState.Idle
    }

    /**
     * Maps each parameter key named by a cinematographer-parameter input to the values of its
     * options. Inputs whose field does not resolve are dropped, and a key appearing twice yields
     * one entry. If loading the sections fails, or a key has no section, that key maps to an empty
     * list.
     */
    suspend fun fetchDetailParameterOptions(inputs: List<WorkflowInput>): Map<String, List<String>> {
        val paramKeys = inputs
            .filter { it.type == "cinematographer-parameter" }
            .mapNotNull { input ->
                ParamKeys.resolve((input.config as? WorkflowInputConfig.Parameter)?.field.orEmpty())
            }
            .toSet()

        if (paramKeys.isEmpty()) {
            return emptyMap()
        }

        val sections = paramParser.loadSections().getOrNull().orEmpty()
        return buildMap {
            paramKeys.forEach { paramKey ->
                val result = sections.firstOrNull { it.key == paramKey }?.options?.map { it.value }

                put(paramKey, result.orEmpty())
            }
        }
    }

    /**
     * A blank preview URL removes the input's preview instead of keeping an earlier one.
     */
    fun updateFormValue(inputId: String, value: SearchFilterValue, previewUrl: String?) {
        _uiState.update { state ->
            state.copy(
                formState = state.formState?.putValue(inputId, value),
                previewUrls = if (previewUrl.isNullOrBlank()) {
                    state.previewUrls - inputId
                } else {
                    state.previewUrls + (inputId to previewUrl)
                },
            )
        }
        (value as? SearchFilterValue.Media)?.ref?.let { ref ->
            if (ref is ImageReference.UploadedImage) {
                // The return skips the refresh below; uploadAndReplace refreshes the cost once the
                // upload ends.
                uploadAndReplace(inputId, ref.dataUrl)
                return
            }
        }
        refreshCostSimulation()
    }

    /**
     * Replaces the whole selection, unlike appendFormValue, which joins lists.
     */
    fun updateListInput(inputId: String, items: List<String>) {
        _uiState.update { state ->
            state.copy(
                formState = state.formState?.putValue(inputId, SearchFilterValue.Selection(items)),
            )
        }
        refreshCostSimulation()
    }

    /** A blank or absent [label] (a voice's name) removes the input's label rather than keeping an earlier one. */
    fun updateTextInput(inputId: String, value: String, label: String? = null) {
        _uiState.update { state ->
            state.copy(
                formState = state.formState?.putValue(inputId, SearchFilterValue.Text(value)),
                voiceNames = if (label.isNullOrBlank()) state.voiceNames - inputId else state.voiceNames + (inputId to label),
            )
        }
        refreshCostSimulation()
    }

    /**
     * Each input and data URL pair uploads at most once at a time; a repeat request while one is
     * in flight is ignored. The input id stays in uploadingInputs until every upload for it has
     * ended.
     */
    private fun uploadAndReplace(inputId: String, dataUrl: String) {
        val key = inputId to dataUrl
        if (!uploadingKeys.add(key)) {
            return
        }
        _uiState.update { s -> s.copy(uploadingInputs = s.uploadingInputs + inputId) }
        viewModelScope.launch {
            val result = uploadRepository.upload(ImageReference.UploadedImage(dataUrl))
            if (result is Result2.Success) {
                val newRef = result.value
                // The swap applies only if the input still holds this same data URL. If the user
                // picked something else meanwhile, their newer value is kept. A failed upload
                // leaves the data URL in place.
                _uiState.update { state ->
                    val form = state.formState ?: return@update state
                    val current = form.getValue(inputId)
                    val replaced = when (current) {
                        is SearchFilterValue.Media -> {
                            val mediaRef = current.ref
                            if (mediaRef is ImageReference.UploadedImage && mediaRef.dataUrl == dataUrl) {
                                SearchFilterValue.Media(newRef)
                            } else {
                                current
                            }
                        }

                        is SearchFilterValue.Items -> {
                            // Within a list, only the items with this data URL are swapped; other
                            // items and their order stay as they are.
                            SearchFilterValue.Items(
                                current.items.map { item ->
                                    if (item is ContentItem.Media) {
                                        val mediaRef = item.ref
                                        if (mediaRef is ImageReference.UploadedImage && mediaRef.dataUrl == dataUrl) {
                                            ContentItem.Media(newRef)
                                        } else {
                                            item
                                        }
                                    } else {
                                        item
                                    }
                                },
                            )
                        }

                        else -> return@update state
                    }
                    state.copy(formState = form.putValue(inputId, replaced))
                }
            }
            // Clear the key once the upload has finished, whether it succeeded or failed.
            uploadingKeys.remove(key)
            // If another upload is still in-flight for this inputId (different dataUrl),
            // do not clear the spinner yet; that upload's coroutine will do it.
            if (uploadingKeys.any { it.first == inputId }) {
                return@launch
            }

            _uiState.update { s ->
                s.copy(
                    uploadingInputs = s.uploadingInputs - inputId,
                )
            }
            refreshCostSimulation()
        }
    }
    /**
     * A plain set, changed from viewModelScope coroutines and from the calls that start uploads.
     */
    private val uploadingKeys = mutableSetOf<Pair<String, String>>()

    /**
     * Guards run in this order: every input on every page must be valid, no upload or estimate may
     * be in progress, an executable estimate must exist unless the last estimate failed, and the
     * credits must suffice. Any failing guard returns silently.
     */
    private fun handleGenerate() {
        val state = _uiState.value
        val detail = state.appDetail ?: return
        val form = state.formState ?: return
        if (detail.inputs.any { input -> !InputValidator.isValid(input, form.getValue(input.id)) }) {
            return
        }
        if (state.uploadingInputs.isNotEmpty() || state.isSimulatingCost) {
            return
        }
        // Unless the simulation failed, a usable cost estimate is required before generating
        if (!state.costSimulationFailed) {
            val cost = state.simulatedCost
            if (cost == null || !cost.canExecute) {
                return
            }
        }
        // After a failed estimate simulatedCost is null, so this check passes and the run is left
        // to the server.
        if (!state.hasEnoughCredits) {
            return
        }
        val pending = costSimulator.pending
        // A run already in progress is not started again, but the analytics event and the wait for
        // messages below still happen.
        if (pending == null || !pending.isActive) {
            costSimulator.messages.value = emptyList()
            costSimulator.uiState.value = ExecutionState.Starting
            costSimulator.pending = costSimulator.scope.launch {
                costSimulator.execute(form, detail)
            }
        }
        analyticsLogger.track("flows_app_start", mapOf("sqid" to detail.id))
        creditsJob?.cancel()
        creditsJob = viewModelScope.launch {
            // With replay = 1, a collector that subscribes after this emit still receives it.
            // As the first commit's awaitQueueCaughtUp: sent once the run's families are known (the run is
            // posted and tracked; the sheet's dismissal would otherwise cancel it), unless the run failed.
            costSimulator.messages.first { it.isNotEmpty() }
            if (costSimulator.uiState.value !is ExecutionState.Failed) _events.emit(Action2.ShowLatestCreations)
        }
    }

    /**
     * Credits are fetched only after loadDetailCoroutine returns. A null result keeps whatever
     * userCredits already holds, such as a value stored by a cost estimate.
     */
    private suspend fun creditsLoad(sqid: String) {
        loadDetailCoroutine(this, sqid)
        // Fetch user credits
            val credits = creditsRepository.loadCredits()?.current
            if (credits != null) {
                _uiState.update { it.copy(userCredits = credits) }
            }
    }

}
