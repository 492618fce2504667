/*
 * Holds the state of a screen that edits an attached video with a chosen model and prompt. Each
 * event arrives through handleAction as an Action, and every change is applied to one immutable
 * UiState held in a MutableStateFlow. Edits to the source, model, resolution, aspect ratio, trim
 * or prompt end in maybeSimulateCost, which builds a key from the cost inputs and only requests a
 * new price when that key changes, cancelling any request still running. Generating checks
 * canGenerate, premium status and credits, stores the input in lastInput for Retry, and adds a
 * loading placeholder that runTurn fills from the repository's events by its id. Background
 * coroutines in viewModelScope load models, credits, video metadata, reference uploads and a
 * folder tree, and they write state through update.
 */
package unnamed

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.UUID
import kotlin.math.max

/**
 * repository supplies the model list, the generation event flow and the default downloads folder.
 * modelService prices a request, creditsUseCase and costUseCase give the balance and premium
 * status, uploadUseCase uploads local references, and premiumChecker is the download call.
 */
class VideoModifierCtvViewModel internal constructor(
    private val repository: ApiDataSource,
    private val mapper: AttachmentMapper,
    private val resources: ResourceProvider,
    private val balanceSource: WalletBalanceReader,
    private val settingsSource: ContextDependencies,
    private val modelService: ApiDataSource,
    private val analytics: ScreenDependencies,
    private val creditsUseCase: CreditsLoader,
    private val costUseCase: PremiumStatusChecker,
    private val uploadUseCase: ImageUploadSource,
    private val costService: RetryFetcher,
    private val premiumChecker: DownloadMediaUseCase,
    private val fileStore: ResourceTagSaver,
    private val dispatcher: kotlinx.coroutines.CoroutineDispatcher
) : BaseViewModel() {

    /**
     * The helpers below are computed only from this snapshot's fields, so one value read from
     * uiState gives consistent answers across all of them.
     */
    data class UiState(
        val models: List<ModelInfo> = emptyList(),
        val modelsLoading: Boolean = true,
        val selectedModelId: String? = null,
        val selectedResolution: String? = null,
        val selectedAspectRatio: String? = null,
        val prompt: String = "",
        val pendingLocalVideo: Uri? = null,
        val pendingCreationId: Long? = null,
        val pendingCreationIdentifier: String? = null,
        val pendingPreviousIdentifier: String? = null,
        val pendingVideoAspectRatio: String? = null,
        val pendingVideoDurationSeconds: Double? = null,
        // User's trim selection on pendingLocalVideo, when one exists.
        val referenceTrim: VideoTrimRange? = null,
        val cost: VideoModifierCost? = null,
        val costLoading: Boolean = false,
        val creditsLeft: Int? = null,
        val isSending: Boolean = false,
        val bannerMessage: String? = null,
        val isUserPremium: Boolean? = null,
        val paywall: DurationState? = null,
        val results: List<VideoResultView> = emptyList(),
        // ID of the selected result; "original_source" stands for the attached video.
        val selectedResultId: String? = null,
        // Name of the folder picked for saving results.
        val selectedFolderName: String? = null,
        // References, up to the selected model's limit.
        val references: List<ReferenceData> = emptyList()
    ) {
        // Source video for the next generation, or null when no video is attached.
        fun getAttachment(): VideoSource? {
            // Without an attached video there is no source at all, even when a generated result is
            // selected.
            val localUri = pendingLocalVideo ?: return null
            // A completed selected result takes priority over the attached video
            val selected = readyResult()
            if (selected != null) {
                // readyResult has already rejected a null or empty identifier, so the assertion
                // cannot fail here.
                return VideoSource.PreviousCreation(selected.creationIdentifier!!)
            }
            // After a ready result, a stored previous-creation identifier comes before the picked
            // or local forms of the attached video.
            if (pendingPreviousIdentifier != null) {
                return VideoSource.PreviousCreation(pendingPreviousIdentifier!!)
            }
            // A creation id means the video was picked from existing creations; without one the
            // uri is sent as a plain local video.
            val creationId = pendingCreationId
            return if (creationId != null) {
                VideoSource.PickedCreation(localUri, creationId)
            } else {
                VideoSource.LocalVideo(localUri)
            }
        }

        // Aspect ratio mismatch (< 0.5 or > 2.0) of the attached video.
        fun getAspectRatioError(): AspectState? {
            // Expects "width:height". For example, "16:9" gives 1.78 and no error, "21:9" gives
            // 2.33 and TOO_WIDE, and "9:21" gives 0.43 and TOO_TALL.
            val ratioStr = pendingVideoAspectRatio ?: return null
            val parts = ratioStr.split(":")
            val ratio = if (parts.size == 2) {
                val w = parts[0].toDoubleOrNull()
                val h = parts[1].toDoubleOrNull()
                // A malformed string, a non-numeric part or a zero height yields no ratio, so no
                // error is reported.
                if (w != null && h != null && h > 0) w / h else null
            } else null

            return when {
                ratio == null -> null
                ratio > 2.0 -> AspectState.TOO_WIDE
                ratio < 0.5 -> AspectState.TOO_TALL
                else -> null
            }
        }

        fun getModelTags(): List<String> = getSelectedModel()?.tags ?: emptyList()

        /** Media types that can be added as references for the selected model;
         *  none when no model is selected. */
        fun getSupportedMediaTypes(): List<ReferenceType> {
            // IMAGE needs a positive reference limit and no restrictions. CHARACTER and PRODUCT
            // share one condition, element support with maxElements above zero. AUDIO is never
            // offered here.
            val credit = getSelectedModelLimits() ?: return emptyList()
            val maxElements = credit.maxElements
            val supportsElements = credit.supportsElements
            return buildList {
                if (credit.maxReferences() > 0 && credit.restrictions.isEmpty()) add(ReferenceType.IMAGE)
                if (supportsElements && maxElements > 0) add(ReferenceType.CHARACTER)
                if (supportsElements && maxElements > 0) add(ReferenceType.PRODUCT)
            }
        }

        fun getModelLabels(): List<String> = getSelectedModel()?.labels ?: emptyList()

        /**
         * Null when no id is selected or when the id is not in the loaded list, for example before
         * models arrive.
         */
        fun getSelectedModel(): ModelInfo? = models.firstOrNull { it.id == selectedModelId }

        // Reference limits of the selected model, or null when none is selected.
        fun getSelectedModelLimits(): CreditInfo? = getSelectedModel()?.limits

        /**
         * Uses the trimmed length when a trim exists, else the raw video duration, with 0.05 s of
         * tolerance. With a 10 s maximum, a trim of 0 to 10.04 passes and one of 0 to 10.1 fails.
         * An unknown duration or a model without a maximum never fails.
         */
        fun isTrimExceedingDuration(): Boolean {
            val reqMax = getSelectedModel()?.maxDurationSeconds
                ?: return false
            val actualDuration = if (referenceTrim != null) {
                // A trim whose end is before its start counts as zero seconds.
                max(0.0, referenceTrim.endSeconds - referenceTrim.startSeconds)
            } else {
                pendingVideoDurationSeconds
            }
            return actualDuration != null && actualDuration > reqMax + 0.05
        }

        fun isPremiumRequired(): Boolean {
            // True when the model demands premium or when the user is known not to be premium. An
            // unknown status (null) does not count as non-premium.
            val modelRequiresPro = getSelectedModel()?.requiresPremium ?: false
            return modelRequiresPro || isUserPremium == false
        }

        // Needs a model and a video; when premium is required the action goes
        // through so that the paywall can be shown.
        fun canGenerate(): Boolean {
            // A model and an attached video are required in every case.
            if (selectedModelId == null || pendingLocalVideo == null) return false
            // Prompt, duration and aspect checks are skipped so that generate can reach its
            // paywall branch.
            if (isPremiumRequired()) return true
            return prompt.isNotBlank()
                    && !isTrimExceedingDuration()
                    && getAspectRatioError() == null
        }

        /**
         * Audio references do not count against the limit. addReference and the SelectModel filter
         * follow the same rule.
         */
        fun countReferences(): Int = references.count { it.type != ReferenceType.AUDIO }

        // Returns the currently selected result, including ones still loading or failed.
        fun selectedResult(): VideoResultView? {
            val id = selectedResultId ?: return null
            // Searches the list that includes the synthetic original entry, so "original_source"
            // resolves too.
            return buildResultsWithOriginal().firstOrNull { it.id == id }
        }

        // The selected result when it has finished and has both its URL and identifier.
        fun readyResult(): VideoResultView? {
            val selected = selectedResult() ?: return null
            // The original entry, a result still loading and a failed result are never ready.
            if (selected.isOriginal || selected.isLoading || selected.errorMessage != null) return null
            val url = selected.videoUrl
            val ident = selected.creationIdentifier
            if (url.isNullOrEmpty() || ident.isNullOrEmpty()) return null
            return selected
        }

        fun buildResultsWithOriginal(): List<VideoResultView> {
            // The original entry exists only while a video is attached. Its identifier falls back
            // to the previous-creation identifier.
            val original = pendingLocalVideo?.let { uri ->
                VideoResultView(
                    id = "original_source",
                    creationIdentifier = pendingCreationIdentifier ?: pendingPreviousIdentifier,
                    videoUrl = uri.toString(),
                    aspectRatio = pendingVideoAspectRatio,
                    isOriginal = true
                )
            }
            // The original entry is placed after all generated results.
            val merged = results + listOfNotNull(original)
            // isSelected is recomputed from selectedResultId, so the flags stored in results do
            // not affect this list.
            return merged.map { it.copy(isSelected = it.id == selectedResultId) }
        }
    }

    /**
     * Every event the screen can send. handleAction handles each one and runs on the caller's
     * thread until it launches coroutines.
     */
    sealed interface Action {
        data object UiReady : Action
        data object RefreshCredits : Action
        data class SelectModel(val modelId: String) : Action
        data class SelectAspectRatio(val aspectRatio: String) : Action
        data class SelectResolution(val resolution: String) : Action
        data class PromptChanged(val text: String) : Action
        data class SelectFolder(val folder: FolderItem) : Action
        data class AttachVideo(val uri: Uri, val creationId: Long?, val creationIdentifier: String?) : Action
        data object ClearAttachment : Action
        data class ApplyTrim(val startSeconds: Double, val endSeconds: Double) : Action
        data class SelectResult(val id: String) : Action
        data class Retry(val id: String) : Action
        data object Generate : Action
        data class AddReference(val type: ReferenceType, val sourceUrl: String, val displayName: String?, val previewUrl: String?) : Action
        data class RemoveReference(val id: String) : Action
        data object BannerShown : Action
        data object PaywallShown : Action
        data object DownloadSelected : Action
    }

    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * Running generation jobs. Each removes itself on completion, and the ones still running are
     * cancelled in onCleared.
     */
    private val jobs = mutableListOf<Job>()

    /** The folder picker's tree (root = the default downloads folder), once loaded. */
    internal var folderTree: FolderTreeNode? = null
        /**
         * Only LoadFolderTreeCoroutine assigns it. Its children are added later by parallel
         * coroutines, so a reader may see a partly filled tree.
         */
        private set
    /**
     * Only the name goes into UiState. generate reads the folder's reference from here.
     */
    private var selectedFolder: FolderItem? = null
    /**
     * The input of the last generate call, reused by Retry. Before the first generation it is null
     * and Retry does nothing.
     */
    private var lastInput: VideoModifierInput? = null

    fun handleAction(action: Action) {
        when (action) {
            // UiReady may arrive more than once. Credits and the folder tree are reloaded every
            // time, while models load only when the list is empty.
            Action.UiReady -> {
                // Models are only loaded while they are still missing.
                if (_uiState.value.models.isEmpty()) {
                    _uiState.update { it.copy(modelsLoading = true) }
                    viewModelScope.launch { LoadModelsCoroutine() }
                }
                loadCredits()
                // Load the folder tree in the background.
                viewModelScope.launch { LoadFolderTreeCoroutine() }
            }
            Action.RefreshCredits -> loadCredits()
            is Action.SelectModel -> {
                // Apply the defaults of the selected model.
                val modelInfo = _uiState.value.models.firstOrNull { it.id == action.modelId }
                // An id missing from the list leaves both defaults null and drops every reference
                // below.
                val defaultRes = modelInfo?.defaultResolution
                val defaultAspect = modelInfo?.defaultAspectRatio

                _uiState.update { it.copy(
                    selectedModelId = action.modelId,
                    selectedResolution = defaultRes,
                    selectedAspectRatio = defaultAspect,
                    // Keep only the references the model accepts, within its limit.
                    references = run {
                        val credits = modelInfo?.limits ?: return@run emptyList()
                        // Only permitted non-audio references increase the count, in list order,
                        // so the earliest ones survive. With a limit of 2 and three images, the
                        // counts are 1, 2 and 3, and the third image is dropped.
                        var counted = 0
                        it.references.filter { ref ->
                            val permitted = when (ref.type) {
                                ReferenceType.IMAGE -> credits.maxReferences() > 0 && credits.restrictions.isEmpty()
                                ReferenceType.CHARACTER, ReferenceType.PRODUCT -> credits.supportsElements && credits.maxElements > 0
                                ReferenceType.AUDIO -> credits.maxAudio > 0
                                else -> false
                            }
                            when {
                                !permitted -> false
                                ref.type == ReferenceType.AUDIO -> true
                                else -> ++counted <= credits.maxReferences()
                            }
                        }
                    }
                ) }
                // The model, resolution and aspect ratio all feed the cost key.
                maybeSimulateCost()
            }
            is Action.SelectFolder -> {
                // Stored outside UiState because only its name is displayed.
                selectedFolder = action.folder
                _uiState.update { it.copy(selectedFolderName = action.folder.name) }
            }
            is Action.SelectAspectRatio -> {
                _uiState.update { it.copy(selectedAspectRatio = action.aspectRatio) }
                maybeSimulateCost()
            }
            is Action.SelectResolution -> {
                _uiState.update { it.copy(selectedResolution = action.resolution) }
                maybeSimulateCost()
            }
            is Action.PromptChanged -> {
                _uiState.update { it.copy(prompt = action.text) }
                maybeSimulateCost()
            }
            is Action.AttachVideo -> {
                // A newly attached video becomes the selected source and replaces
                // everything known about the previous one.
                _uiState.update {
                    // Duration and aspect ratio become unknown until
                    // ResolveReferenceMetadataCoroutine fills them in. The cost is therefore not
                    // recomputed here but after the metadata arrives.
                    it.copy(
                        pendingLocalVideo = action.uri,
                        pendingCreationId = action.creationId,
                        pendingCreationIdentifier = action.creationIdentifier,
                        pendingPreviousIdentifier = null,
                        pendingVideoAspectRatio = null,
                        pendingVideoDurationSeconds = null,
                        referenceTrim = null,
                        selectedResultId = "original_source"
                    )
                }
                // Both coroutines take the uri so their results can be matched to the video that
                // started them.
                viewModelScope.launch { ResolveReferenceMetadataCoroutine(action.uri) }
                // Load a thumbnail of the attached video.
                viewModelScope.launch { LoadReferenceThumbnailCoroutine(action.uri) }
            }
            // selectedResultId is kept. Without a video getAttachment returns null, so
            // maybeSimulateCost clears the cost.
            Action.ClearAttachment -> {
                _uiState.update {
                    it.copy(
                        pendingLocalVideo = null,
                        pendingCreationId = null,
                        pendingCreationIdentifier = null,
                        pendingPreviousIdentifier = null,
                        pendingVideoAspectRatio = null,
                        pendingVideoDurationSeconds = null,
                        referenceTrim = null
                    )
                }
                maybeSimulateCost()
            }
            is Action.ApplyTrim -> {
                _uiState.update {
                    // The total duration carries over from an earlier trim, else the video's
                    // duration, else the trim's end. The range itself is stored unchecked, and a
                    // reversed range later counts as zero length.
                    it.copy(referenceTrim = VideoTrimRange(action.startSeconds, action.endSeconds, it.referenceTrim?.totalDuration ?: it.pendingVideoDurationSeconds ?: action.endSeconds))
                }
                maybeSimulateCost()
            }
            is Action.SelectResult -> selectResult(action.id)
            is Action.Retry -> {
                // Reset the result and re-run the last generation for it.
                val input = lastInput ?: return
                // Clears the previous failure and shows the entry as loading before the same input
                // runs again.
                updateResults({ it.copy(errorMessage = null, isLoading = true) }, action.id)
                selectResult(action.id)
                // Reusing the id makes the new events update the existing entry instead of adding
                // a placeholder.
                runTurn(input, action.id)
            }
            Action.Generate -> generate()
            is Action.AddReference -> addReference(action)
            is Action.RemoveReference -> {
                _uiState.update {
                    // Removing a reference does not recompute the cost, because references are not
                    // part of the cost key.
                    it.copy(references = it.references.filter { ref -> ref.id != action.id })
                }
            }
            // The banner and paywall are one-shot. The screen reports them shown so that the same
            // value is not shown again.
            Action.BannerShown -> _uiState.update { it.copy(bannerMessage = null) }
            Action.PaywallShown -> _uiState.update { it.copy(paywall = null) }
            Action.DownloadSelected -> {
                // This can be the original entry, whose url is the attached local uri as a string.
                val selected = _uiState.value.selectedResult() ?: return
                val url = selected.videoUrl
                if (url.isNullOrEmpty()) return
                viewModelScope.launch { DownloadSelectedContinuation(url, selected) }
            }
        }
    }

    // Key of the inputs behind the last cost request; a new request is only made when it changes.
    private var resultId: String? = null
    /**
     * The cost request in flight. It is cancelled whenever a new key is computed or the inputs
     * become invalid.
     */
    private var modelJob: Job? = null

    /**
     * Prices the current inputs. It returns early when they are incomplete or when they match the
     * last request, and otherwise launches one request whose result replaces cost.
     */
    private fun maybeSimulateCost() {
        val state = _uiState.value
        val trimRange = state.referenceTrim
        val modelInfo = state.models.firstOrNull { it.id == state.selectedModelId }
        val attachment = state.getAttachment()
        // No cost without a source, a model or a duration within the model's maximum.
        if (attachment == null || modelInfo == null || state.isTrimExceedingDuration()) {
            modelJob?.cancel()
            resultId = null
            // The state is only written when there is a cost or a loading flag to clear.
            if (_uiState.value.cost != null || _uiState.value.costLoading) {
                _uiState.update { it.copy(cost = null, costLoading = false) }
            }
            return
        }
        // With a trim, the duration is the trimmed range.
        val duration = (if (trimRange != null) {
            (trimRange.endSeconds - trimRange.startSeconds).let { if (it < 0) 0.0 else it }
        } else {
            // With an unknown duration it returns without touching the current cost or the stored
            // key.
            state.pendingVideoDurationSeconds
        }) ?: return
        // The trim is not sent when a completed result is the source.
        val costTrim = if (state.readyResult() != null) null else trimRange
        // A missing aspect ratio or resolution becomes an empty string, both in the key and in the
        // request's resolution.
        val aspectRatio = state.selectedAspectRatio ?: ""
        val resolution = state.selectedResolution ?: ""

        // The prefixes keep a picked creation's id and a previous creation's identifier from
        // matching each other or a uri.
        val attachIdentifier = when (attachment) {
            is VideoSource.LocalVideo -> attachment.uri.toString()
            is VideoSource.PickedCreation -> "picked:${attachment.creationId}"
            is VideoSource.PreviousCreation -> "prev:${attachment.creationId}"
        }

        // The trim range is part of the key.
        val trimKey = "${costTrim?.startSeconds}-${costTrim?.endSeconds}"
        val resultId = listOf(
            attachIdentifier,
            modelInfo.id,
            resolution,
            aspectRatio,
            duration.toString(),
            "$trimKey"
        ).joinToString("|")

        // The same inputs give the same key, so the price already shown, or still loading, stands.
        if (resultId == this.resultId) {
            return
        }

        this.resultId = resultId
        // Cancelling first keeps an older, slower response from overwriting the price for the new
        // inputs.
        modelJob?.cancel()
        modelJob = viewModelScope.launch {
            // The loading flag is set inside the coroutine, just before the request.
            _uiState.update { it.copy(costLoading = true) }
            // The cost simulation (VideoModifierRepositoryImpl.submitRequest): slug, resolution,
            // source, duration, trim.
            modelService.submitRequest(modelInfo.id, resolution, attachment, duration, costTrim).let { result ->
                when (result) {
                    is Result2.Success<*> -> _uiState.update {
                        // A success whose value is not a VideoModifierCost still ends with no
                        // cost.
                        it.copy(cost = result.value as? VideoModifierCost, costLoading = false)
                    }
                    else -> _uiState.update { it.copy(cost = null, costLoading = false) }
                }
            }
        }
    }

    /**
     * Every call launches its own coroutine, so overlapping calls each write both fields and the
     * last to finish wins. A null loader result gives a null balance.
     */
    private fun loadCredits() {
        viewModelScope.launch {
            val credits = creditsUseCase.loadCredits()?.current
            val fallbackIsUserPremium = costUseCase.invoke()
            _uiState.update {
                it.copy(creditsLeft = credits, isUserPremium = fallbackIsUserPremium)
            }
        }
    }

    /**
     * Loads models once. On success the selection is kept if the model still exists, otherwise the
     * first model is chosen.
     */
    private suspend fun LoadModelsCoroutine() {
        // The repository's feature list (VideoModifierRepositoryImpl.fetchItems); a failure leaves
        // the list as it was.
        @Suppress("UNCHECKED_CAST")
        val models = ((repository.fetchItems() as? Result2<List<ModelInfo>>) as? Result2.Success<List<ModelInfo>>)?.value
        _uiState.update { currentState ->
            if (models == null) return@update currentState.copy(modelsLoading = false)

            // An empty list leaves no model selected.
            val newSelectedModelId = if (currentState.selectedModelId != null && models.any { model -> model.id == currentState.selectedModelId }) {
                currentState.selectedModelId
            } else {
                models.firstOrNull()?.id
            }

            val modelInfo = models.firstOrNull { it.id == newSelectedModelId }

            // Resolution and aspect ratio are reset to the chosen model's defaults even when the
            // selection was kept, replacing any choice made earlier. The cost is not recomputed
            // here.
            currentState.copy(
                models = models,
                modelsLoading = false,
                selectedModelId = newSelectedModelId,
                selectedResolution = modelInfo?.defaultResolution,
                selectedAspectRatio = modelInfo?.defaultAspectRatio
            )
        }
    }

    /**
     * Updates the stored isSelected flags along with selectedResultId, then reprices, because the
     * source can switch between a ready result and the attached video.
     */
    private fun selectResult(id: String) {
        _uiState.update { it.copy(
            results = it.results.map { result -> result.copy(isSelected = result.id == id) },
            selectedResultId = id
        ) }
        maybeSimulateCost()
    }

    private fun addReference(action: Action.AddReference) {
        val st = _uiState.value
        // Without a selected model the reference is silently ignored.
        val limits = st.getSelectedModelLimits() ?: return

        // Audio is exempt. For any other type, the banner is shown once the non-audio count
        // reaches the model's limit.
        if (action.type != ReferenceType.AUDIO && st.countReferences() >= limits.maxReferences()) {
            _uiState.update { it.copy(bannerMessage = resources.getString(R.string.video_modifier_references_limit_reached)) }
            return
        }

        // A blank or missing display name gets the next free number for its type. With "Image1"
        // and "Image3" present, maxNum is 3 and the label is "Image4". Names that do not match the
        // pattern are ignored.
        val label = action.displayName?.trim()?.takeIf { it.isNotEmpty() }
            ?: run {
                val prefix = action.type.labelPrefix()
                val regex = Regex("^${prefix}(\\d+)$")
                val maxNum = _uiState.value.references
                    .filter { it.type == action.type }
                    .mapNotNull { regex.find(it.name!!)?.groupValues?.getOrNull(1)?.toIntOrNull() }
                    .maxOrNull() ?: 0
                "$prefix${maxNum + 1}"
            }

        // Any source not starting with "http" (so "https" counts as remote) is uploaded first.
        // Until then it has no url and stays Pending.
        val isLocalSource = !action.sourceUrl.startsWith("http")
        val newRef = ReferenceData(
            id = UUID.randomUUID().toString(),
            type = action.type,
            name = label,
            url = if (isLocalSource) null else action.sourceUrl,
            previewUrl = action.previewUrl ?: action.sourceUrl,
            status = if (isLocalSource) ReferenceData.Status.Pending else ReferenceData.Status.Ready
        )

        // The reference is added before the upload starts, so the upload coroutine can find it by
        // id.
        _uiState.update { it.copy(references = it.references + newRef) }

        if (isLocalSource) {
            viewModelScope.launch { UploadReferenceCoroutine(action.sourceUrl, newRef.id) }
        }
    }

    /**
     * The checks run in order: canGenerate, model lookup, premium paywall, credit paywall, prompt
     * length, source. Each failing check returns without changing results.
     */
    private fun generate() {
        val state = _uiState.value
        if (!state.canGenerate()) return

        val model = state.models.firstOrNull { it.id == state.selectedModelId } ?: return
        val modelId = model.id

        // This branch is reached even with an empty prompt, because canGenerate lets
        // premium-required states through.
        if (state.isPremiumRequired()) {
            _uiState.update { it.copy(paywall = DurationState.GoPremium) }
            return
        }
        // With no known cost, the credit check is skipped. An unknown balance counts as 0, so with
        // 5 credits and a cost of 8 the ChangePlan paywall is set.
        state.cost?.let { cost ->
            if (!cost.isUnlimited && (state.creditsLeft ?: 0) < cost.credits) {
                _uiState.update { it.copy(paywall = DurationState.ChangePlan) }
                return
            }
        }

        // The limit depends on a substring of the model id and is measured on the trimmed prompt.
        val maxPromptLength = if (modelId.contains("seedance", ignoreCase = true)) 2500 else 1000
        if (state.prompt.trim().length > maxPromptLength) {
            _uiState.update { it.copy(bannerMessage = resources.getString(R.string.video_modifier_error_prompt_too_long, maxPromptLength)) }
            return
        }

        val attachment = state.getAttachment() ?: return
        val prompt = state.prompt.trim()
        val resolution = state.selectedResolution ?: ""

        // The trim is not sent when a completed result is the source.
        val trimRange = if (state.readyResult() != null) {
            null
        } else {
            state.referenceTrim
        }

        val aspectRatio = state.selectedAspectRatio

        // Reference of the selected folder; null when none was picked.
        val folderParam = selectedFolder?.reference
        // Reference names are only sent when the model supports elements.
        val supportsElements = state.getSelectedModelLimits()?.supportsElements == true
        // Only Ready references with a url are sent. Pending and failed uploads are left out of
        // the request.
        val input = VideoModifierInput(
            prompt = prompt,
            modelSlug = modelId,
            resolution = resolution,
            attachment = attachment,
            trim = trimRange,
            targetedAspectRatio = aspectRatio,
            folderReference = folderParam,
            references = state.references
                .filter { it.status == ReferenceData.Status.Ready && !it.url.isNullOrEmpty() }
                // A blank name is not sent (VideoEditRepositoryImpl puts only non-blank names).
                .let { list -> if (!supportsElements) list.map { it.copy(name = "") } else list },
        )
        // Stored before the run, so Retry replays exactly this input.
        lastInput = input
        val newId = UUID.randomUUID().toString()
        // The placeholder takes the chosen aspect ratio, else the video's own, so it can be sized
        // before any event arrives.
        val placeholder = VideoResultView(
            id = newId,
            isLoading = true,
            startedAtMs = System.currentTimeMillis(),
            aspectRatio = state.selectedAspectRatio ?: state.pendingVideoAspectRatio
        )

        // Clears the prompt, unselects earlier results, and appends and selects the placeholder in
        // one update.
        _uiState.update { current ->
            val cleared = current.results.map { it.copy(isSelected = false) }
            current.copy(
                prompt = "",
                results = cleared + placeholder,
                selectedResultId = newId
            )
        }

        runTurn(input, newId)
    }

    /**
     * A null url marks the reference Error. If the reference was removed meanwhile, no id matches
     * and nothing changes.
     */
    private suspend fun UploadReferenceCoroutine(sourceUrl: String, id: String) {
        val url = uploadUseCase.upload(Uri.parse(sourceUrl))
        _uiState.update { st ->
            st.copy(references = st.references.map {
                if (it.id == id) it.copy(
                    url = url,
                    status = if (url != null) ReferenceData.Status.Ready else ReferenceData.Status.Error
                ) else it
            })
        }
    }

    /**
     * Missing metadata leaves duration and aspect ratio unknown, so no cost is computed.
     */
    private suspend fun ResolveReferenceMetadataCoroutine(uri: Uri) {
        val metadata = settingsSource.readVideoMetadata(uri) ?: return
        // A video attached or cleared meanwhile keeps its own values.
        _uiState.update {
            if (it.pendingLocalVideo != uri) it else it.copy(
                pendingVideoAspectRatio = metadata.aspectRatio,
                pendingVideoDurationSeconds = metadata.durationSeconds
            )
        }
        // The cost is now computed with the known duration.
        maybeSimulateCost()
    }

    private suspend fun LoadReferenceThumbnailCoroutine(uri: Uri) {
        settingsSource.fetchThumbnail(uri)
    }

    /**
     * Collects one generation's events into the result with the given id, and tracks the job so
     * onCleared can cancel it.
     */
    private fun runTurn(input: VideoModifierInput, resultId: String) {
        _uiState.update { it.copy(isSending = true) }

        val job = viewModelScope.launch {
            // The turn's events (VideoModifierRepositoryImpl.observeItems), as in VideoModifierViewModel.
            (repository.observeItems(input) as kotlinx.coroutines.flow.Flow<UploadState>)
                .flowOn(dispatcher)
                .catch { _uiState.update { it.copy(isSending = false) } }
                .collect { uiState ->
                    when (uiState) {
                        is UploadState.Submitted -> { }
                        is UploadState.Processing -> updateResults( { it.copy(
                            isQueued = uiState.queued,
                            isLoading = true,
                            startedAtMs = if (it.startedAtMs == 0L) System.currentTimeMillis() else it.startedAtMs,
                            estimatedSeconds = uiState.estimatedSeconds ?: it.estimatedSeconds
                        ) }, resultId )
                        is UploadState.Failed -> {
                            // The mapped message is stored on the entry and also shown as a
                            // banner.
                            val message = mapper.map(uiState.error).message
                            updateResults({ it.copy(errorMessage = message, isLoading = false) }, resultId)
                            _uiState.update { it.copy(bannerMessage = message) }
                        }
                        is UploadState.Completed -> {
                            val creation = uiState.creation
                            // Falls back to the creation's name when the identifier is null or
                            // empty. The video url likewise falls back to url when empty.
                            val identifier = creation.identifier.orEmpty().ifEmpty { creation.name }
                            updateResults({
                                it.copy(
                                    creationId = creation.id,
                                    creationIdentifier = identifier,
                                    videoUrl = creation.videoUrl.ifEmpty { creation.url },
                                    isLoading = false,
                                    errorMessage = null
                                )
                            }, resultId)
                            // The balance is reloaded after a completed generation.
                            loadCredits()
                        }
                    }
                }
        }

        jobs.add(job)

        // Cleanup jobs when finished
        job.invokeOnCompletion { jobs.remove(job) }
    }

    /**
     * Premium status is checked again when downloading, and a non-premium user gets no download
     * and no message.
     */
    private suspend fun DownloadSelectedContinuation(url: String, selected: VideoResultView) {
        val isPremium = costUseCase()
        if (!isPremium) return

        // The download (DownloadMediaUseCase), named after the url's last segment, else the result id.
        premiumChecker(url, Uri.parse(url).lastPathSegment ?: selected.id)
    }

    /**
     * Applies transform to the entry with the matching id, and the list stays unchanged when none
     * matches.
     */
    private fun updateResults(
        transform: (VideoResultView) -> VideoResultView,
        id: String
    ) {
        _uiState.update { state ->
            state.copy(results = state.results.map { if (it.id == id) transform(it) else it })
        }
    }

    /**
     * The root is published before any child is loaded, and then the tree fills in recursively.
     */
    private suspend fun LoadFolderTreeCoroutine() {
        val rootFolder = repository.getDefaultDownloadsFolder() ?: return
        val root = FolderTreeNode(rootFolder)
        folderTree = root
        LoadSubfolderCoroutine(root)
    }

    // Loads the children of a folder node, then their children in parallel.
    private suspend fun LoadSubfolderCoroutine(node: FolderTreeNode) {
        // Only page 1 is read, so deeper pages of a large folder are never added.
        val path = node.folder.reference
        // Only the first page of each folder is read. A failed or empty page leaves the node
        // without children.
        // (The folders API itself, as FolderTreeViewModel does.)
        val page = costService.source.fetchFolderPage(path, "", 1)
        // Any other result, such as a failure, leaves the node without children.
        if (page is FoldersPage) {
            if (page.folders.isEmpty()) return
            val children = page.folders.map { FolderTreeNode(it.toTreeFolderItem()) }
            node.children.addAll(children)

            // Siblings load concurrently, and each recurses into its own children. awaitAll
            // returns only when the whole subtree is done, with no limit on depth.
            children.map { child ->
                viewModelScope.async { LoadSubfolderCoroutine(child) }
            }.awaitAll()
        }
    }

    /**
     * Cancels running generations and the cost request before the base cleanup.
     */
    override fun onCleared() {
        jobs.forEach { it.cancel() }
        modelJob?.cancel()
        super.onCleared()
    }

}

/** Automatic reference names are the type's value with a capital, numbered: "Image1", "Character2". */
private fun ReferenceType.labelPrefix(): String = value.replaceFirstChar { it.uppercase() }
