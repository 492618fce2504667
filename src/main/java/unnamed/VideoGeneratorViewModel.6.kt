package unnamed

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.R
import com.daltarel.freepik.framework.remote.pikaso.models.PikasoWalletScheme
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class VideoGeneratorViewModel(
    val analyticsTracker: VideoAnalyticsTracker,
    val resources: ResourceProvider,
    val checkQueue: CheckQueueUseCase,
    val getQueueType: GetQueueTypeUseCase,
    val getWallet: GetWalletUseCase,
    val profileRepository: ProfileRepository,
    val imageRepository: FeatureImageSelectionRepository,
    val eventTracker: AnalyticsEventTracker,
    val stringProvider: StringProvider,
    val mediaResolver: MediaResolver,
    val lastModelStore: LastModelStore,
    val sessionStore: VideoGeneratorSessionStore,
    val configHolder: VideoExploreConfigHolder,
    val aiModelRepository: VideoAiModelsUseCase,
    val validator: VideoRequestValidator,
    val optionsParser: ModelOptionsParser,
    val optionsFilter: VideoOptionsFilter,
    val paywallConfigReader: PaywallConfigReader,
    val state: MutableStateFlow<UiState>
) : BaseViewModel() {

    var creditsChecked: Boolean = false

    var prompt: String? = null

    var referenceImages: List<AiModelInfo>? = null

    var durationSeconds: Int? = null

    var autoModeActive: Boolean = false

    var startFrameUri: Uri? = null

    var optionsState: StyleState? = null

    var audioOk: Boolean = false

    var currentModel: VideoModel? = null

    var currentPrompt: List<ReferenceItem> = emptyList()

    lateinit var generationState: GenerationState

    data class VideoRefSource(
        val originalUri: Uri,
        val durationMs: Long,
        val trim: TrimRange?
    )

    data class SourceVideoInfo(val durationMs: Long, val width: Int, val height: Int)

    fun onVideoGenerationRequested() {
        /**
         * The lock is checked before any coroutine starts, so a locked request only sets the
         * message flag and nothing else runs.
         */
        if (state.value.isRequestLocked) {
            state.update { it.copy(showRequestLockedMessage = true) }
            return
        }
        viewModelScope.launch {
            val model = generationState.modelSelection.current
            // A prompt is required unless the model is known and either marks it as not required
            // or optional; with no model selected it stays required.
            val promptRequired = !(model?.requiresPrompt == false || model?.isPromptOptional() == true)
            // The prompt check is skipped entirely when any reference media is present.
            if (!generationState.inputs.hasReferenceMedia() && promptRequired &&
                generationState.inputs.prompt.text.isEmpty()
            ) {
                state.update {
                    it.copy(errorMessage = stringProvider.resolve(R.string.video_validation_prompt_required))
                }
                return@launch
            }

            val startFrameSlot = generationState.inputs.startFrame.slot
            val startFrameRequired = startFrameSlot?.frame?.isRequired == true
            // A start frame set on this view model takes precedence over the frame already held in
            // the slot.
            val startFrame = startFrameUri ?: startFrameSlot?.frame?.uri
            if (startFrameRequired && startFrame == null) {
                state.update {
                    it.copy(
                        errorMessage = stringProvider.resolve(
                            R.string.video_validation_start_frame_required_for_model
                        )
                    )
                }
                return@launch
            }

            val request = generationState
            val referenceErrors = validator.validateReferences(request)
            // Parameter errors come before reference errors, and all of them are shown as one
            // message, one per line.
            val errors = validator.validateParameters(request) + referenceErrors
            if (errors.isNotEmpty()) {
                state.update { it.copy(errorMessage = errors.joinToString("\n")) }
                return@launch
            }

            if (isAutoMode()) {
                val models = referenceImages
                if (models != null) {
                    val (explore, aiModels) = aiModelRepository.fetchAiModels(
                        generationState,
                        models
                    )
                    // Both the request and the reference list are replaced by the fetched results
                    // before auto mode is checked again.
                    generationState = explore
                    referenceImages = aiModels
                }
                // If auto mode is still on after the fetch, generation stops with the models
                // error.
                if (isAutoMode()) {
                    state.update {
                        it.copy(
                            isGenerating = false,
                            errorMessage = stringProvider.resolve(R.string.video_models_error)
                        )
                    }
                    return@launch
                }
            }

            val requestedDuration = durationSeconds
            // The credit check runs only outside auto mode, with a duration set and plan changes
            // enabled. Requesting 10 seconds with 8 credits opens the paywall dialog; if the
            // wallet can't be read, the check is skipped.
            if (!autoModeActive && requestedDuration != null && PaywallConfigReader.isChangePlanEnabled(paywallConfigReader)) {
                val profile = profileRepository.getProfile()
                val canUpgrade = profile != null && profile.plan.canUpgradeProduct
                if (canUpgrade) {
                    val wallet: PikasoWalletScheme? = getWallet.repository.fetchWallet(false).valueOrNull()
                    val credits = wallet?.credits
                    if (credits != null && requestedDuration > credits) {
                        state.update {
                            it.copy(
                                errorDialog = ErrorDialogConfig(
                                    R.drawable.ic_coins,
                                    R.string.video_generator_not_enough_credits_title,
                                    resources.context.getString(
                                        R.string.video_generator_not_enough_credits_detail,
                                        requestedDuration,
                                        credits
                                    ),
                                    R.string.video_generator_error_open_paywall,
                                    ErrorDialogConfig.Action.OpenChangePlan
                                )
                            )
                        }
                        return@launch
                    }
                }
            }

            // Every early return below resets this flag, except the path that hands off to
            // startGeneration.
            state.update { it.copy(isGenerating = true) }

            // Falls back to the low-priority queue when the queue type can't be fetched.
            val queueType = when (val result = getQueueType.fetchQueueType()) {
                is Outcome.Success -> result.value
                is Outcome.Failure -> QueueType.QUEUE_TYPE_LOW
            }
            val queueAvailable = when (val result = checkQueue.isQueueAvailable(queueType)) {
                is Outcome.Success -> result.value
                is Outcome.Failure -> {
                    state.update { it.copy(isGenerating = false, generationError = GenerationError.QUEUE) }
                    return@launch
                }
            }
            if (!queueAvailable) {
                state.update { it.copy(isGenerating = false) }
                // The queue handling runs in its own coroutine, and this one ends.
                viewModelScope.launch { onQueueUnavailable() }
                return@launch
            }

            // The model is remembered only once the queue has accepted the request.
            generationState.modelSelection.current?.id?.let { modelId ->
                lastModelStore.save(modelId)
            }

            val currentRequest = generationState
            // Labels of the selected options that the model allows, null when there are none.
            val optionLabels = state.value.selectedModel?.optionsConfig?.schemaJson?.let { schemaJson ->
                val schema = optionsParser.parse(schemaJson)
                val selections = state.value.optionSelections
                // With selections [3, 0, 5], enabled indices {0, 3} and labels [a, b, c, d], this
                // gives [a, d]. Groups with nothing enabled add no labels, and an unselected group
                // uses its default.
                schema.groups.flatMap { group ->
                    if (group.enabledIndices.isEmpty()) {
                        emptyList()
                    } else {
                        (selections[group.id]?.selectedIndices ?: optionsParser.defaultSelection(group.defaultValue))
                            .filter { group.enabledIndices.contains(it) }
                            .sorted()
                            .mapNotNull { group.labels.getOrNull(it) }
                    }
                }.takeIf { it.isNotEmpty() }
            }
            val updatedRequest = currentRequest.copy(optionLabels = optionLabels)
            // Only the UI state receives the labels; the generationState property keeps the
            // request without them.
            state.update { it.copy(generationState = updatedRequest) }
            viewModelScope.launch { startGeneration() }
        }
    }
}
