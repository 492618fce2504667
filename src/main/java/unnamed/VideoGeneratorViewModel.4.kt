package unnamed

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Settings live in the mutable generatorState, and the UI observes _uiState. Every user action
 * enters through onEvent, and longer work runs as task objects on viewModelScope.
 */
class VideoGeneratorViewModel(
    val videoGenerationRepository: VideoGenerationRepository,
    val getAiModelsUseCase: GetAiModelsUseCase,
    val creditsRepository: CreditsRepository,
    val generateVideoUseCase: GenerateVideoUseCase,
    val uploadFileUseCase: UploadFileUseCase,
    val resourceProvider: ResourceProvider,
    val analyticsTracker: AnalyticsTracker,
    val getUserUseCase: GetUserUseCase,
    val settingsPreferences: PreferencesStore,
    val loraRepository: LoraRepository,
    val promptRepository: PromptRepository,
    val templateRepository: TemplateRepository,
    val featureFlags: FeatureFlags,
    val historyRepository: HistoryRepository,
    val getCreditsUseCase: GetCreditsUseCase,
    val estimateCostUseCase: EstimateCostUseCase,
    val videoTrimmer: VideoTrimmer,
    val mediaRepository: MediaRepository,
    val getStylesUseCase: GetStylesUseCase,
    val draftPreferences: PreferencesStore,
    val referenceRepository: ReferenceRepository,
    val videoGeneratorMapper: VideoGeneratorMapper,
    val remoteFeatureFlags: FeatureFlags,
    val promptTemplateParser: PromptTemplateParser,
    val networkMonitor: NetworkMonitor,
    val permissionChecker: PermissionChecker,
    val videoDownloader: VideoDownloader,
    val sessionState: StateFlow<*>,
) : BaseViewModel() {

    var isEditMode = false
    var dialogShown = false
    var lastPromptText: String? = null
    var modelGroups: List<ModelGroup>? = null
    var restoredState: GeneratorState? = null
    var pendingShotIndex: Int? = null
    var isGenerating = false

    @JvmField var startFrameUri: Uri? = null

    @JvmField var endFrameUri: Uri? = null

    var croppedStartFrameUri: Uri? = null
    var croppedEndFrameUri: Uri? = null
    var isReferencePickerOpen = false
    var uploadJob: Job? = null
    var startFrameJob: Job? = null
    var endFrameJob: Job? = null
    var pendingUploadCount = 0
    var costJob: Job? = null
    var templateJob: Job? = null
    var pendingDraft: DraftSnapshot? = null
    var isTrimming = false
    var refreshJob: Job? = null
    var savedGeneratorState: GeneratorState? = null
    var lastPromptTemplate: PromptTemplate? = null

    val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    var templates: List<VideoTemplate>? = null
    lateinit var generatorState: GeneratorState
    var referenceTags: List<ReferenceTag>? = null
    /**
     * Keyed by video reference id. Insertion order is kept, and sourceVideoInfos uses the same
     * keys.
     */
    val videoRefSources = LinkedHashMap<String, VideoRefSource>()
    val uploadingIds = LinkedHashSet<String>()
    /**
     * One resolution per scope, written when the user changes resolution in that scope.
     */
    val resolutionByScope = LinkedHashMap<ResolutionScope, Resolution>()
    val sourceVideoInfos = LinkedHashMap<String, SourceVideoInfo>()
    val processedIds = LinkedHashSet<String>()

    data class SourceVideoInfo(val durationMs: Long, val width: Int, val height: Int)

    data class VideoRefSource(val originalUri: Uri, val durationMs: Long, val trim: TrimRange?)

    fun onEvent(event: VideoGeneratorEvent) {
        when (event) {

            is VideoGeneratorEvent.UiReady -> {
                val bundle = event.bundle
                // StartObservingTask is launched once per ViewModel, however many times UiReady
                // arrives. UpdateTrimModeTask and UpdatePromptTextTask below run on every UiReady.
                if (!dialogShown) {
                    dialogShown = true
                    viewModelScope.launch(block = StartObservingTask(this, null))
                }
                // A non-null refreshJob means SyncTrackSelectionTask was already started, so
                // repeated UiReady events never launch a second copy.
                if (refreshJob == null) {
                    refreshJob = viewModelScope.launch(block = SyncTrackSelectionTask(this, null))
                }
                viewModelScope.launch(block = UpdateTrimModeTask(this, null))
                viewModelScope.launch(block = UpdatePromptTextTask(this, bundle, null))
            }

            is VideoGeneratorEvent.OnModelSelected -> {
                val groups = modelGroups ?: emptyList()
                val currentId = generatorState.model.selectedVariant?.id
                val model = event.model
                val newId = model.selectedVariant?.id
                // The model counts as already selected only when both variant ids are non-null and
                // equal and the option is found and selected in modelGroups. In that case the
                // handler returns before applyModel, the cost update and the save.
                val alreadySelected = if (currentId != null && currentId == newId) {
                    val option = findModelOption(currentId, groups)
                    if (option != null) isOptionSelected(groups, option) else false
                } else {
                    false
                }
                if (alreadySelected) {
                    return
                }
                applyModel(model)
                val state = generatorState
                // This is read after applyModel, so these are the limits of the newly chosen
                // variant, not the previous one.
                val videoLimits = state.model.selectedVariant?.videoReferenceLimits
                val references = state.settings.media.references
                if (references != null) {
                    val images = references.images ?: emptyList()
                    // Only persisted video references (not temporary uploads) are affected by a model change.
                    val hasVideoReference = images.any { metadata ->
                        val identifier = metadata.identifier
                        identifier != null && identifier.startsWith("video_") &&
                            !identifier.startsWith("video_temp_")
                    }
                    if (hasVideoReference) {
                        // This defaults to false. When there is no variant, its option is missing
                        // from modelGroups, or acceptsVideo is null, the video references are
                        // cleared as unsupported.
                        var supportsVideo = false
                        val variant = generatorState.model.selectedVariant
                        if (variant != null) {
                            val acceptsVideo = modelGroups
                                ?.flatMap { it.options ?: emptyList() }
                                ?.firstOrNull { it.id == variant.id }
                                ?.references
                                ?.acceptsVideo
                            if (acceptsVideo != null) {
                                supportsVideo = acceptsVideo
                            }
                        }
                        if (!supportsVideo) {
                            clearVideoReferences()
                            _uiState.update {
                                it.copy(message = resourceProvider.getString(R.string.video_reference_not_supported))
                            }
                        } else if (videoLimits != null) {
                            clearVideoReferences()
                            _uiState.update {
                                it.copy(
                                    message = resourceProvider.getString(R.string.video_reference_removed_model_change)
                                )
                            }
                        }
                    }
                }
                viewModelScope.launch(block = SaveModelSelectionTask(this, null))
                recalculateCost()
                updateUiState()
                // Any in-flight start-frame processing is cancelled before it is redone for the
                // new model. It is restarted only while the state still holds a start frame, and
                // the cropped uri is preferred over the original.
                startFrameJob?.cancel(null)
                val frameUri = generatorState.settings.media.startFrame?.image?.uri
                if (frameUri != null) {
                    val sourceUri = croppedStartFrameUri ?: startFrameUri
                    if (sourceUri != null) {
                        startFrameJob = viewModelScope.launch(block = ProcessStartFrameTask(null, this, sourceUri))
                    }
                }
            }

            is VideoGeneratorEvent.OnRefresh -> updateUiState()

            is VideoGeneratorEvent.OnAddShot -> addShot()

            is VideoGeneratorEvent.OnResolutionChanged -> {
                val resolution = event.resolution
                // Resolution changes only when allowed and actually different. It is remembered
                // per scope, so auto mode and global keep separate values.
                if (canChangeResolution() && generatorState.settings.resolution != resolution) {
                    setResolution(resolution)
                    val scope = if (isAutoMode()) ResolutionScope.AUTO_MODE else ResolutionScope.GLOBAL
                    resolutionByScope[scope] = resolution
                    viewModelScope.launch(block = SaveResolutionTask(this, scope, resolution, null))
                    refreshDurationOptions()
                    saveDraft()
                    recalculateCost()
                    updateUiState()
                }
            }

            is VideoGeneratorEvent.OnTemplatesClicked ->
                viewModelScope.launch(block = LoadTemplatesTask(this, null))

            is VideoGeneratorEvent.OnPromptModeSelected -> {
                setPromptMode(event.mode)
                updateUiState()
            }

            is VideoGeneratorEvent.OnMotionSelected -> {
                val state = generatorState
                generatorState = state.copy(settings = state.settings.copy(motion = event.motion))
                updateUiState()
            }

            is VideoGeneratorEvent.OnStyleChanged -> {
                setStyle(event.style)
                updateUiState()
            }

            is VideoGeneratorEvent.UpdatePrompt -> {
                val prompt = event.prompt
                setPrompt(prompt)
                saveDraft()
                // Clearing the prompt to empty also drops an active prompt template. A non-empty
                // edit keeps it.
                if (prompt.isEmpty() && _uiState.value.promptTemplate != null) {
                    clearPromptTemplate()
                }
            }

            is VideoGeneratorEvent.OnDownloadVideo -> videoDownloader.download(event.file, viewModelScope)

            // The dialog and its action are cleared together, so no action outlives its dialog.
            VideoGeneratorEvent.OnDialogDismissed ->
                _uiState.update { it.copy(dialog = null, dialogAction = null) }

            is VideoGeneratorEvent.OnStartFramePicked ->
                viewModelScope.launch(block = SetStartFrameTask(null, this, event.frameUri))

            is VideoGeneratorEvent.OnEndFramePicked ->
                viewModelScope.launch(block = SetEndFrameTask(null, this, event.frameUri))

            is VideoGeneratorEvent.OnStateRestored -> {
                // The state is assigned synchronously. restoredState is cleared only after
                // applyRestoredState finishes inside the coroutine.
                generatorState = event.state
                viewModelScope.launch {
                    applyRestoredState()
                    restoredState = null
                    updateUiState()
                }
            }

            is VideoGeneratorEvent.OnAddReferenceFrames ->
                viewModelScope.launch(block = UploadReferenceFramesTask(this, event.imageListMetadata, null))

            is VideoGeneratorEvent.OnRemoveReferenceFrame -> {
                val referenceImage = event.referenceImage
                // Ids, images, matching tags, sources and infos are captured before
                // removeVideoReference runs. They are handed to the onRemoved callback as they
                // stood before removal.
                val videoIds = getVideoReferenceIds()
                val references = generatorState.settings.media.references
                val videoImages = (references?.images ?: emptyList())
                    .filter { videoIds.contains(it.identifier) }
                val tags = references?.tags ?: emptyList()
                val videoTags = tags.filter { tag ->
                    videoImages.any { metadata -> matchesReference(tag, metadata.identifier ?: "", metadata) }
                }
                val removedSources = videoIds.mapNotNull { id -> videoRefSources[id]?.let { Pair(id, it) } }
                val removedInfos = videoIds.mapNotNull { id -> sourceVideoInfos[id]?.let { Pair(id, it) } }
                // Every video reference is removed here, not only the one behind referenceImage.
                for (id in videoIds) {
                    removeVideoReference(id)
                }
                removeReferenceImage(
                    referenceImage,
                    onRemoved = RestoreVideoReferences(
                        videoImages, this, videoTags, removedSources, removedInfos, 1.toByte()
                    )
                )
            }

            is VideoGeneratorEvent.OnRemoveVideoReferences -> {
                val videoIds = getVideoReferenceIds()
                if (videoIds.isNotEmpty()) {
                    val references = generatorState.settings.media.references
                    val videoImages = (references?.images ?: emptyList())
                        .filter { videoIds.contains(it.identifier) }
                    val tagTexts = ArrayList<String>()
                    for (metadata in videoImages) {
                        val tags = references?.tags ?: emptyList()
                        val matchingTags = tags.filter { matchesReference(it, metadata.identifier ?: "", metadata) }
                        tagTexts.addAll(matchingTags.map { it.tag })
                    }
                    // Empty tag texts are dropped. String.replace with an empty pattern matches at
                    // every position.
                    val removedTags = tagTexts.filter { it.length > 0 }
                    for (id in videoIds) {
                        removeVideoReference(id)
                    }
                    if (removedTags.isNotEmpty()) {
                        val state = generatorState
                        val settings = state.settings
                        var prompt = settings.prompt
                        // Single-shot settings edit the main prompt, and multi-shot settings edit
                        // every shot prompt. Only the ends are trimmed, so "a cat @v running"
                        // without "@v" becomes "a cat  running" with the double space kept.
                        if (!settings.isMultiShot()) {
                            var text = prompt.text
                            for (tag in removedTags) {
                                text = text.replace(tag, "")
                            }
                            prompt = prompt.copy(text = text.trim())
                        }
                        var shots = settings.shots
                        if (settings.isMultiShot()) {
                            shots = shots.map { shot ->
                                var text = shot.prompt
                                for (tag in removedTags) {
                                    text = text.replace(tag, "")
                                }
                                shot.copy(prompt = text.trim())
                            }
                        }
                        generatorState = state.copy(settings = settings.copy(prompt = prompt, shots = shots))
                    }
                    // Cost is recalculated even when no tags were removed. The prompt is pushed
                    // through setPrompt only when the text may have changed.
                    recalculateCost()
                    if (removedTags.isNotEmpty()) {
                        setPrompt(getPromptText())
                    }
                    updateUiState()
                }
            }

            is VideoGeneratorEvent.OnDeleteReferenceFrame -> removeReferenceImage(event.referenceImage)

            is VideoGeneratorEvent.OnVideoReferencePicked ->
                viewModelScope.launch(block = AddVideoReferenceTask(null, this, event.videoUri))

            is VideoGeneratorEvent.OnAddImageReference ->
                addImageReference(event.identifier, event.url, event.name, event.aspectRatio, false)

            is VideoGeneratorEvent.OnLorasSelected -> {
                setLoras(event.loras.map { toLoraSelection(it) })
                recalculateCost()
                updateUiState()
            }

            is VideoGeneratorEvent.OnStyleLorasSelected -> {
                setStyleLoras(event.loras.map { toLoraSelection(it) })
                recalculateCost()
                updateUiState()
            }

            is VideoGeneratorEvent.OnTimeRangeChanged -> {
                val videoId = event.videoId
                val source = videoRefSources[videoId]
                if (source != null) {
                    // Seconds become whole milliseconds by truncation, so 2.5 s gives 2500 and
                    // 0.0009 s gives 0.
                    val requestedStartMs = (event.startSeconds * 1000.0).toLong()
                    val requestedEndMs = (event.endSeconds * 1000.0).toLong()
                    val durationMs = source.durationMs
                    val maxDurationMs = generatorState.model.selectedVariant?.videoReferenceLimits?.maxDurationMs
                    // Keep at least 1 ms inside the source and cap the range at the model's maximum length.
                    val lastStartMs = durationMs - 1L
                    val startMs = requestedStartMs.coerceIn(0L, if (lastStartMs < 0L) 0L else lastStartMs)
                    val minEndMs = startMs + 1L
                    val endMs = requestedEndMs.coerceIn(minEndMs, if (durationMs < minEndMs) minEndMs else durationMs)
                    // A null or non-positive maxDurationMs means the length is not capped.
                    val limitMs = maxDurationMs ?: 0L
                    val clampedEndMs = if (limitMs > 0L && endMs - startMs > limitMs) startMs + limitMs else endMs
                    val trim = TrimRange(startMs, clampedEndMs)
                    viewModelScope.launch(block = TrimVideoReferenceTask(this, source, trim, videoId, null))
                }
            }

            is VideoGeneratorEvent.OnDurationChanged -> {
                setDuration(event.duration)
                recalculateCost()
                updateUiState()
            }

            is VideoGeneratorEvent.OnReferenceSelectedFromPopup -> {
                // Reference tags are inserted as they stand, while lora names get an "@" prefix
                // below. Cost is recalculated because mentions can change it.
                insertMention(event.cursorPosition, event.reference.tag)
                recalculateCost()
            }

            is VideoGeneratorEvent.OnLoraMentionSelected -> {
                insertMention(event.cursorPosition, "@" + event.lora.name)
                recalculateCost()
            }

            is VideoGeneratorEvent.OnNegativePromptChanged -> {
                val state = generatorState
                generatorState = state.copy(settings = state.settings.copy(negativePrompt = event.negativePrompt))
                updateUiState()
            }

            is VideoGeneratorEvent.OnAspectRatioChanged -> {
                val state = generatorState
                generatorState = state.copy(settings = state.settings.copy(aspectRatio = event.aspectRatio))
                recalculateCost()
                updateUiState()
            }

            is VideoGeneratorEvent.OnTemplateSelected -> {
                // The previous template job is cancelled, so only the most recently selected
                // template is applied.
                templateJob?.cancel(null)
                templateJob = viewModelScope.launch(block = ApplyTemplateTask(this, event.template, null))
            }

            VideoGeneratorEvent.OnShowPromptOptions ->
                _uiState.update { it.copy(isPromptOptionsVisible = true) }

            is VideoGeneratorEvent.OnPromptTemplateSelected -> selectPromptTemplate(event.template)

            VideoGeneratorEvent.OnClearPromptTemplate -> clearPromptTemplate()

            is VideoGeneratorEvent.OnPromptOptionSelected -> {
                val index = event.index
                val selectedIndexes = event.selectedIndexes
                val customText = event.customText
                val template = _uiState.value.promptTemplate
                if (template != null) {
                    val content = template.content
                    if (content != null) {
                        val templateText = content.template
                        if (templateText != null) {
                            // This works on a copy of the selections in which the entry at index
                            // is replaced. The template is reparsed and refilled from all
                            // selections each time.
                            val selections = _uiState.value.promptOptionSelections.toMutableMap()
                            selections[index] = PromptOptionSelection(customText, selectedIndexes)
                            val result = promptTemplateParser.parse(templateText).fill(selections)
                            val options = result.options.map { option ->
                                val count = option.countText?.toIntOrNull(10)
                                if (count != null && count > 1) {
                                    option.copy(
                                        countLabel = resourceProvider.getQuantityString(
                                            arrayOf<Any>(count), R.plurals.prompt_options_count, count
                                        )
                                    )
                                } else {
                                    option.copy(countLabel = null)
                                }
                            }
                            _uiState.update {
                                it.copy(promptOptionSelections = selections, promptOptions = options)
                            }
                            setPrompt(result.prompt)
                        }
                    }
                }
            }

            VideoGeneratorEvent.OnGenerateClicked -> generate()

            is VideoGeneratorEvent.OnRemoveShot -> {
                val shotId = event.shotId
                val settings = generatorState.settings
                val isMultiShot = settings.isMultiShot()
                val selectedShotId = settings.selectedShotId
                if (isMultiShot) {
                    val remainingShots = settings.shots.filter { it.id != shotId }
                    // Removing down to one or zero shots sends the settings through
                    // SettingsNormalizer.normalize instead of choosing a selected shot.
                    // Single-shot settings ignore the event entirely.
                    if (remainingShots.size <= 1) {
                        val state = generatorState
                        generatorState = state.copy(
                            settings = SettingsNormalizer.normalize(state.settings.copy(shots = remainingShots))
                        )
                    } else {
                        // If the removed shot was selected, selection moves to the first remaining
                        // shot. Otherwise the current selection is kept.
                        val newSelectedShotId = if (selectedShotId == shotId) remainingShots.first().id else selectedShotId
                        val state = generatorState
                        generatorState = state.copy(
                            settings = state.settings.copy(shots = remainingShots, selectedShotId = newSelectedShotId)
                        )
                    }
                    refreshShots()
                    refreshDurationOptions()
                    refreshTotalDuration()
                    saveDraft()
                    recalculateCost()
                    updateUiState()
                }
            }

            is VideoGeneratorEvent.OnSelectShot -> selectShot(event.shotId)

            is VideoGeneratorEvent.OnShotPromptChanged -> updateShotPrompt(event.prompt, event.shotId)

            is VideoGeneratorEvent.OnShotDurationChanged -> updateShotDuration(event.shotId, event.duration)

            is VideoGeneratorEvent.OnShotFrameChanged -> {
                val shotId = event.shotId
                // A null frame clears the shot's frame through ClearShotFrame and recalculates the
                // cost.
                if (event.frame == null) {
                    updateShot(shotId, ClearShotFrame(1.toByte()))
                    recalculateCost()
                    updateUiState()
                } else {
                    SettingsNormalizer
                    generatorState.model.selectedVariant
                }
            }
        }
    }
}
