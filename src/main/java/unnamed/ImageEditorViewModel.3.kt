package unnamed

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import java.io.Serializable
import java.util.Objects

class ImageEditorViewModel(
    val imageDownloader: ImageDownloader,
    val historyRepository: HistoryRepository,
    val imageUploader: ImageUploader,
    val sessionManager: SessionManager,
    val upscaleModes: UpscaleModesProvider,
    val userRepository: UserRepository,
    val imageInfoRepository: ImageInfoRepository,
    val editorEventMapper: EditorEventMapper,
    val taskRepository: TaskRepository,
    val creationsRepository: CreationsRepository,
    val lutRegistry: LutRegistry,
    val filterNetworkClient: FilterNetworkClient,
    val filterLutFetchCaller: FilterLutFetchCaller,
    val filterLutGenerator: FilterLutGenerator,
    val filterFileStore: FilterFileStore,
) : ViewModel() {

    // --- Public state & events -----------------------------------------------------------------

    val state = MutableStateFlow(EditorState())
    var resourceCleaner: CameraOverlayController? = null
    var imageMetadata: ImageMetadata? = null

    var previewBitmap: Bitmap? = null
    var pendingPrompt: String? = null
    var selectedModelId: String? = null
    var adjustVersionId: String? = null
    var backgroundVersionId: String? = null
    var adjustJob: Job? = null
    var expandJob: Job? = null
    var backgroundJob: Job? = null
    var cameraJob: Job? = null
    var cameraSwapJob: Job? = null
    var relightJob: Job? = null
    var sectionJob: Job? = null
    var overlayJob: Job? = null
    var restyleChoices: List<ModelOption> = emptyList()
    var relightChoices: List<ModelOption> = emptyList()
    var backgroundChoices: List<ModelOption> = emptyList()
    var expandChoices: List<ModelOption> = emptyList()
    var availableModels: List<AiModel> = emptyList()
    var isFilterEnabled: Boolean = false
    var hasStyleMode: Boolean = false
    var hasOriginalMode: Boolean = false
    var hasFilterMode: Boolean = false
    var hasPreviewMode: Boolean = false
    var isReady: Boolean = false

    fun loadUpscaleModes() {
        if (!hasPreviewMode && state.value.annotations.isEmpty()) {
            hasPreviewMode = true
            viewModelScope.launch { loadEffects() }
        }

        // hasFilterMode marks a fetch in flight and blocks a second one; it is cleared on both
        // success and failure so a later call can retry.
        if (!hasFilterMode && state.value.cameraShotList.isEmpty()) {
            hasFilterMode = true
            state.update {
                it.copy(isLoadingUpscaleModes = true)
            }
            viewModelScope.launch {
                // The cast assumes the provider's source is an UpscaleModesDataSource and throws
                // otherwise.
                when (val result = (upscaleModes.source as UpscaleModesDataSource).fetch()) {
                    is ApiResult.LoadResultSuccess -> {
                        hasFilterMode = false
                        state.update {
                            it.copy(cameraShotList = result.value, isLoadingUpscaleModes = false)
                        }
                        // A tool is picked only once the modes have arrived, so the selection can
                        // use the fetched list.
                        selectTool(state.value.format)
                    }
                    is ApiResult.Failure -> {
                        hasFilterMode = false
                        state.update {
                            it.copy(isLoadingUpscaleModes = false)
                        }
                    }
                }
            }
        } else if (state.value.currentKeyframe == null) {
            selectTool(state.value.format)
        }
    }

    fun toggleUnlimitedMode() {
        if (state.value.isUnlimitedSupported() && state.value.hasFaceRegion()) {
            // The new value is read from state before the update, so the UI flag and the persisted
            // value stay the same.
            val newUnlimitedMode = !state.value.hasFace
            state.update {
                it.copy(hasFace = newUnlimitedMode)
            }
            viewModelScope.launch {
                filterLutFetchCaller.setUnlimitedMode(newUnlimitedMode)
            }
        }
    }

    fun onAction(tool: EditorTool) {
        filterFileStore.trackToolSelected(tool.analyticsName())
        // State is switched to the new tool and comparison is turned off before other tools' jobs
        // are cancelled.
        state.update { currentState ->
            resolveState(currentState.copy(activeTool = tool, isComparing = false, pendingAction = null))
        }
        cancelOtherTools(tool)
        // Branches follow the declaration order of EditorTool, so reordering its entries changes
        // which tool runs which branch.
        when (tool.ordinal) {
            1 -> {
                loadRetouchModels()
                restartSelectionJob()
            }
            2 -> {
                resetSelection()
                loadExpandModels()
                val layer = state.value.currentLayer() ?: return
                // Unfinished layers or layers without an image URL keep the previous expand job
                // running.
                if (!layer.isFinished() || layer.imageUrl == null) return
                state.update { withDefaultStyle(it) }
                // Cancelling first leaves at most one resize running.
                expandJob?.cancel()
                expandJob = viewModelScope.launch {
                    layer.prepareResize(this@ImageEditorViewModel)
                }
            }
            3 -> {
                resetSelection()
                loadRestyleModels()
                if (!hasStyleMode && state.value.restyleOptions.isEmpty()) {
                    hasStyleMode = true
                    state.update { it.copy(canRedo = true) }
                    viewModelScope.launch { loadPresets() }
                }
                if (!hasOriginalMode && state.value.brushes.isEmpty()) {
                    hasOriginalMode = true
                    state.update { it.copy(autoApplyPrefix = true) }
                    viewModelScope.launch { loadLayers() }
                }
                restartPreviewJob()
            }
            4 -> {
                resetSelection()
                loadBackgroundModels()
                val layer = state.value.currentLayer() ?: return
                if (!layer.isFinished()) return
                // The same finished layer is not processed twice; a different layer replaces the
                // running job.
                if (backgroundVersionId == layer.id) return
                val from = layer.sourceUrl() ?: return
                val fromPath = from.takeIf { !it.isBlank() } ?: return
                backgroundJob?.cancel()
                backgroundJob = viewModelScope.launch {
                    loadScaledBackground(fromPath, layer)
                }
            }
            5 -> {
                resetSelection()
                loadUpscaleModes()
                restartSourceJob()
            }
            6 -> resetSelection()
            7 -> {
                resetSelection()
                val layer = state.value.currentLayer()?.takeIf { it.isFinished() }
                val fromPath = layer?.sourceUrl()?.takeIf { !it.isBlank() }
                if (layer != null && fromPath != null &&
                    (adjustVersionId != layer.id || state.value.currentPrompt == null)
                ) {
                    adjustJob?.cancel()
                    adjustJob = viewModelScope.launch {
                        applyCurrentPrompt(fromPath, layer)
                    }
                }
                // LUTs load even when no finished layer is available.
                loadAdjustLuts()
            }
            8 -> {
                resetSelection()
                if (state.value.changeCameraConfig == null) {
                    viewModelScope.launch { loadCameraConfig() }
                }
                val layer = state.value.currentLayer()?.takeIf { it.isFinished() }
                val fromPath = layer?.imageUrl?.takeIf { !it.isBlank() }
                if (fromPath != null) {
                    cameraJob?.cancel()
                    cameraJob = viewModelScope.launch {
                        loadCameraFor(fromPath)
                    }
                }
                // The camera swap needs a remote URL; a local-only layer stops here, after the
                // camera load has already been started.
                val layerKey = state.value.currentLayer()?.remoteUrl ?: return
                if (layerKey.isBlank()) return
                cameraSwapJob?.cancel()
                // The old swap result is cleared before launching, so a stale result is not shown
                // while the new one loads.
                state.update { it.copy(cameraSwapResult = null, keyframes = true) }
                // The point is read now, so the swap uses the point active when the tool was
                // chosen.
                val activePoint = state.value.getActivePoint()
                cameraSwapJob = viewModelScope.launch {
                    swapCamera(layerKey, activePoint)
                }
            }
            9 -> {
                resetSelection()
                loadRelightConfig()
                val layer = state.value.currentLayer() ?: return
                if (!layer.isFinished()) return
                val from = layer.imageUrl ?: return
                val fromPath = from.takeIf { !it.isBlank() } ?: return
                relightJob?.cancel()
                relightJob = viewModelScope.launch {
                    saveLayer(fromPath)
                }
            }
            else -> resetSelection()
        }
    }

    // Reads the size of the local image first and falls back to the remote image info.
    suspend fun fetchImageDimensions(
        creationId: EditVersion,
        prompt: String,
    ): Serializable? {
        val localPath = creationId.sourceUrl()?.takeIf { !it.isBlank() }
        if (localPath != null) {
            filterLutGenerator.readImageSize(localPath)?.let { return it }
        }
        val remoteUrl = creationId.remoteUrl ?: return null
        return when (val result = imageInfoRepository.getImageInfo(remoteUrl)) {
            is ApiResult.LoadResultSuccess -> {
                val info = result.value
                val dimensions = Pair(info.width, info.height)
                // Zero or negative sizes count as unknown, giving null instead of a pair such as
                // (0, 0).
                if (info.width > 0 && info.height > 0) dimensions else null
            }

            is ApiResult.Failure -> {
                Timber.i("Acme Debug")
                Objects.toString(result.value)
                // Any failure to read remote info gives null rather than an error.
                null
            }
        }
    }

    fun setImageSource(
        imageUrl: String?,
        previewUrl: String?,
        requestedCreationId: Long?,
        versionKey: String?,
        workflowId: String?,
        tool: EditorTool?,
    ) {
        // Layers are seeded only on the first call; later calls keep the current layers and do not
        // reapply the tool.
        if (state.value.layers.isEmpty()) {
            // A numeric version key is taken as the creation id instead of a model name.
            val modelName = versionKey?.takeIf { !it.isBlank() && it.toLongOrNull() == null }
            // An explicit creation id wins; otherwise a key of "42" gives creation id 42 and the
            // layer name "source", while a key such as "portrait" gives the model name and no id.
            val creationId = requestedCreationId
                ?: versionKey?.toLongOrNull()
            state.update {
                it.copy(
                    layers = listOf(
                        EditVersion(
                            modelName ?: "source",
                            imageUrl,
                            previewUrl?.takeIf { url -> !url.isBlank() },
                            ModelFamily.FINISHED,
                            modelName,
                            creationId,
                            workflowId?.takeIf { id -> !id.isBlank() },
                        )
                    ),
                    selectedLayerIndex = 0
                )
            }
            val downloadKey = modelName ?: "source"
            // Classification needs a positive id and a non-blank URL; an id of 0 or a blank URL
            // skips it.
            if (creationId != null && creationId > 0 && imageUrl != null && !imageUrl.isBlank()) {
                viewModelScope.launch {
                    classifyVersion(creationId, imageUrl, downloadKey)
                }
            }
            if (tool != null) {
                onAction(tool)
            }
        }
        viewModelScope.launch { observeFlags() }
        viewModelScope.launch { observeUnlimited() }
        // The section refresh restarts only when no earlier one is still running.
        if (sectionJob == null || sectionJob?.isActive != true) {
            sectionJob = viewModelScope.launch { refreshCurrentSection() }
        }
        loadTemplatesIfNeeded()

        // The overlay coroutine starts only while no CameraOverlayController is attached and no
        // earlier overlay job is active.
        if (resourceCleaner == null && (overlayJob == null || overlayJob?.isActive != true)) {
            overlayJob = viewModelScope.launch { toggleUnlimitedModeCoroutine() }
        }
    }

    companion object {
        val DEFAULT_TOOL_GROUP: ToolGroup = ToolGroups.DEFAULT
    }
}
