package unnamed

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.R
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.daltarel.freepik.features.lora.presentation.model.LoraView
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import kotlin.math.roundToInt

class VideoGeneratorFragmentViewModel(
    val accountRepository: AccountRepository,
    val uiMapper: VideoGeneratorUiMapper,
    val uploadRepository: UploadRepository,
    val downloadRepository: DownloadRepository,
    val historyRepository: HistoryRepository,
    val generationSimulator: SimulateVideoGenerationUseCase,
    val resources: ResourceProvider,
    val analyticsTracker: AnalyticsTracker,
    val uploadImage: UploadMediaUseCase,
    val sessionStore: SessionStore,
    val preferences: GeneratorPreferences,
    val modelCatalog: ModelCatalog,
    val imageLimits: MediaLimits,
    val userPreferences: UserPreferences,
    val promptEnhancer: PromptEnhancer,
    val uploadVideo: UploadMediaUseCase,
    val inputValidator: InputValidator,
    val videoLimits: MediaLimits,
    val videoMetadataReader: VideoMetadataReader,
    val fileStorage: FileStorage,
    val costCalculator: ReferenceNotationParser,
    val remoteConfig: RemoteConfig,
    val navigator: AppNavigator,
    val eventBus: EventBus,
    val imageRepository: ImageRepository,
    val eventTracker: ResourceHolder,
    val analyticsTracker3: AnalyticsTracker,
    val configProvider: AppContextHolder,
    val cameraMotionMapper: CameraMotionMapper,
    val cache: MediaCache,
    val balanceState: ResourceHolder,
    val eventBus2: CreationStateBuilder,
    val analytics3: TrackHolder,
    val analytics4: Analytics,
    val chatMapper: ChatMapper,
    val configHolder: OptionsFilter,
    val eventChannel: UpgradeFlags,
    val messageBus: TranscriptionSaver,
    val uiStateFlow: MutableStateFlow<UiState>
) : BaseViewModel() {

    var creditsChecked = false

    var audioOk = false

    /**
     * Configuration used by the last successful simulation. simulateGeneration compares against it
     * to skip repeated cost requests.
     */
    var lastSimulatedState: CreationDetails? = null

    var creditsCost: Int? = null

    var isFreeGeneration = false

    /**
     * Job of the running cost simulation. It is replaced on each new simulation.
     */
    var endFrameDraft: Job? = null

    var generationCount = 0

    val _state = MutableStateFlow(UiState())

    lateinit var state: CreationDetails

    lateinit var videoReferences: List<VideoReference>

    /**
     * Keeps insertion order and ignores duplicate IDs.
     */
    val selectedIds = LinkedHashSet<String>()

    data class SourceVideoInfo(
        val durationMs: Long,
        val width: Int,
        val height: Int
    )

    data class VideoRefSource(
        val originalUri: Uri,
        val durationMs: Long,
        val trim: TrimRange?
    )

    fun simulateGeneration() {
        // Nothing that affects the cost changed since the last simulation.
        val prev = lastSimulatedState
        // Skips the request when every compared field matches the snapshot taken after the last
        // successful simulation. The local names do not always match the fields they compare.
        if (prev != null) {
            val next = state
            val sameModel = prev.isDraft == next.isDraft
            val sameAspect = prev.selection.index == next.selection.index
            val sameResolution = prev.chat.model?.id == next.chat.model?.id
            val sameDuration = prev.clip.aspectRatioView.ratio == next.clip.aspectRatioView.ratio
            val sameMulti = prev.clip.quality == next.clip.quality
            val sameReference = prev.clip.seconds == next.clip.seconds
            val sameTrim = prev.clip.fps == next.clip.fps
            val sameKeepAudio = prev.clip.inputs == next.clip.inputs
            val sameAudioSource = prev.clip.resolution == next.clip.resolution
            val sameOffset = prev.clip.style == next.clip.style
            val sameAudioRefs = prev.enhancePrompt == next.enhancePrompt
            val sameAudioRange = prev.clip.cameraMotion == next.clip.cameraMotion
            val sameAudioReset = prev.clip.shots == next.clip.shots

            if (sameModel && sameAspect && sameResolution && sameDuration && sameMulti
                && sameReference && sameTrim && sameKeepAudio && sameAudioSource && sameOffset
                && sameAudioRefs && sameAudioRange && sameAudioReset
            ) return
        }

        // Cancels any simulation still in flight, so an older response cannot overwrite the state
        // of a newer configuration.
        endFrameDraft?.cancel()
        endFrameDraft = viewModelScope.launch {
            var creditsLabel = ""
            val calculatingCost = uiMapper.resources.getString(R.string.video_generator_calculating_cost)
            // Shows the calculating placeholder while the request runs. The premium prompt appears
            // when audioOk is false and the selected model is premium.
            _state.update {
                it.copy(
                    prompt = calculatingCost,
                    vendorCapacityWarning = null,
                    generationLimit = buildOptionItems(calculatingCost),
                    goPremium = !audioOk && state.chat.model?.pricing?.isPremium == true
                )
            }

            val costCheck = costCalculator.calculate(state.chat.model?.pricing?.isPremium == true)

            // Ask the backend for the cost of the current configuration without generating.
            val current = state
            val audioOptions = AudioOptions(isAudioEnabled(), state.clip.audioMode, !state.prompt.isNullOrBlank())
            val draftQuality = if (state.isDraft) "Draft" else null
            val config = current.clip
            val api = config.api
            val inputs = config.inputs
            val mode = config.mode
            val model = config.model
            // The backend is only asked when api, model and mode are all non-blank and none is
            // still "auto". Otherwise the call fails with InvalidInput.
            val result: Outcome<GenerationBatch> =
                if (!api.isBlank() && !model.isBlank() && !mode.isBlank() && api != "auto"
                    && model != "auto" && mode != "auto"
                ) {
                    val videoModel = current.chat.model
                    var missingInput = false
                    if (videoModel != null) {
                        val requirements = videoModel.frameRequirements
                        val frames = inputs.frames
                        val media = inputs.media
                        val hasStartFrame = frames?.startFrame?.uri != null
                        val hasEndFrame = frames?.endFrame?.uri != null
                        val hasVideo = InputValidator.hasVideo(media)
                        val hasAudio = media != null && media.audioTracks.any { track ->
                            !track.url.isBlank() || !track.localPath.isNullOrBlank()
                        }
                        val hasReference = InputValidator.hasReferenceImages(media)
                        val startRequired = requirements?.startFrame?.required == true
                        val endRequired = requirements?.endFrame?.required == true
                        // Input is missing when a required start or end frame is absent or a
                        // required spec is unmet. Specs named anything other than reference or
                        // upload always count as met.
                        missingInput = (startRequired && !hasStartFrame)
                            || (endRequired && !hasEndFrame)
                            || videoModel.inputSpecs.any { spec ->
                                spec.required && !when {
                                    spec.type == "audio" -> hasAudio
                                    spec.type == "video" -> hasVideo
                                    spec.name == "startFrame" -> hasStartFrame
                                    spec.name == "endFrame" -> hasEndFrame
                                    spec.name != "reference" && spec.name != "upload" -> true
                                    else -> hasReference
                                }
                            }
                    }
                    if (missingInput) {
                        Outcome.Failure(
                            DomainError.InvalidInput("Cannot simulate video generation: a required input (frame / video / reference) is not provided yet.")
                        )
                    } else {
                        val projectId = current.project?.id
                        val repository = generationSimulator.repository
                        val requestId = RequestIds.newId()
                        val prompt = current.prompt.takeUnless { it.isNullOrEmpty() } ?: config.promptTemplate.text
                        val frames = inputs.frames
                        // Only frames with a remote URI are sent. The pair becomes null when
                        // neither frame qualifies.
                        val requestFrames = if (frames != null) {
                            val start = frames.startFrame?.takeIf { SimulateVideoGenerationUseCase.isRemoteUri(it.uri) }
                            val end = frames.endFrame?.takeIf { SimulateVideoGenerationUseCase.isRemoteUri(it.uri) }
                            if (start == null && end == null) null else FramePair(start, end)
                        } else {
                            null
                        }
                        val media = inputs.media
                        // Images are kept only with a remote source URI. Videos are kept with an
                        // http URL, or when typed as video with a remote URI.
                        val requestMedia = media?.copy(
                            images = media.images.filter { image: ImageMetadata ->
                                SimulateVideoGenerationUseCase.isRemoteUri(image.sourceUri)
                            },
                            videos = media.videos.filter { video ->
                                video.url?.startsWith("http") == true
                                    || video.mediaType == MediaType.VIDEO.value && SimulateVideoGenerationUseCase.isRemoteUri(video.uri)
                            }
                        )
                        // Draft mode overrides the configured quality.
                        val quality = draftQuality ?: config.quality
                        val audioMode = if (audioOptions.enabled) audioOptions.mode else null
                        // Operator precedence makes this (enabled and AUTO) or hasPrompt, so a
                        // non-blank prompt alone sets generateAudio to true, even when audio is
                        // disabled.
                        val generateAudio = audioOptions.enabled && audioOptions.mode == AudioMode.AUTO || audioOptions.hasPrompt
                        val requests = listOf(
                            GenerationRequest(
                                seed = config.seed,
                                outputCount = config.outputCount,
                                prompt = prompt,
                                duration = config.duration,
                                aspectRatio = config.aspectRatio.value,
                                resolution = config.resolution.value,
                                frames = requestFrames,
                                media = requestMedia,
                                api = api,
                                model = model,
                                mode = mode,
                                quality = quality,
                                negativePrompt = config.negativePrompt,
                                enhancePrompt = current.enhancePrompt,
                                motionPreset = config.motionPreset,
                                shots = ShotMapper.toRequestList(config.shots),
                                audioMode = audioMode,
                                generateAudio = generateAudio
                            )
                        )
                        repository.simulate(GenerationBatch(requests, true, requestId, ""), projectId, costCheck)
                    }
                } else {
                    Outcome.Failure(
                        DomainError.InvalidInput("Cannot simulate video generation: api, model, or mode is missing or unresolved. Please wait for the configuration to load or select a different model.")
                    )
                }

            when (result) {
                is Outcome.Success -> {
                    val batch = result.data
                    // A missing generation or a null cost falls back to 1. The label stays empty
                    // when the first generation is free.
                    val cost = batch.generations.firstOrNull()?.creditsCost ?: 1
                    if (batch.generations.firstOrNull()?.isFree != true) {
                        creditsLabel = cost.toString()
                    }
                    val button = uiMapper.mapGenerateButton(state, batch.isSimulation, canGenerate())
                    // The snapshot is taken only on success, so after a failure the next call
                    // always queries again.
                    lastSimulatedState = state.copy()
                    val generations = batch.generations
                    creditsCost = generations.firstOrNull()?.creditsCost
                    isFreeGeneration = generations.firstOrNull()?.isFree == true
                    _state.update {
                        val costPreview = adjustGenerateButton(button)
                        val message = batch.message
                        val options = buildOptionItems(creditsLabel)
                        // No capacity warning is built in preview mode.
                        val vendor = generations.firstOrNull()?.takeUnless { isPreviewMode() }
                        val warning = if (vendor != null && vendor.hasVendorDelay) {
                            val duration = vendor.processingSeconds + vendor.queueSeconds
                            if (duration > 0L) {
                                val atLeastOneMinute = duration >= 60L
                                // Rounds to whole minutes, adding one when the remainder is 15
                                // seconds or more, with a minimum of 1m. For example, 130s gives
                                // 2m, 135s gives 3m and 40s gives 1m.
                                val rounded =
                                    if (atLeastOneMinute) duration / 60L + (if ((duration % 60L) >= 15L) 1L else 0L)
                                    else 1L
                                val durationText = "${rounded}m"

                                // Unknown APIs have their first character uppercased, for example
                                // "foo" becomes "Foo".
                                val vendorName = when (vendor.api) {
                                    "google" -> "Google"
                                    "wan" -> "Alibaba"
                                    "openai" -> "OpenAI"
                                    "runway" -> "Runway"
                                    "bytedance" -> "ByteDance"
                                    "kling" -> "Kling"
                                    "grok" -> "Grok"
                                    "minimax" -> "MiniMax"
                                    "ltx" -> "LTX"
                                    "fal-pixverse" -> "PixVerse"
                                    "fal-luma" -> "Luma"
                                    "veed" -> "Veed"
                                    else -> vendor.api.replaceFirstChar { c -> c.uppercaseChar() }
                                }
                                uiMapper.resources.getString(
                                    R.string.video_generator_vendor_capacity_warning,
                                    vendorName,
                                    durationText
                                )
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                        it.copy(
                            costPreview = costPreview,
                            isCostStale = false,
                            prompt = creditsLabel,
                            generationMessage = message,
                            vendorCapacityWarning = warning,
                            generationLimit = options
                        )
                    }
                }
                is Outcome.Failure -> {
                    val error = result.error
                    // The cost is cleared but lastSimulatedState is left unchanged, so an earlier
                    // success can still short-circuit a later call.
                    creditsCost = null
                    val button = uiMapper.mapGenerateButton(state, false, canGenerate())
                    // InvalidInput is expected while the configuration or inputs are incomplete,
                    // so it clears the cost without opening an error dialog.
                    val errorDialog = if (error is DomainError.InvalidInput) null else uiMapper.mapError(error, null)
                    _state.update {
                        it.copy(
                            costPreview = adjustGenerateButton(button),
                            prompt = "",
                            vendorCapacityWarning = null,
                            generationLimit = buildOptionItems(""),
                            errorDialog = errorDialog
                        )
                    }
                }
            }
        }
    }

    /**
     * Returns the image identifiers that start with "video_", in list order. The list is empty
     * when there is no media or no images.
     */
    fun getVideoReferenceList(): ArrayList<String> =
        state.clip.inputs.media
            ?.images?.mapNotNull { it.identifier?.takeIf { id -> id.startsWith("video_") } }
            ?.let { ArrayList(it) }
            ?: arrayListOf()

    /**
     * Sums the shot durations and writes the total to the config duration
     * only when it is positive and differs from the current value.
     */
    fun updateMultishotDuration() {
        val config = state.clip
        if (!config.isMultishot) return
        val presets = config.shots
        // Only this kind of shot set has its duration derived from the shots.
        if (!ShotRequestRules.isSeedanceWithReferences(presets)) return
        val total = ShotRequestRules.sumDurations(presets)
        // Leaves the state untouched when the sum is not positive or already matches, which avoids
        // a redundant copy.
        if (total <= 0 || total == config.seconds) return

        state = state.copy(
            clip = state.clip.copy(seconds = total)
        )
    }

    var prompt: String? = null

    var referenceImages: List<AiModelInfo>? = null

    var endFrameUri: Uri? = null

    var endFrameCache: Uri? = null

    var draftState: CreationDetails? = null

    var buttonStatusJob: Job? = null

    var constraintsJob: Job? = null

    var currentPrompt: MediaItem2? = null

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

        val imageInput: ImageInputMetadata = state.clip.inputs.imageInput ?: return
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
            if (seconds != state.clip.seconds) {
                state = state.copy(
                    clip = state.clip.copy(seconds = seconds),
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
        if (target != null && target != state.clip.aspectRatioView.ratio) {
            val ar = chatMapper.resolveAspectRatio(ratioOptions, null, target)
            state = state.copy(
                clip = state.clip.copy(aspectRatioView = ar.copy()),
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
        val selected = state.chat.model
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
        val model = state.chat.model
        val audioConfig: ReferenceItem? = model?.findReferenceType("audio")
        val maxAudio: Int? = audioConfig?.limit
        // A per-model "audio" reference limit takes priority. Otherwise the model's audio
        // constraints limit is used, and 1 when neither exists or no model is selected.
        var result: Int? = maxAudio
        if (result == null) {
            val audio = model?.audioConstraints
            result = audio?.limit ?: 1
        }
        return result
    }

    /**
     * Only params is replaced; the rest of state is kept as is.
     */
    fun transformState(transform: (ClipView) -> ClipView) {
        val current = state
        state = current.copy(clip = transform(current.clip))
    }

    fun getCurrentOptions(): List<ModelOption> {
        val selected = state.chat.model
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
        val model = state.chat.model
        // The limit is 0 when no model is selected or it has no "character" reference config.
        val maxCharacters: Int = model?.findReferenceType("character")?.limit ?: 0
        val imageCount = getImageCount()
        return limitByAdvancedReferences(maxCharacters, getStreamCount() + imageCount)
    }

    fun setCharacterSelection(maxImages: Int?, nonNullId: String, useAudio: Boolean) {
        // With shots, the id is stored on the selected shot only, and the audio flag is always
        // reset to false whatever useAudio says.
        if (state.clip.hasShots()) {
            val selectionTitle = state.clip.getSelectedShot()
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
}
