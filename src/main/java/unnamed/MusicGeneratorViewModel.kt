/*
 * Drives the music-generation screen: the screen sends events to onEvent, each event folds into
 * one immutable UiState held in a MutableStateFlow, and the screen observes the read-only
 * uiStateFlow. Changes to the model, prompt, duration or generating flag go through recompute,
 * which derives the model name, reference-image visibility, credit summary and whether Generate is
 * enabled. UiReady loads the access lock, the credits and the model list. GenerateClicked runs
 * generate, which sends a snapshot of the settings to the repository and stores a creation id,
 * gate, ban or error sheet in the state. Each of these one-shot fields stays set until the screen
 * sends the matching Handled event.
 */
package unnamed

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * In the shown code musicRepository both lists the models (fetch) and starts a generation
 * (fetchWith), sessionStore holds the remembered model id, jobRepository stores the started job,
 * and preferenceStore and accountSource feed the access lock and the credits.
 */
class MusicGeneratorViewModel(
    private val musicRepository: SuspendDataSource,
    private val imageUploader: ImageUploadSource,
    private val sessionStore: UserPreferredModelStore,
    private val jobRepository: EditModelRepository,
    private val preferenceStore: ProfileAccessChecker,
    private val accountSource: CreditsLoader,
    private val resources: ResourceProvider,
) : BaseViewModel() {

    /** One-shot navigation asked by a failed generation. */
    sealed interface NavigationEvent {
        /**
         * Sent for insufficient credits, plan limit and plan upgrade errors, always with
         * GateReason.PLAN_REQUIRED.
         */
        data class PlanRequired(val reason: GateReason) : NavigationEvent
        /**
         * Sent only for ApiError.NavigationRequired; stored in UiState.gate until GateHandled
         * clears it.
         */
        data object Dismiss : NavigationEvent
    }

    /**
     * Starts with a 30-second SHORT duration and no model. modelName, showReferenceImage,
     * generateEnabled and optionsResume are stored rather than computed, so they are only current
     * after a copy is passed through recompute.
     */
    data class UiState(
        val prompt: String = "",
        val models: List<ModelItem> = emptyList(),
        val selectedModel: ModelItem? = null,
        val duration: Int = 30,
        val durationMode: DurationMode = DurationMode.SHORT,
        val instrumental: Boolean = false,
        val outputFormat: OutputFormat = OutputFormat.DEFAULT,
        val imageUrls: List<String> = emptyList(),
        val imageUploading: Boolean = false,
        val folderReference: String? = null,
        val modelName: String = "",
        val showReferenceImage: Boolean = false,
        val modelLoading: Boolean = false,
        val generateEnabled: Boolean = false,
        val isGenerating: Boolean = false,
        val accessLocked: Boolean = false,
        val optionsResume: List<GeneratorInfo> = emptyList(),
        val userCredits: CreditsLeftView? = null,
        val gate: NavigationEvent? = null,
        val errorBottomSheet: ErrorBottomSheet? = null,
        val userBanned: ApiError.BanAppError? = null,
        val generatedCreationId: String? = null,
    ) {
        // The screen reads the state under these names.
        val isModelLoading: Boolean get() = modelLoading
        val isGenerateEnabled: Boolean get() = generateEnabled
        val isUploadingImage: Boolean get() = imageUploading
        val referenceImages: List<String> get() = imageUrls
        val hasResumeOptions: Boolean get() = optionsResume.isNotEmpty()
        /**
         * The prompt stays read-only while a request runs, since generate has already captured it.
         */
        val isPromptEnabled: Boolean get() = !isGenerating
        /**
         * Duration and pricing settings depend on the model, so they wait until a model is
         * selected.
         */
        val isSettingsAvailable: Boolean get() = selectedModel != null

        /** Another reference image fits: the model takes images, none is uploading, and its limit is not reached. */
        val canAddImage: Boolean
            get() = showReferenceImage && !imageUploading && imageUrls.size < (selectedModel?.maxReferenceImages ?: 0)

        /** The prompt box glows while it waits for a prompt. */
        val showGlow: Boolean get() = !isGenerating && prompt.isBlank()
    }

    /**
     * The four Handled events each clear one one-shot field that generate or the error paths set.
     */
    sealed interface UiEvent {
        data object UiReady : UiEvent
        data class PromptChanged(val text: String) : UiEvent
        data class ModelSelected(val model: ModelItem) : UiEvent
        data class DurationSelected(val seconds: Int) : UiEvent
        data class DurationModeSelected(val mode: DurationMode) : UiEvent
        data class InstrumentalChanged(val enabled: Boolean) : UiEvent
        data class OutputFormatSelected(val format: OutputFormat) : UiEvent
        data class FolderSelected(val reference: String?) : UiEvent
        data class ImagePicked(val uri: Uri) : UiEvent
        data class ImageRemoved(val url: String) : UiEvent
        data object GenerateClicked : UiEvent
        data object GateHandled : UiEvent
        data object ErrorBottomSheetHandled : UiEvent
        data object UserBannedHandled : UiEvent
        data object NavigationHandled : UiEvent
    }

    /**
     * Updates use update, which retries on a concurrent change, so the launched coroutines
     * (loading, upload, generate, lock refresh) do not overwrite each other's fields.
     */
    private val uiState = MutableStateFlow(UiState())

    val uiStateFlow: StateFlow<UiState> = uiState.asStateFlow()

    var pendingJob: MusicRecreateConfig? = null

    fun onEvent(e: UiEvent) {
        when (e) {
            UiEvent.UiReady -> {
                // Loads only while the list is empty and no load is running. If fetch yields no
                // models the list stays empty, so the next UiReady tries again.
                if (uiState.value.models.isEmpty() && !uiState.value.modelLoading) {
                    // modelLoading is set before the launch so that a second UiReady in the
                    // meantime fails the guard above.
                    uiState.update { it.copy(modelLoading = true).recompute() }
                    viewModelScope.launch {
                        // The lock and credits are refreshed first, and the model fetch waits for
                        // them.
                        refreshLockState()
                        @Suppress("UNCHECKED_CAST")
                        val models = ((musicRepository.fetch() as? DataResult.Success<*>)?.value as? List<ModelItem>).orEmpty()
                        val remembered = sessionStore.getUserPreferredModel(ToolTypes.AI_SONGS)
                        // A remembered id counts only if it is still in the fetched list;
                        // otherwise it is ignored.
                        val selected = remembered?.let { id -> models.firstOrNull { it.id == id } }
                        if (selected != null) {
                            sessionStore.addModel(ToolTypes.AI_SONGS, selected.id)
                        }
                        // Falls back to the first model; null when the list is empty, which leaves
                        // Generate disabled.
                        val fallback = selected ?: models.firstOrNull()
                        // Applies the same resets as ModelSelected: instrumental, output format
                        // and images survive only if the model supports them. For example, a model
                        // without reference images drops every picked URL.
                        uiState.update {
                            it.copy(
                                models = models,
                                selectedModel = fallback,
                                duration = fallback?.defaultDuration ?: it.duration,
                                durationMode = DurationMode.SHORT,
                                instrumental = if (fallback?.supportsInstrumental == true) it.instrumental else false,
                                outputFormat = if (fallback?.supportsOutputFormat == true) it.outputFormat else OutputFormat.DEFAULT,
                                imageUrls = if (fallback?.supportsReferenceImage == true) it.imageUrls else emptyList(),
                                modelLoading = false,
                            ).recompute()
                        }
                    }
                }
            }

            is UiEvent.PromptChanged -> {
                // Identical text skips the copy and the recompute, which would otherwise rebuild
                // the credit string.
                if (e.text != uiState.value.prompt) {
                    uiState.update { it.copy(prompt = e.text).recompute() }
                }
            }

            is UiEvent.ModelSelected -> {
                val newModel = e.model
                // Picking the already selected id keeps the user's duration and options; only a
                // different id resets them.
                if (newModel.id != uiState.value.selectedModel?.id) {
                    uiState.update {
                        it.copy(
                            selectedModel = newModel,
                            duration = newModel.defaultDuration,
                            durationMode = DurationMode.SHORT,
                            instrumental = if (newModel.supportsInstrumental) it.instrumental else false,
                            outputFormat = if (newModel.supportsOutputFormat) it.outputFormat else OutputFormat.DEFAULT,
                            imageUrls = if (newModel.supportsReferenceImage) it.imageUrls else emptyList(),
                        ).recompute()
                    }
                }
            }

            is UiEvent.DurationSelected -> uiState.update { it.copy(duration = e.seconds).recompute() }

            is UiEvent.DurationModeSelected -> uiState.update { it.copy(durationMode = e.mode).recompute() }

            is UiEvent.InstrumentalChanged -> uiState.update { it.copy(instrumental = e.enabled) }

            is UiEvent.OutputFormatSelected -> uiState.update { it.copy(outputFormat = e.format) }

            is UiEvent.FolderSelected -> uiState.update { it.copy(folderReference = e.reference) }

            is UiEvent.ImagePicked -> {
                // Without a selected model, picks are ignored.
                val model = uiState.value.selectedModel ?: return
                // Checked at pick time; the upload path checks again when it finishes.
                if (model.supportsReferenceImage && uiState.value.imageUrls.size < model.maxReferenceImages) {
                    val uri = e.uri
                    // http and https URIs are appended as they are, without uploading. Any other
                    // scheme, such as content or file, goes through imageUploader first.
                    if (uri.scheme == "http" || uri.scheme == "https") {
                        uiState.update { it.copy(imageUrls = it.imageUrls + uri.toString()) }
                    } else {
                        // While the flag is set, canAddImage is false, so only one upload runs
                        // from the UI at a time.
                        uiState.update { it.copy(imageUploading = true) }
                        viewModelScope.launch {
                            // An exception from upload becomes null. A null or empty result only
                            // clears the flag, with no error shown.
                            val uploaded = runCatching { imageUploader.upload(uri) }.getOrNull()
                            uiState.update { st ->
                                if (!uploaded.isNullOrEmpty()) {
                                    // Re-checked here because other picks may have filled the
                                    // slots while the upload ran. The limit comes from the model
                                    // selected when the upload ends, since the selection may have
                                    // changed since.
                                    val current = st.selectedModel
                                    if (current != null && current.supportsReferenceImage && st.imageUrls.size < current.maxReferenceImages) {
                                        st.copy(imageUrls = st.imageUrls + uploaded, imageUploading = false)
                                    } else {
                                        st.copy(imageUploading = false)
                                    }
                                } else {
                                    st.copy(imageUploading = false)
                                }
                            }
                        }
                    }
                }
            }

            is UiEvent.ImageRemoved -> {
                // List minus an element removes only the first equal entry, so a URL added twice
                // needs two removals.
                uiState.update { it.copy(imageUrls = it.imageUrls - e.url) }
            }

            UiEvent.GenerateClicked -> {
                // Returns while a request is running; isGenerating is set inside generate, not
                // here.
                if (uiState.value.isGenerating) return
                viewModelScope.launch { generate() }
            }

            // Clears the gate so the screen does not act on it again when it re-reads the state.
            UiEvent.GateHandled -> uiState.update { it.copy(gate = null) }
            UiEvent.ErrorBottomSheetHandled -> uiState.update { it.copy(errorBottomSheet = null) }
            UiEvent.UserBannedHandled -> uiState.update { it.copy(userBanned = null) }
            // generatedCreationId acts as a one-shot trigger; clearing it stops a repeated
            // navigation.
            UiEvent.NavigationHandled -> uiState.update { it.copy(generatedCreationId = null) }
        }
    }

    /** Reloads the access lock and the credits, e.g. when the screen comes back after a purchase. */
    fun refreshCreditsAfterPurchase() {
        viewModelScope.launch { refreshLockState() }
    }

    /**
     * Any access decision other than Allow locks the screen. A failed credit load is caught and
     * leaves userCredits null, while resolveAccess is called without runCatching.
     */
    private suspend fun refreshLockState() {
        // Any access decision other than Allow (no user, a blocked wallet, no plan) locks access.
        val locked = preferenceStore.resolveAccess() != AccessDecision.Allow
        // CreditsLeftView is built from the loaded current and total values.
        val ms = runCatching { accountSource.loadCredits() }.getOrNull()
        uiState.update {
            it.copy(
                accessLocked = locked,
                userCredits = ms?.let { m -> CreditsLeftView(m.current, m.total) },
            ).recompute()
        }
    }

    /**
     * Derives the display fields from the other fields. Worked example: a PER_SECOND model with
     * baseCost 2 and duration 30 shows 60 credits. If the selected duration mode has an option
     * with its own baseCost and billingMode, those replace the model's values. If no option
     * matches the mode, the model's values apply.
     */
    private fun UiState.recompute(): UiState {
        // prompt limit used when no model is selected
        val max = selectedModel?.maxPromptLength ?: 2000
        val model = selectedModel
        val options = if (model == null) {
            emptyList()
        } else if (model.unlimited) {
            // Unlimited models show one entry with empty text and the infinite icon instead of a
            // price.
            listOf(GeneratorInfo("", 4, R.drawable.ic_infinite))
        } else {
            // A model with no duration mode options ignores the stored durationMode entirely.
            val effectiveDurationMode = if (model.supportsDurations()) durationMode else null
            val modeOption = effectiveDurationMode?.let { mode ->
                model.durationModeOptions.firstOrNull { it.durationMode == mode }
            }
            val baseCredits = modeOption?.baseCost ?: model.baseCost
            // per-second pricing scales with the selected duration
            val credits = when (modeOption?.billingMode ?: model.billingMode) {
                // The option's billing mode wins over the model's, so a per-generation model can
                // still have a per-second long mode.
                ModelItem.BillingMode.PER_SECOND -> baseCredits * duration
                ModelItem.BillingMode.PER_GENERATION -> baseCredits
            }
            listOf(GeneratorInfo(resources.getString(R.string.credits_format, credits.toString()), 6, null))
        }
        // The prompt is trimmed before the length check: with a limit of 200, "  hi  " counts as 2
        // characters and passes, while a blank prompt fails.
        return copy(
            modelName = selectedModel?.name.orEmpty(),
            showReferenceImage = selectedModel?.supportsReferenceImage ?: false,
            generateEnabled = !isGenerating &&
                selectedModel != null &&
                prompt.trim().let { it.isNotEmpty() && it.length <= max },
            optionsResume = options,
        )
    }

    /**
     * Returns without changing anything when no model is selected. Otherwise it runs one request
     * and ends with isGenerating false on both result paths.
     */
    private suspend fun generate() {
        val model = uiState.value.selectedModel ?: return
        // Set before the request, so recompute disables Generate and onEvent refuses a second
        // click.
        uiState.update { it.copy(isGenerating = true).recompute() }
        // Values are read after the flag is set. Edits made during the request do not change what
        // is sent. The prompt is sent untrimmed.
        val prompt = uiState.value.prompt
        val duration = uiState.value.duration
        val instrumental = uiState.value.instrumental
        val effectiveDurationMode = if (model.supportsDurations()) uiState.value.durationMode else null
        val outputFormat = uiState.value.outputFormat
        val imageUrls = uiState.value.imageUrls
        val folder = uiState.value.folderReference
        // A duration mode picks its own model id (e.g. the long variant); otherwise the model's.
        val modeId = effectiveDurationMode?.let { mode ->
            model.durationModeOptions.firstOrNull { it.durationMode == mode }?.modelId
        } ?: model.id
        // Sends the mode's model id, the raw duration and the output format converted by
        // toApiValue.
        val creation = musicRepository.fetchWith(
            MusicGenerationParams(
                prompt = prompt,
                mode = modeId,
                duration = duration,
                instrumental = instrumental,
                outputFormat = outputFormat.toApiValue(),
                imageUrls = imageUrls,
                folderReference = folder,
            ),
        ) as DataResult<*>
        when (creation) {
            is DataResult.Success<*> -> {
                // The same contextKey becomes the job id and the creation id the screen navigates
                // with.
                val creationId = (creation.value as CreationInfoItem).contextKey
                // The job is saved before generatedCreationId is published, so it exists when the
                // screen reacts.
                jobRepository.saveModel(
                    MediaGenerationJob(jobId = creationId, prompt = prompt),
                )
                uiState.update {
                    it.copy(
                        isGenerating = false,
                        generatedCreationId = creationId,
                    ).recompute()
                }
            }
            is DataResult.Failure -> {
                // Maps plan and credit errors to a plan gate and NavigationRequired to a dismiss;
                // every other error maps to null.
                val navigation = when (creation.value) {
                    ApiError.InsufficientCreditsError,
                    is ApiError.PlanLimitError,
                    is ApiError.PlanUpgradeError -> NavigationEvent.PlanRequired(GateReason.PLAN_REQUIRED)
                    ApiError.NavigationRequired -> NavigationEvent.Dismiss
                    else -> null
                }
                // Precedence: a ban wins, then a navigation gate, and otherwise a generic error
                // sheet. Each branch also clears isGenerating.
                uiState.update {
                    val s = it.copy(isGenerating = false)
                    when {
                        creation.value is ApiError.BanAppError ->
                            s.copy(userBanned = creation.value as ApiError.BanAppError).recompute()
                        navigation != null -> s.copy(gate = navigation).recompute()
                        else -> s.copy(errorBottomSheet = buildErrorModel(creation.value as ApiError)).recompute()
                    }
                }
            }
        }
    }

    /**
     * Network and server errors get the connection message. All other errors share the generic
     * message, and both use the same icon, title, button and Dismiss action.
     */
    private fun buildErrorModel(error: ApiError): ErrorBottomSheet = ErrorBottomSheet(
        iconRes = R.drawable.ic_error,
        titleRes = R.string.music_generator_error_generic_title,
        message = if (error == ApiError.NetworkError || error == ApiError.ServerError) {
            resources.getString(R.string.error_server_connection)
        } else {
            resources.getString(R.string.music_generator_error_generic_message)
        },
        buttonTextRes = R.string.understood,
        action = ErrorBottomSheet.Action.Dismiss,
    )

    /**
     * Private extensions used by onEvent, recompute and generate to read model capabilities.
     */
    private companion object {
        /**
         * The output-format choice (OutputFormat's mp3_44100_128, pcm_44100, ... keys) is the
         * ElevenLabs one, so only ElevenLabs models take it.
         */
        val ModelItem.supportsOutputFormat: Boolean
            get() = provider.contains("elevenlabs", ignoreCase = true)

        /** Models with short/long duration modes price and pick their model id per mode. */
        fun ModelItem.supportsDurations(): Boolean = durationModeOptions.isNotEmpty()
    }
}
