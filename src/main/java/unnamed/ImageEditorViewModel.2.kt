package unnamed

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

class ImageEditorViewModel(
    val colorspaceRepository: ConfigHolder,
    val restyleRepository: RestyleRepository,
    val styleRepository: RestyleRepository,
    val callbacks: Callbacks,
    val exposureState: ExposureState,
    val analyticsLogger: AnalyticsLogger,
    val analyticsTracker3: AnalyticsTracker3,
    val exportOptions: ExportOptions,
    val imageRepository: ImageRepository,
    val analyticsTracker: AnalyticsTracker,
    val aiGenerator: SourceCreator,
    val analyticsRepository: AnalyticsRepository,
    val authProvider: AuthProvider,
    val cache: Cache,
    val filterRepository: Callbacks,
    val effectsRepository: RestyleRepository,
    val adjustLutRepository: AdjustLutRepository,
    val adjustRepository: FolderService
) : BaseViewModel() {

    var isLoadingRetouch = false
    var isLoadingRestyle = false
    var sourceBitmap: Bitmap? = null

    val _uiState = MutableStateFlow(ImageEditorState())

    var effects: List<EditModel> = emptyList()
    var styleOptions: List<StyleOption> = emptyList()
    var backgroundStyles: List<StyleOption> = emptyList()
    var lightingStyles: List<StyleOption> = emptyList()
    var expandStyles: List<StyleOption> = emptyList()
    var upscaleStyles: List<StyleOption> = emptyList()
    var retouchModels: List<EditModel> = emptyList()
    var upscaleModels: List<EditModel> = emptyList()
    var activeLayers: List<EditModel> = emptyList()
    var restyleModels: List<EditModel> = emptyList()

    fun loadRestyleModels() {
        // Skips the call while a load is running or once models exist. Only a failed load clears
        // the flag here, so a retry is possible.
        if (isLoadingRestyle || restyleModels.isNotEmpty()) return
        isLoadingRestyle = true
        viewModelScope.launch {
            when (val result = exposureState.source.loadRestyleModels()) {
                is Either.Right -> {
                    restyleModels = result.value
                    _uiState.update { state ->
                        state.copy(restyleModel = state.restyleModel ?: findRestyleModel())
                    }
                    fetchStyles()
                }

                is Either.Left -> {
                    isLoadingRestyle = false
                }
            }
        }
    }

    fun setLoadingState(isLoading: Boolean) {
        val tool = _uiState.value.selectedTool
        // Nothing changes when no tool is selected, or for resize and retouch. Starting a load
        // forces isLocked and canPickFolder to false, and finishing keeps their values.
        if (tool != null && tool != ImageEditorMode.RESIZE && tool != ImageEditorMode.RETOUCH) {
            _uiState.update { state ->
                state.copy(
                    isLocked = if (isLoading) false else state.isLocked,
                    isLoading = isLoading,
                    canPickFolder = if (isLoading) false else state.canPickFolder
                )
            }
        }
    }

    suspend fun loadStyleOptions() {
        when (val result = restyleRepository.source.loadStyles()) {
            is Either.Right -> {
                styleOptions = result.value
                isLoadingRetouch = false
            }

            is Either.Left -> {
                isLoadingRetouch = false
            }
        }
    }

    fun ProgressStep.updateProgress(progress: Int) {
        // Values are clamped to 0..100, so 120 becomes 100 and -5 becomes 0.
        val safeProgress = progress.coerceIn(0, 100)
        _uiState.update { state ->
            when (this) {
                ProgressStep.EXPORT -> state.copy(exportProgress = safeProgress)
                ProgressStep.STYLE -> state.copy(styleProgress = safeProgress)
                ProgressStep.ADJUST -> state.copy(progress = safeProgress)
            }
        }
    }

    fun loadRetouchModels() {
        if (isLoadingRetouch || retouchModels.isNotEmpty()) return
        isLoadingRetouch = true
        viewModelScope.launch {
            when (val result = colorspaceRepository.source.loadRetouchModels()) {
                is Either.Right -> {
                    retouchModels = result.value
                    _uiState.update { state ->
                        val firstModel = result.value.firstOrNull()
                        // An existing selection wins over the first loaded model.
                        val defaultModel = state.retouchModel ?: firstModel
                        state.copy(
                            retouchModel = defaultModel,
                            brushSize = state.brushSize.coerceIn(1, defaultModel?.width ?: 1),
                            brushRatio = defaultModel?.aspect()
                        )
                    }
                    // loadStyleOptions clears isLoadingRetouch on both outcomes. On success this
                    // method leaves the flag set, and the stored models keep later calls out
                    // anyway.
                    loadStyleOptions()
                }

                is Either.Left -> {
                    isLoadingRetouch = false
                }
            }
        }
    }

    // Runs the pending segmentation, or only clears the skip flag when it is set.
    fun applyPendingSegmentation() {
        val segmentation = _uiState.value.pendingSegmentation ?: return
        if (!_uiState.value.skipNextSegmentation) {
            runSegmentation(segmentation)
            return
        }
        _uiState.update { state ->
            state.copy(skipNextSegmentation = false)
        }
    }

    // Loads the subfolders under the semaphore, then imports each of them concurrently.
    suspend fun importImages(
        parent: OverlayController,
        scope: Semaphore
    ) {
        // Only the folder load holds a permit. Child imports start after it is released, so a tree
        // deeper than the permit count cannot block on itself.
        val folders = scope.withPermit {
            val response = adjustRepository.loadFolders(parent.folder.reference)
            response.right
        }
        // A null result (failed load) or an empty list ends the recursion for this branch.
        if (folders.isNullOrEmpty()) return
        val children = folders.map { OverlayController(it) }
        // Children are attached to the parent before their own subfolders are loaded.
        parent.items.addAll(children)
        // Waits for every subtree. A failure in one child cancels its siblings and is rethrown to
        // the caller.
        coroutineScope {
            children.map { child ->
                async { importImages(child, scope) }
            }.awaitAll()
        }
    }

    /**
     * Only the first matching section loads. Templates load only as the fallback, when effects is
     * empty.
     */
    fun refreshCurrentSection() {
        if (_uiState.value.isIdle) {
            if (retouchModels.isEmpty()) loadRetouchModels()
        } else if (_uiState.value.isUpscaleSection) {
            if (upscaleModels.isEmpty()) loadUpscaleMode()
        } else if (_uiState.value.isRelightSection) {
            if (activeLayers.isEmpty()) loadBackgroundModels()
        } else if (_uiState.value.isRestyleSection) {
            if (restyleModels.isEmpty()) loadRestyleModels()
        } else if (_uiState.value.isPresetSection) {
            if (_uiState.value.presets.isEmpty()) loadPresets()
        } else if (_uiState.value.isAdjustSection) {
            if (_uiState.value.previewBitmap == null) loadRelightConfig()
        } else if (effects.isEmpty()) {
            loadTemplates()
        }
        // Toggles canPickFolder on every call, whichever branch ran.
        _uiState.update { state ->
            state.copy(canPickFolder = !state.canPickFolder)
        }
    }
}
