package unnamed

import android.net.Uri
import com.daltarel.freepik.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class VideoGeneratorViewModel(
    private val audioSource: AudioSource,
    private val chatMapper: ChatMapper,
    private val analyticsTracker: AnalyticsSink,
    private val balanceState: ResourceHolder,
    private val resources: ResourceProvider
) : BaseViewModel() {

    private val _uiState: MutableStateFlow<UiState> = MutableStateFlow(UiState())
    var state: GenerationState = GenerationState()

    private var draftState: GenerationState? = null
    private val sourceVideoInfos = LinkedHashMap<String, SourceVideoInfo>()
    private val selectedIds = LinkedHashSet<String>()

    private var isBusy = false
    private var durationSeconds: Int? = null

    private var creditsChecked: Boolean = false
    private var pendingState: GenerationState? = null

    private var sourceUri: Uri? = null
    private var audioCodec: Codec? = null

    private var constraintsJob: DeadCodeEliminationPass? = null
    private var buttonStatusJob: DeadCodeEliminationPass? = null

    data class SourceVideoInfo(
        val durationMs: Long,
        val width: Int,
        val height: Int,
    )

    fun refreshMultishotState() {
        val model = state.selection.model
        val audioSettings = model?.audioSettings

        if (audioSettings == null || !audioSettings.enabled) return
        /**
         * With multi-shot enabled and AUTO prompt mode, the shot list is left untouched.
         */
        if (isMultiShotEnabled() && state.params.promptMode == PromptMode.AUTO) {
            return
        }

        val params = state.params
        /**
         * A video reference blocks multi-shot; the message depends on whether a reference URI is
         * also present.
         */
        if (ShotRequestRules.hasVideoReference(params.contentState, model?.id)) {
            val message = if (ShotRequestRules.hasReferenceUri(params.contentState)) {
                ResourceStrings.get(resources, R.string.multishot_disabled_end_frame)
            } else {
                ResourceStrings.get(resources, R.string.multishot_disabled_inputs)
            }
            _uiState.update { it.copy(error = message) }
            return
        }

        if (!params.isMultiShot) {
            val currentPrompt = params.promptInput.text
            val totalDuration = params.requestedDuration
            val audioPalette = params.audioPalette
            val isAudioEditable = isEditable()
            val maxDurationLimit = audioSettings.limit
            val shouldSendAudio = ShotRequestRules.isSettingsReady(audioSettings) && !isAudioEditable
            val trimmedPrompt = currentPrompt.trim()

            // A palette with a blank label counts as no audio.
            val normalizedAudio = if (audioPalette != null && !audioPalette.label.isBlank()) {
                audioPalette
            } else {
                null
            }

            // Without a positive requested duration, the limit's default duration is used
            val promptDuration = if (shouldSendAudio) {
                val requested = totalDuration.takeIf { it > 0 } ?: maxDurationLimit?.defaultDuration?.toInt()
                ShotRequestRules.clampDuration(requested, maxDurationLimit)
            } else {
                null
            }

            val newShots = if (trimmedPrompt.isEmpty()) {
                listOf(Config(text = "", duration = promptDuration, audio = normalizedAudio))
            } else {
                val separator = ShotRequestRules.shotSeparator
                // Without a separator match the prompt stays one shot, since parsedShots is empty.
                val parsedShots = if (!separator.containsMatchIn(trimmedPrompt)) {
                    emptyList<String>()
                } else {
                    separator.split(trimmedPrompt, 0).map { it.trim() }.filter { it.isNotEmpty() }
                }

                if (parsedShots.size > 1) {
                    val segmentDuration = if (shouldSendAudio) {
                        // The total is split evenly with integer division before clamping, e.g. 10
                        // seconds over 3 shots gives 3 seconds each.
                        ShotRequestRules.clampDuration((totalDuration / parsedShots.size), maxDurationLimit)
                    } else {
                        null
                    }

                    // Only the first parsed shot carries the audio palette.
                    parsedShots.mapIndexed { index, text ->
                        val attachedAudio = if (index == 0) normalizedAudio else null
                        Config(text = text, duration = segmentDuration, audio = attachedAudio)
                    }
                } else {
                    listOf(Config(text = trimmedPrompt, duration = promptDuration, audio = normalizedAudio))
                }
            }

            val defaultShot = Config(duration = getMaxDuration(audioSettings))
            // A single blank shot gets no extra shot appended
            val finalShots = if (newShots.size != 1 || !newShots.single().text.isBlank()) {
                newShots + defaultShot
            } else {
                newShots
            }

            transformState { it.copy(shots = finalShots) }
        } else {
            val currentShots = params.shots
            val effectiveMax = ShotRequestRules.resolveMaxShots(audioSettings)

            // Once the shot count reaches the model's maximum, nothing is added and the follow-up
            // refreshes are skipped.
            if (currentShots.size >= effectiveMax) return

            val defaultShot = Config(duration = getMaxDuration(audioSettings))

            // The appended shot's id becomes the params prompt value.
            state = state.copy(
                params = state.params.copy(
                    shots = state.params.shots + defaultShot,
                    prompt = defaultShot.id
                )
            )
        }

        /**
         * These run only after the shot list has changed, so trim clamping and button status see
         * the new durations.
         */
        resetState()
        clampTrimToSource()
        updateButtonStatus()
        prepareVideoOptions()
        ensureAiModelsConfiguration()
    }

    fun setPrompt(text: String) {
        // Only multi-shot mode accepts this, and an unchanged value is ignored so the follow-up
        // refreshes do not run.
        if (!state.params.isMultiShot) return
        if (state.params.prompt == text) return
        state = state.copy(params = state.params.copy(prompt = text))
        updatePromptText()
        prepareVideoOptions()
    }

    fun setAudioSource(value: String, audio: Palette) {
        val model = state.selection.model
        val references = model?.referenceItems?.map { it.type }

        // Per-shot audio applies only to models that ShotRequestRules treats as Seedance with
        // references; other models ignore the call.
        if (!ShotRequestRules.isSeedanceWithReferences(model?.id, references ?: emptyList())) {
            return
        }

        // A blank label is stored as null audio.
        val normalizedAudio = if (audio.label.isBlank()) {
            null
        } else {
            audio
        }

        updateWith(value) { it.copy(audio = normalizedAudio) }
        prepareVideoOptions()
    }

    fun setDurationLimit(seconds: Int, id: String) {
        val model = state.selection.model ?: return
        val settings = model.audioSettings ?: return

        // -1 clears the shot's duration
        val nextDuration = if (seconds == -1) {
            null
        } else {
            // If clamping yields null, the shot keeps its old duration and no refresh runs.
            ShotRequestRules.clampDuration(seconds, settings.limit) ?: return
        }

        updateWith(id) { item ->
            item.copy(duration = nextDuration)
        }

        clampTrimToSource()
        prepareVideoOptions()
        ensureAiModelsConfiguration()
    }

    fun addAudioReference(label: String, filePath: String, error: String?, durationSec: Double?, bypassLimit: Boolean) {
        // The call is ignored only when both the label and the error are blank.
        if (label.isBlank() && (error == null || error.isBlank())) return
        val rawAudios = state.params.contentState.metadata?.audioReferences ?: emptyList()
        
        val limit = getAudioChannels()
        val model = state.selection.model

        // bypassLimit skips only this count check; the duration constraint below still applies.
        if (!bypassLimit && rawAudios.size >= limit) {
            _uiState.update {
                it.copy(
                    error = resources.format(
                        arrayOf<Any>(limit),
                        com.daltarel.freepik.R.plurals.audio_reference_limit_reached,
                        limit
                    )
                )
            }
            return
        }

        val modelConstraints = model?.audioConstraints
        
        if (modelConstraints != null && !modelConstraints.isWithinLimits(durationSec)) {
            _uiState.update {
                it.copy(
                    error = ResourceStrings.get(
                        resources,
                        R.string.error_audio_duration
                    )
                )
            }
            return
        }

        // The id comes from the current count plus one, so with two references the new one gets
        // index 3.
        val newLabel = StringListUtils.generateId(rawAudios.size + 1, "audio")
        val newEntry = ReferenceEntry(
            referenceId = newLabel,
            value = label,
            isUploading = false,
            filePath = filePath,
            startAt = error,
            durationSec = durationSec
        )

        setReferenceUrls(rawAudios + newEntry)
        prepareVideoOptions()
        ensureAiModelsConfiguration()
    }
}
