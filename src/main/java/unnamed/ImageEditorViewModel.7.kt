package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ImageEditorViewModel(
    private val historyStore: EditHistoryStore,
    private val uploadImage: UploadImageUseCase,
    private val saveImage: SaveImageUseCase,
    private val downloadImage: DownloadImageUseCase,
    private val uploadMask: UploadImageUseCase,
    private val draftStore: EditHistoryStore,
    private val enhanceSkin: SkinEnhancerUseCase,
    private val creditsRepository: CreditsRepository,
    private val removeBackground: RemoveBackgroundUseCase,
    private val upscaleImage: UpscaleUseCase,
    private val changeCamera: ChangeCameraUseCase,
    private val editorRepository: ImageEditorRepository,
    private val userRepository: UserRepository,
    private val remoteConfig: RemoteConfigRepository,
    private val analytics: AnalyticsTracker,
    private val fileManager: FileManager,
    private val preferences: EditorPreferences,
    private val featureTracker: FeatureTracker,
    private val connectivity: ConnectivityObserver,
    private val dispatchers: DispatcherProvider
) : BaseViewModel() {

    // Cached preview data per version id
    private val previewCache = LinkedHashMap<String, PreviewData>()

    private val uiState = MutableStateFlow(EditState())

    private var editorSession: EditorSession? = null
    private var folder: Folder? = null
    private var projectId: String? = null

    private var hasLoadedProject = false
    private var hasLoadedStyles = false
    private var hasLoadedModels = false
    private var hasLoadedQualities = false
    private var hasLoadedUpscaleConfig = false
    private var hasLoadedAnalysis = false
    private var hasTrackedOpen = false
    private var hasShownTutorial = false
    private var isClosing = false

    private var generationCounter = 0
    private var sourceVersionId: String? = null
    private var previewVersionId: String? = null

    private var selectionJob: Job? = null
    private var sourceJob: Job? = null
    private var previewJob: Job? = null
    private var saveJob: Job? = null
    private var creditsJob: Job? = null

    private var styleHistory: List<ModelOption> = emptyList()
    private var templates: List<EditorTemplate> = emptyList()
    private var modelHistory: List<ModelOption> = emptyList()
    private var qualityHistory: List<ModelOption> = emptyList()

    fun applySkinEnhancer() {
        if (!uiState.value.canApplySkinEnhancer()) return
        val state = uiState.value
        val source = state.currentVersion() ?: return

        val input = SkinEnhancerInput(
            ImageSource(source.imageUrl(), source.width, source.height),
            state.skinEnhancerMode,
            state.skinEnhancerSharpness,
            state.skinEnhancerGrain,
            state.skinEnhancerDetail,
            state.skinEnhancerTarget,
            source.rotation,
            folder?.id
        )

        featureTracker.track(EditorFeature.SKIN_ENHANCER)
        // The counter is only ever incremented, so every placeholder id is unique within this
        // ViewModel. The failure and result handlers locate the placeholder by this id.
        val placeholderId = "gen-${++generationCounter}"
        uiState.update {
            // selectedVersionIndex is read before the placeholder is appended, so it points at the
            // new entry. For example, with 3 versions the placeholder lands at index 3 and becomes
            // selected.
            syncSkinEnhancerState(
                it.copy(
                    versions = it.versions + createPlaceholderVersion(placeholderId, EditorTool.SKIN_ENHANCER),
                    selectedVersionIndex = it.versions.size,
                    isComparing = false,
                    pendingAction = null,
                    isOptionsExpanded = false
                )
            )
        }
        launchSave {
            when (val result = enhanceSkin(input)) {
                is ApiResult.LoadResultSuccess -> applyEditResult(result.value, listOf(placeholderId), 5000L, 80)
                is ApiResult.Failure -> handleEditFailure(result.value, listOf(placeholderId))
            }
        }
    }

    // Restores the last used options and re-syncs every tool's derived state
    fun resetToolOptions(state: EditState): EditState {
        // The last entry of each history wins, falling back to the option already in the state
        // when the history is empty.
        val styleOption = styleHistory.lastOrNull() ?: state.styleOption
        val modelOption = modelHistory.lastOrNull() ?: state.modelOption
        val qualityOption = qualityHistory.lastOrNull() ?: state.qualityOption

        val upscaleOption = selectedUpscaleOption() ?: state.upscaleOption
        val analysisOption = selectedAnalysisOption() ?: state.analysisOption

        val reset = state.copy(
            prompt = "",
            promptImages = emptyList(),
            isPromptExpanded = false,
            isOptionsExpanded = false,
            styleOption = styleOption,
            styleOptionRevision = 1,
            styleOptionId = styleOption?.id(),
            applyMode = ApplyMode.REPLACE,
            modelOption = modelOption,
            modelOptionRevision = 1,
            modelOptionId = modelOption?.id(),
            qualityOption = qualityOption,
            qualityOptionRevision = 1,
            qualityOptionId = qualityOption?.id(),
            upscaleOption = upscaleOption,
            upscaleOptionRevision = 1,
            analysisOption = analysisOption
        )
        // The syncs run innermost first, from prompt out to toolbar. The upscale label is computed
        // from the reset state before any sync runs.
        return syncToolbarState(
            syncUpscaleState(
                syncAnalysisState(
                    syncQualityState(
                        syncSkinEnhancerState(
                            syncModelState(
                                syncStyleState(
                                    syncPromptState(
                                        reset.copy(
                                            upscaleOptionLabel = if (upscaleOption != null) optionLabel(reset, upscaleOption) else null
                                        )
                                    )
                                )
                            )
                        )
                    )
                )
            )
        )
    }

    fun applyUpscale() {
        if (!uiState.value.canApplyUpscale()) return
        val state = uiState.value
        val source = state.currentVersion()
        val prompt = state.prompt
        if (source == null) return
        val config = state.upscaleConfig ?: return
        val configFields = config.fields
        val promptField = configFields["prompt"]
        // Non-null only when the config has an enabled prompt field and the prompt has
        // non-whitespace text.
        val promptValue = if (promptField?.isEnabled() == true &&
            !prompt.isBlank()
        ) {
            prompt
        } else {
            null
        }

        // Keys with no config field are kept, and keys whose field is disabled are dropped.
        val fields = state.upscaleValues
            .filterKeys { key ->
                val field = configFields[key]
                field == null || field.isEnabled()
            }
            .toMutableMap()
        // "prompt" is always overwritten or removed here, whatever upscaleValues held. A blank
        // prompt, a disabled prompt field or a config without one sends no prompt.
        if (promptValue == null) {
            fields.remove("prompt")
        } else {
            fields["prompt"] = promptValue
        }

        val input = UpscaleInput(
            ImageSource(source.imageUrl(), source.width, source.height),
            config.id,
            fields,
            state.upscaleExtras(),
            folder?.id
        )

        featureTracker.track(EditorFeature.UPSCALER)
        val placeholderId = "gen-${++generationCounter}"
        uiState.update {
            syncUpscaleState(
                it.copy(
                    versions = it.versions + createPlaceholderVersion(placeholderId, EditorTool.UPSCALE),
                    selectedVersionIndex = it.versions.size,
                    isComparing = false,
                    pendingAction = null,
                    isOptionsExpanded = false
                )
            )
        }
        launchSave {
            when (val result = upscaleImage(input)) {
                is ApiResult.LoadResultSuccess -> {
                    val upscaled = result.value
                    // The version is found by placeholder id, not index, so versions added while
                    // the request ran do not shift the target.
                    updateVersion(placeholderId) { it.withUpscaleResult(upscaled) }
                    // This runs as a separate coroutine in viewModelScope, so the save block
                    // returns without waiting for the result to be stored.
                    viewModelScope.launch { storeUpscaleResult(upscaled, placeholderId) }
                }
                is ApiResult.Failure -> handleEditFailure(result.value, listOf(placeholderId))
            }
        }
    }

    fun selectPreset(preset: Preset) {
        uiState.update { it.copy(isOptionsExpanded = false, selectedPreset = preset) }
    }

    fun restartPreviewJob() {
        val preview = uiState.value.currentVersion()
        // Returns early when the current version is already the one recorded in previewVersionId,
        // so repeated calls do not restart that load.
        if (preview == null || previewVersionId == preview.id) return
        previewJob?.cancel()
        // Cleared so the early-return check stops matching the previous version while the new load
        // runs.
        previewVersionId = null
        uiState.update { it.copy(previewProgress = 0, previewRetryCount = 0) }
        previewJob = viewModelScope.launch {
            loadPreview(preview)
        }
    }

    fun setPaddingForEdge(
        edge: PaddingEdge,
        value: Int
    ) {
        uiState.update { state ->
            val layer = state.cameraConfig
            val angle = state.currentCameraAngle()
            // TOP maps to the horizontal axis, RIGHT to vertical and BOTTOM to zoom. Values are
            // clamped to the config range, or the default range when no config is loaded. For
            // example, 150 with a range of -90..90 becomes 90.
            val updated = when (edge) {
                PaddingEdge.TOP -> {
                    val range = layer?.horizontalRange ?: ChangeCameraConfig.DEFAULT_HORIZONTAL_RANGE
                    angle.copy(horizontal = value.coerceIn(range.min, range.max))
                }
                PaddingEdge.RIGHT -> {
                    val range = layer?.verticalRange ?: ChangeCameraConfig.DEFAULT_VERTICAL_RANGE
                    angle.copy(vertical = value.coerceIn(range.min, range.max))
                }
                PaddingEdge.BOTTOM -> {
                    val range = layer?.zoomRange ?: ChangeCameraConfig.DEFAULT_ZOOM_RANGE
                    angle.copy(zoom = value.coerceIn(range.min, range.max))
                }
            }
            // When the clamped value equals the current one, the same state is returned, so no
            // emission happens and the preview is not reset.
            if (updated != angle) {
                state.copy(
                    cameraAngles = state.cameraAngles.mapIndexed { index, item ->
                        if (index == state.selectedAngleIndex) updated else item
                    },
                    cameraPreview = state.cameraPreview?.copy(null)
                )
            } else {
                state
            }
        }
    }

    fun restartSourceJob() {
        val source = uiState.value.currentVersion()
        if (source == null || sourceVersionId == source.id) return
        sourceJob?.cancel()
        sourceJob = viewModelScope.launch {
            loadSource(source)
        }
    }

    fun restartSelectionJob() {
        // A preview is only shown for completed versions that have a remote URL. Any other version
        // clears the preview fields.
        val preview = uiState.value.currentVersion()?.takeIf { it.isCompleted() && it.remoteUrl != null }
        if (preview == null) {
            uiState.update {
                it.copy(
                    previewData = null,
                    isPreviewLoading = false,
                    isPreviewShown = false
                )
            }
            return
        }

        val cachedPreview = previewCache[preview.id]
        // A cached preview is shown at once, and the loading flag is set only when nothing is
        // cached.
        uiState.update { state ->
            syncPreviewState(state).copy(
                previewData = cachedPreview,
                previewError = null,
                isPreviewLoading = cachedPreview == null
            )
        }
        // The previous load is cancelled first, so only the latest selection can write preview
        // data.
        selectionJob?.cancel()
        selectionJob = viewModelScope.launch {
            loadPreviewData(preview, cachedPreview)
        }
    }

    companion object
}
