/*
 * Holds the voice changer screen's state and turns each user action into a state update. Actions
 * cover picking a source (an earlier creation, a local audio file or a video), choosing a voice
 * and an output format, and submitting. onAction is the single entry point. Source picks launch
 * coroutines that upload or extract audio and then measure its length through resolveDuration; a
 * counter check drops any result that is no longer current. Each copy that changes the source,
 * voice, credits or progress flags goes through withCostEstimate, so costEstimate, canChange and
 * sourceTooLong stay consistent with the other fields. The one-shot fields gate, errorBottomSheet,
 * userBanned and generatedCreationId stay set until the matching Handled action clears them.
 */
package unnamed

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.R
import kotlin.math.ceil
import kotlin.math.max
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Besides its uriResolver and audioUploader, settings is also called directly with a Uri and a
 * creation identifier to get a video's audio as a Result2.
 */
class VoiceChangerFragmentViewModel(
    val voiceRepository: VoiceChangerRepository,
    val savedState: SavedStateHandle,
    val settings: VoiceChangerAudioExtractor,
    val creationUseCase: CreationUseCase,
    val resourceLoader: ProfileAccessResolver,
    val mediaDurationRepository: MediaDurationRepository,
    val analytics: AnalyticsTracker,
    val creationsRepository: EditModelRepository,
    val uploadRepository: CreditsLoader,
    val appContext: ResourceProvider,
) : BaseViewModel() {

    /** Latest-wins token for the most recent source pick. */
    var requestCounter = 0

    /** Latest-wins marker so a slow duration measurement can't overwrite a re-pick. */
    var durationCounter = 0

    // region UI STATE
    data class UiState(
        val sourceUrl: String? = null,
        val sourceName: String? = null,
        val sourcePreviewUrl: String? = null,
        val sourceDurationSeconds: Double = 0.0,
        val isUploading: Boolean = false,
        val isMeasuringDuration: Boolean = false,
        val selectedVoiceId: Int? = null,
        val selectedVoiceName: String? = null,
        val selectedVoicePreviewUrl: String? = null,
        val selectedVoiceIsCloned: Boolean = false,
        val outputFormat: OutputFormat = OutputFormat.DEFAULT,
        val feature: FeatureLimits? = null,
        val isUnlimited: Boolean = false,
        val costEstimate: Int = 0,
        val canChange: Boolean = false,
        val sourceTooLong: Boolean = false,
        val isSubmitting: Boolean = false,
        val accessLocked: Boolean = false,
        val userCredits: CreditsLeftView? = null,
        val gate: SyncAccessDecision? = null,
        val errorBottomSheet: ErrorBottomSheet? = null,
        val userBanned: ApiError.BanAppError? = null,
        val generatedCreationId: String? = null,
    )

    /**
     * These are the inputs accepted by onAction. Its when covers every subtype, so adding one
     * needs a branch there.
     */
    sealed interface Action {
        // ── Lifecycle ──
        data object UiReady : Action

        // ── Source picker results ──
        data class SourceCreationPicked(val url: String, val previewUrl: String, val durationSeconds: Double) : Action
        /**
         * previewUri is shown at once while uploading, but only if it is not blank.
         * creationIdentifier is passed on to settings with the uri.
         */
        data class SourceVideoPicked(val uri: Uri, val previewUri: String?, val creationIdentifier: String?) : Action
        data class SourceLocalPicked(val uri: Uri) : Action
        /**
         * Bumps both requestCounter and durationCounter, so pending uploads and pending duration
         * measurements are all discarded.
         */
        data object SourceCleared : Action

        // ── Voice picker results ──
        data class VoiceSelected(
            val voiceId: Int,
            val name: String,
            val previewImageUrl: String?,
            val isCloned: Boolean,
        ) : Action
        data object VoiceCleared : Action

        // ── Output format ──
        data class OutputFormatSelected(val format: OutputFormat) : Action

        // ── Generation ──
        data object ChangeClicked : Action

        // ── Gate / sheets / navigation handled ──
        data object GateHandled : Action
        /**
         * The Handled actions null out a one-shot field after the fragment has consumed it, so the
         * StateFlow does not replay it on the next collection.
         */
        data object ErrorBottomSheetHandled : Action
        data object UserBannedHandled : Action
        data object NavigationHandled : Action
    }

    /**
     * The mutable flow is written only through update, so each change is a copy of the whole
     * UiState. uiState exposes it read-only.
     */
    val uiStateFlow = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = uiStateFlow.asStateFlow()
    // endregion

    // region ON ACTION
    fun onAction(action: Action) {
        when (action) {
            is Action.UiReady -> {
                // Guarded on feature still being null, so any UiReady that arrives once feature is
                // set launches nothing.
                if (uiState.value.feature == null) viewModelScope.launch { onUiReady() }
            }

            is Action.SourceCreationPicked -> {
                val url = action.url
                val previewUrl = action.previewUrl
                val durationSeconds = action.durationSeconds
                // Bumping the counter invalidates any local or video pick still in flight, so a
                // late result from it cannot overwrite this source.
                requestCounter++
                uiStateFlow.update {
                    it.copy(
                        sourceUrl = url,
                        sourceName = appContext.getStringById(R.string.voice_changer_source_selected),
                        sourcePreviewUrl = previewUrl.takeIf { p -> p.isNotBlank() },
                        sourceDurationSeconds = durationSeconds,
                        isUploading = false,
                    ).withCostEstimate()
                }
                // The duration that came with the creation acts only as a fallback. A positive
                // measured value replaces it.
                resolveDuration(durationSeconds, url)
            }

            is Action.SourceLocalPicked -> {
                val uri = action.uri
                // Pre-increment, so the captured id equals requestCounter until another pick, or a
                // clear, bumps it.
                val requestId = ++requestCounter
                uiStateFlow.update {
                    it.copy(
                        sourceUrl = null,
                        sourceName = null,
                        sourcePreviewUrl = null,
                        isUploading = true,
                    ).withCostEstimate()
                }
                viewModelScope.launch { pickLocalSource(uri, requestId) }
            }

            is Action.SourceVideoPicked -> {
                val uri = action.uri
                val previewUri = action.previewUri
                val creationIdentifier = action.creationIdentifier
                val requestId = ++requestCounter
                uiStateFlow.update {
                    it.copy(
                        sourceUrl = null,
                        sourceName = null,
                        sourcePreviewUrl = previewUri?.takeIf { p -> p.isNotBlank() },
                        isUploading = true,
                    ).withCostEstimate()
                }
                viewModelScope.launch { pickVideoSource(uri, creationIdentifier, requestId) }
            }

            is Action.SourceCleared -> {
                // The new source comes only from the picked creation, so no upload runs. Any
                // earlier upload is cancelled through the counter.
                requestCounter++
                durationCounter++
                uiStateFlow.update {
                    it.copy(
                        sourceUrl = null,
                        sourceName = null,
                        sourcePreviewUrl = null,
                        sourceDurationSeconds = 0.0,
                        isUploading = false,
                        isMeasuringDuration = false,
                    ).withCostEstimate()
                }
            }

            is Action.VoiceSelected -> uiStateFlow.update {
                it.copy(
                    selectedVoiceId = action.voiceId,
                    selectedVoiceName = action.name,
                    selectedVoicePreviewUrl = action.previewImageUrl,
                    selectedVoiceIsCloned = action.isCloned,
                ).withCostEstimate()
            }

            is Action.VoiceCleared -> uiStateFlow.update {
                it.copy(
                    selectedVoiceId = null,
                    selectedVoiceName = null,
                    selectedVoicePreviewUrl = null,
                    selectedVoiceIsCloned = false,
                ).withCostEstimate()
            }

            is Action.OutputFormatSelected -> uiStateFlow.update { it.copy(outputFormat = action.format) }

            is Action.ChangeClicked -> {
                // Skips while a submission is running; onChangeClicked sets isSubmitting only once
                // it has a source and a voice.
                if (uiState.value.isSubmitting) return
                viewModelScope.launch { onChangeClicked() }
            }

            is Action.GateHandled -> uiStateFlow.update { it.copy(gate = null) }
            is Action.ErrorBottomSheetHandled -> uiStateFlow.update { it.copy(errorBottomSheet = null) }
            is Action.UserBannedHandled -> uiStateFlow.update { it.copy(userBanned = null) }
            is Action.NavigationHandled -> uiStateFlow.update { it.copy(generatedCreationId = null) }
        }
    }
    // endregion

    /** Reloads the credits badge (e.g. back from a purchase); a failed load keeps the old one. */
    suspend fun refreshCredits() {
        val credits = uploadRepository.loadCredits() ?: return
        // Credits go through withCostEstimate like every other field, keeping the derived flags
        // consistent.
        uiStateFlow.update { it.copy(userCredits = CreditsLeftView(credits.current, credits.total)).withCostEstimate() }
    }

    // region DURATION
    fun resolveDuration(fallback: Double, url: String) {
        // Example: source A is picked (token 1), then creation B (token 2) before A is measured.
        // When A's measurement returns, 1 != 2, so it is dropped. The URL check also catches a
        // local or video pick, which sets sourceUrl to null without bumping this counter.
        val token = ++durationCounter
        // isMeasuringDuration makes canChange false until the matching measurement has been
        // applied.
        uiStateFlow.update { it.copy(isMeasuringDuration = true).withCostEstimate() }
        viewModelScope.launch {
            val measured = mediaDurationRepository.getDurationSeconds(url)
            // Ignore results for a source that has since been replaced or cleared.
            if (token == durationCounter && uiStateFlow.value.sourceUrl == url) {
                // A measured value of 0.0 or less falls back. Uploaded sources pass 0.0, so if
                // their measurement fails the duration stays 0 and the cost estimate is 0.
                val seconds = if (measured > 0.0) measured else fallback
                uiStateFlow.update {
                    it.copy(sourceDurationSeconds = seconds, isMeasuringDuration = false).withCostEstimate()
                }
            }
        }
    }
    // endregion

    // region SOURCE PICKS
    /**
     * Copies the picked local audio, uploads it and, if [token] is still the latest pick, shows
     * it as the source.
     */
    private suspend fun pickLocalSource(uri: Uri, token: Int) {
        // A Uri that cannot be resolved to a file ends the pick with the reading-error sheet and
        // no upload.
        val file = settings.uriResolver.resolve(uri)
        if (file == null) {
            // A stale pick leaves the state alone, since the newer pick owns isUploading and the
            // error display.
            if (token == requestCounter) {
                uiStateFlow.update {
                    it.copy(isUploading = false, errorBottomSheet = buildErrorSheet(R.string.error_reading_audio_file))
                        .withCostEstimate()
                }
            }
            return
        }
        // The uploaded file's remote path becomes the source URL, and duration is measured on it.
        when (val saved = settings.audioUploader.upload(file)) {
            is Result2.Success -> if (token == requestCounter) {
                val remotePath = saved.value
                uiStateFlow.update {
                    it.copy(
                        sourceUrl = remotePath,
                        sourceName = appContext.getStringById(R.string.voice_changer_source_selected),
                        isUploading = false,
                    ).withCostEstimate()
                }
                resolveDuration(0.0, remotePath)
            }

            is Result2.Failure -> if (token == requestCounter) {
                val error = saved.value
                uiStateFlow.update {
                    // A ban fills userBanned instead of the error sheet. sourceUrl is already null
                    // from the pick action.
                    if (error is ApiError.BanAppError) {
                        it.copy(isUploading = false, userBanned = error).withCostEstimate()
                    } else {
                        it.copy(isUploading = false, errorBottomSheet = buildErrorSheet(R.string.voice_changer_error_upload))
                            .withCostEstimate()
                    }
                }
            }
        }
    }

    /**
     * Takes the audio of the picked video (or of the creation it came from), uploads it and, if
     * [token] is still the latest pick, shows it as the source.
     */
    private suspend fun pickVideoSource(uri: Uri, creationIdentifier: String?, token: Int) {
        // The video's audio comes from calling settings with the uri and creationIdentifier; on
        // success its value is the source URL.
        when (val upload = settings(uri, creationIdentifier)) {
            is Result2.Success -> if (token == requestCounter) {
                val sourceUrl = upload.value
                uiStateFlow.update {
                    it.copy(
                        sourceUrl = sourceUrl,
                        sourceName = appContext.getStringById(R.string.voice_changer_source_selected),
                        isUploading = false,
                    ).withCostEstimate()
                }
                // The duration passed here is always 0.0, so the measured one is used.
                resolveDuration(0.0, sourceUrl)
            }

            is Result2.Failure -> if (token == requestCounter) {
                val error = upload.value
                uiStateFlow.update {
                    // A ban sets userBanned instead of the error sheet. Both clear the source.
                    if (error is ApiError.BanAppError) {
                        it.copy(sourceUrl = null, isUploading = false, userBanned = error).withCostEstimate()
                    } else {
                        it.copy(sourceUrl = null, isUploading = false, errorBottomSheet = buildErrorSheet(R.string.voice_changer_error_video))
                            .withCostEstimate()
                    }
                }
            }
        }
    }
    // endregion

    // region ON CHANGE CLICKED
    suspend fun onChangeClicked() {
        // Reads one snapshot. With no source or no voice it returns without touching isSubmitting,
        // so nothing visible happens.
        val state = uiStateFlow.value
        val url = state.sourceUrl ?: return
        val voiceId = state.selectedVoiceId ?: return
        // Sets isSubmitting first, which blocks repeat clicks in onAction and makes canChange
        // false for the rest of the request.
        uiStateFlow.update { it.copy(isSubmitting = true).withCostEstimate() }
        val isCloned = state.selectedVoiceIsCloned
        val format = state.outputFormat.toApiValue()
        // The output format is converted to its API value, and the cloned flag is sent so the call
        // can tell cloned voices from built-in ones.
        when (val result = creationUseCase.changeVoice(voiceId, url, format, isCloned)) {
            is Result2.Success -> {
                val job = result.value
                // The job is saved before generatedCreationId is published, so the model exists by
                // the time the fragment reacts to navigation.
                creationsRepository.saveModel(job)
                uiStateFlow.update { it.copy(isSubmitting = false, generatedCreationId = job.jobId).withCostEstimate() }
            }

            is Result2.Failure -> {
                val error = result.error
                // Plan-required, plan-limit and plan-upgrade errors all map to the PLAN_REQUIRED
                // block. Any other error gets no gate and goes on to the message sheet.
                val gate = when {
                    error == ApiError.PlanRequiredAppError ||
                        error is ApiError.PlanLimitAppError ||
                        error is ApiError.PlanUpgradeAppError -> SyncAccessDecision.BlockedState(GateReason.PLAN_REQUIRED)

                    // The access gate refusing the call asks for the sign-in gate.
                    error == ApiError.AccessGateAppError -> SyncAccessDecision.AuthRequiredState
                    else -> null
                }
                uiStateFlow.update { current ->
                    when {
                        // A ban is checked first and sets only userBanned. A gate comes next. Only
                        // errors with neither show the error sheet.
                        error is ApiError.BanAppError ->
                            current.copy(isSubmitting = false, userBanned = error).withCostEstimate()

                        gate != null -> current.copy(isSubmitting = false, gate = gate).withCostEstimate()

                        else -> {
                            val message = when {
                                // Connection and server failures share one message. A
                                // MessageError shows its own text unless blank, falling back to
                                // the generic message.
                                error == ApiError.ConnectionAppError || error == ApiError.ServerAppError ->
                                    appContext.getStringById(R.string.error_server_connection)

                                error is ApiError.MessageError ->
                                    error.message.takeIf { m -> m.isNotBlank() }
                                        ?: appContext.getStringById(R.string.voice_changer_error_generic_message)

                                else -> appContext.getStringById(R.string.voice_changer_error_generic_message)
                            }
                            // Builds the same sheet as buildErrorSheet, but with an already
                            // resolved message instead of a resource id.
                            current.copy(
                                isSubmitting = false,
                                errorBottomSheet = ErrorBottomSheet(
                                    iconRes = R.drawable.ic_error,
                                    titleRes = R.string.voice_changer_error_generic_title,
                                    message = message,
                                    buttonTextRes = R.string.understood,
                                    action = ErrorBottomSheet.Action.Dismiss,
                                ),
                            ).withCostEstimate()
                        }
                    }
                }
            }
        }
    }
    // endregion

    fun buildErrorSheet(messageResId: Int): ErrorBottomSheet {
        // Every source-pick error uses this one layout; only the message differs, read from the
        // given string resource.
        return ErrorBottomSheet(
            iconRes = R.drawable.ic_error,
            titleRes = R.string.voice_changer_error_generic_title,
            message = appContext.getStringById(messageResId),
            buttonTextRes = R.string.understood,
            action = ErrorBottomSheet.Action.Dismiss,
        )
    }

    companion object {
        /**
         * A source longer than this is flagged too long and cannot be submitted. Exactly 60.0
         * seconds is still allowed.
         */
        private const val MAX_SOURCE_DURATION_SECONDS = 60.0

        /** Derives cost, availability and length-limit flags from the current source, voice and feature limits. */
        @JvmStatic
        fun UiState.withCostEstimate(): UiState {
            // A missing feature falls back to FeatureLimits.DEFAULT, so the estimate is computed
            // even before any limits are loaded.
            val feature = feature ?: FeatureLimits.DEFAULT
            val duration = sourceDurationSeconds
            // Example: duration 12.3 with limit 5 gives billed ceil(12.3) = 13 and cost 65. A
            // limit of 0 counts as 1, giving 13. A duration of 0.4 bills 1 second. A duration of
            // zero or less, or an unlimited feature, costs 0.
            val cost = if (duration <= 0 || feature.unlimited) {
                0
            } else {
                val billed = max(1, ceil(duration).toInt())
                max(1, feature.limit) * billed
            }
            // Checked on any duration, even one left over from an earlier source while a new pick
            // is uploading.
            val tooLong = duration > MAX_SOURCE_DURATION_SECONDS
            return copy(
                isUnlimited = feature.unlimited,
                costEstimate = cost,
                canChange = sourceUrl != null && selectedVoiceId != null &&
                    !isUploading && !isSubmitting && !isMeasuringDuration && !tooLong,
                sourceTooLong = sourceUrl != null && tooLong,
            )
        }
    }
}
