package unnamed

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata
import com.daltarel.freepik.features.lora.presentation.model.LoraView
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import kotlin.math.roundToInt
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class VideoGeneratorFragmentViewModel : BaseViewModel() {

    val navigator: AppNavigator
    val eventBus: EventBus
    val resources: ResourceProvider
    val imageRepository: ImageRepository
    val eventTracker: ResourceHolder
    val sessionStore: SessionStore
    val analyticsTracker3: AnalyticsTracker
    val configProvider: AppContextHolder
    val cameraMotionMapper: CameraMotionMapper
    val cache: MediaCache
    val balanceState: ResourceHolder
    val eventBus2: CreationStateBuilder
    val analytics3: TrackHolder
    val analytics4: Analytics
    val chatMapper: ChatMapper
    val configHolder: OptionsFilter
    val eventChannel: UpgradeFlags
    val messageBus: TranscriptionSaver
    val uiStateFlow: MutableStateFlow<UiState>

    var prompt: String? = null
    var referenceImages: List<AiModelInfo>? = null
    var endFrameUri: Uri? = null
    var endFrameCache: Uri? = null
    var draftState: GenerationState? = null
    var buttonStatusJob: Job? = null
    var constraintsJob: Job? = null
    var currentPrompt: MediaItem2? = null
    var state: GenerationState
    /**
     * Both maps are keyed by reference identifier and keep insertion order.
     */
    val videoRefSources = LinkedHashMap<String, VideoRefSource>()
    val sourceVideoInfos = LinkedHashMap<String, SourceVideoInfo>()
    val activeUploadKeys = LinkedHashSet<String>()

    fun syncAspectRatio() {
        // Works on the first reference whose identifier starts with "video_" but not
        // "video_temp_". It stops when no such reference has an entry in sourceVideoInfos.
        val model: ModelItem = state.model.selectedModel ?: return
        val ratioOptions = model.aspectRatios
        if (!model.supportsVideoReference()) return

        val imageInput: ImageInputMetadata = state.params.inputs.imageInput ?: return
        val references: Iterable<ImageMetadata> = imageInput.references ?: return
        val metadata: ImageMetadata? = references.firstOrNull {
            val str = it.identifier
            str != null && str.startsWith("video_") && str.startsWith("video_temp_").not()
        }
        val identifier: String = metadata?.identifier ?: return
        val info: SourceVideoInfo = sourceVideoInfos[identifier] ?: return
        val source: VideoRefSource? = videoRefSources[identifier]
        val trim: TrimRange? = source?.trim
        val effectiveDuration: Long
        // A trim range takes priority over the full source length. An inverted trim clamps to 0,
        // which then leaves the duration alone.
        if (trim != null) {
            effectiveDuration = (trim.endMs - trim.startMs).coerceAtLeast(0L)
        } else {
            effectiveDuration = info.durationMs
        }
        var changed = false
        // A non-positive duration skips the duration update, but the aspect ratio is still matched
        // below.
        if (effectiveDuration > 0L) {
            val durationSeconds = effectiveDuration / 1000.0
            val durationOptions = model.durationOptions
            // The first and last duration options are the bounds. They fall back to 4 and 30
            // seconds when the model lists none.
            val minOption: Int? = durationOptions.firstOrNull()
            val minSeconds: Int = minOption ?: 4
            val maxOption: Int? = durationOptions.lastOrNull()
            val maxSeconds: Int = maxOption ?: 30
            // Example: 7600 ms gives 7.6 s, which rounds to 8. With options [5, 10] it stays 8,
            // and 2400 ms rounds to 2 and is raised to 5.
            val seconds = durationSeconds.roundToInt().coerceIn(minSeconds, maxSeconds)
            if (seconds != state.params.durationSeconds) {
                state = state.copy(
                    params = state.params.copy(durationSeconds = seconds),
                )
                changed = true
            }
        }
        val width: Int = info.width
        val height: Int = info.height
        val list: List<String> = ratioOptions.map { it.ratio }
        var target: String? = null
        if (width > 0 && height > 0) {
            // Ratios are compared in log space so the distance is symmetric. 2:1 and 1:2 are
            // equally far from 1:1. For example, 1280x1000 has a log ratio of about 0.247; 4:3 is
            // about 0.04 away and 1:1 about 0.247 away, so 4:3 wins.
            val sourceRatioLog = Math.log(width.toDouble() / height)
            val closest: Pair<String, Double>? = buildList {
                for (item in list) {
                    // Parses "w:h" into w / h; null when malformed or not positive
                    val key: Double? = run {
                        val parts = item.split(':')
                        if (parts.size != 2) return@run null
                        val num: Double? = parts[0].trim().toDoubleOrNull()
                        if (num == null) return@run null
                        val den: Double? = parts[1].trim().toDoubleOrNull()
                        if (den == null) return@run null
                        if (num <= 0.0 || den <= 0.0) return@run null
                        num / den
                    }
                    // Malformed options are skipped. If none parse, target stays null and the
                    // ratio is unchanged.
                    if (key != null) {
                        val diff = Math.abs(Math.log(key) - sourceRatioLog)
                        add(Pair(item, diff))
                    }
                }
            }.minByOrNull { it.second }
            val str: String? = closest?.first
            target = str
        }
        if (target != null && target != state.params.aspectRatio.ratio) {
            val ar = chatMapper.resolveAspectRatio(ratioOptions, null, target)
            state = state.copy(
                params = state.params.copy(aspectRatio = ar.copy()),
            )
            changed = true
        }
        // Runs only once, even when both duration and ratio changed.
        if (changed) ensureAiModelsConfiguration()
    }

    fun setReferenceUrls(list: ArrayList<String>) {
        transformState { copier ->
            copier.copy(
                inputs = copier.inputs.copy(
                    imageInput = (copier.inputs.imageInput ?: ImageInputMetadata()).copy(referenceUrls = list),
                ),
            )
        }
    }

    fun applyContentAccess(access: ButtonAccessState): ButtonAccessState {
        // A locked state becomes unlocked when there are unsaved changes, keeping the same
        // contentAccess.
        return if (access.isLocked && hasUnsavedChanges()) ButtonAccessState(false, access.contentAccess) else access
    }

    fun updateButtonStatus() {
        // Cancelling the previous job stops an older, slower result from overwriting the latest
        // one.
        buttonStatusJob?.cancel(null)
        buttonStatusJob = viewModelScope.launch {
            val caTypeValue = chatMapper.getButtonAccess(state, true, false)
            val contentAccess = applyContentAccess(caTypeValue)
            uiStateFlow.update { it.copy(caType = contentAccess) }
        }
    }

    fun getCurrentItems(): List<AspectRatioOption> {
        val selected = state.model.selectedModel
        val groups = referenceImages
        var list: List<AspectRatioOption>? = null
        if (groups != null) {
            // Finds the selected model across all groups by id. The result is empty when
            // referenceImages is null or no model matches.
            val current: AiModel? = groups
                .flatMap { it.models ?: emptyList() }
                .firstOrNull { it.id == selected?.id }
            if (current != null) {
                list = current.aspectRatios
            }
        }
        return list ?: emptyList()
    }

    fun setReferenceIds(list: ArrayList<String>) {
        transformState { copier ->
            copier.copy(
                inputs = copier.inputs.copy(
                    imageInput = (copier.inputs.imageInput ?: ImageInputMetadata()).copy(referenceIds = list),
                ),
            )
        }
    }

    fun getAudioChannels(): Int {
        val model = state.model.selectedModel
        val audioConfig: ReferenceImage? = model?.getReferenceConfig("audio")
        val maxAudio: Int? = audioConfig?.maxCount
        // A per-model "audio" reference limit takes priority. Otherwise model.audio.maxCount is
        // used, and 1 when neither exists or no model is selected.
        var result: Int? = maxAudio
        if (result == null) {
            val audio = model?.audio
            result = audio?.maxCount ?: 1
        }
        return result
    }

    /**
     * Only params is replaced; the rest of state is kept as is.
     */
    fun transformState(transform: (StateCopier) -> StateCopier) {
        val current = state
        state = current.copy(params = transform(current.params))
    }

    fun getCurrentOptions(): List<ModelOption> {
        val selected = state.model.selectedModel
        val groups = referenceImages
        var list: List<ModelOption>? = null
        if (groups != null) {
            val current: AiModel? = groups
                .flatMap { it.models ?: emptyList() }
                .firstOrNull { it.id == selected?.id }
            if (current != null) {
                list = current.options
            }
        }
        return list ?: emptyList()
    }

    fun setReferenceTitles(list: ArrayList<String>) {
        transformState { copier ->
            copier.copy(
                inputs = copier.inputs.copy(
                    imageInput = (copier.inputs.imageInput ?: ImageInputMetadata()).copy(referenceTitles = list),
                ),
            )
        }
    }

    fun getMaxCharacterReferences(): Int {
        val model = state.model.selectedModel
        // The limit is 0 when no model is selected or it has no "character" reference config.
        val maxCharacters: Int = model?.getReferenceConfig("character")?.maxCount ?: 0
        val imageCount = getImageCount()
        return limitByAdvancedReferences(maxCharacters, getStreamCount() + imageCount)
    }

    fun setCharacterSelection(maxImages: Int?, nonNullId: String, useAudio: Boolean) {
        // With shots, the id is stored on the selected shot only, and the audio flag is always
        // reset to false whatever useAudio says.
        if (state.params.hasShots()) {
            val selectionTitle = state.params.getSelectedShot()
            if (selectionTitle != null) {
                val key = selectionTitle.id
                val selected = nonNullId
                updateWith(key) { it.copy(selectedModelId = selected) }
            }
            uiStateFlow.update {
                it.copy(
                    selectedCharacterModelId = nonNullId,
                    characterReferenceMaxImages = maxImages,
                    useAudioAsCharacterReferences = false,
                )
            }
        } else {
            transformState { copier ->
                val imageInput = copier.inputs.imageInput ?: ImageInputMetadata()
                copier.copy(
                    inputs = copier.inputs.copy(
                        imageInput = if (useAudio) imageInput.copy(
                            referenceIds = ArrayList(imageInput.referenceIds.plus(nonNullId)),
                        ) else imageInput.copy(
                            referenceIds = ArrayList(imageInput.referenceIds.minus(nonNullId)),
                        ),
                    ),
                )
            }
            uiStateFlow.update {
                it.copy(
                    selectedCharacterModelId = nonNullId,
                    characterReferenceMaxImages = maxImages,
                    useAudioAsCharacterReferences = useAudio,
                )
            }
        }
    }

    sealed interface VideoGeneratorEvent {
        data object OnGeneratedVideoClicked : VideoGeneratorEvent
        data object NavigationToVideoGeneratedCompleted : VideoGeneratorEvent
        data class OnEndFramePicked(val frameUri: Uri?) : VideoGeneratorEvent
        data object OnAddShot : VideoGeneratorEvent
        class EmptyEvent : VideoGeneratorEvent
        data class OnAddVideoReference(val imageMetadata: ImageMetadata) : VideoGeneratorEvent
        data class OnCharacterReferencesSelected(val loras: List<LoraView>) : VideoGeneratorEvent
        data class OnApiModelChanged(val aiMode: PendingItem) : VideoGeneratorEvent
        data class OnAddReferenceFrames(val imageListMetadata: ArrayList<ImageMetadata>) : VideoGeneratorEvent
        data class OnAddAudioReference(val uri: Uri) : VideoGeneratorEvent
        data class OnAddAudioReferenceFromCreation(
            val url: String,
            val previewUrl: String,
            val creationId: String?,
            val duration: Double?
        ) : VideoGeneratorEvent
    }

    data class VideoRefSource(
        val originalUri: Uri,
        val durationMs: Long,
        val trim: TrimRange?,
    )

    /**
     * A non-positive width or height skips ratio matching, and a non-positive durationMs skips the
     * duration update.
     */
    data class SourceVideoInfo(
        val durationMs: Long,
        val width: Int,
        val height: Int,
    )
}
