package unnamed

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class ImageEditorViewModel(
    val imageLoader: ImageLoader,
    val imageRepository: ImageRepository,
    val editorSettings: EditorSettings,
    val billingManager: BillingManager,
    val analyticsTracker3: AnalyticsTracker,
    val aiGenerator: AiGenerator,
    val billingGateway: BillingGateway,
    val analytics: Analytics,
    val ioDispatcher: CoroutineDispatcher,
    val adjustmentStore: AdjustmentStore,
) : BaseViewModel() {

    var originalBitmap: Bitmap? = null
    var imageUrl: String? = null
    var isImageLoaded: Boolean = false
    var hasUnsavedChanges: Boolean = false
    var isExporting: Boolean = false
    var isSegmenting: Boolean = false
    var isPremiumUser: Boolean = false
    var sessionId: String? = null
    var lastPrompt: String? = null
    var previewJob: Job? = null
    val mutex = Mutex()
    val _uiState = MutableStateFlow(EditState())
    var stylePresets: List<StylePreset> = emptyList()
    var filteredStylePresets: List<StylePreset> = emptyList()
    var toolItems: List<ToolItem> = emptyList()
    var visibleToolItems: List<ToolItem> = emptyList()

    fun onCanvasTapped(normalizedX: Float, normalizedY: Float) {
        val segmented = _uiState.value.segmentedImage ?: return
        viewModelScope.launch {
            // The mutex serialises taps, so each toggle builds on the selection left by the
            // previous tap. A tap outside any segment changes nothing.
            mutex.withLock {
                val segmentId = segmented.segmentAt(normalizedX, normalizedY)
                val selected = _uiState.value.selectedSegmentIds
                if (segmentId != null) {
                    // Tapping a segment toggles it in the selection
                    val newSelection = if (selected.contains(segmentId)) {
                        selected - segmentId
                    } else {
                        selected + segmentId
                    }
                    val mask = segmented.renderMask(newSelection, maxSize = 1024)
                    val previous = _uiState.getAndUpdate {
                        it.copy(maskPreview = mask, selectedSegmentIds = newSelection)
                    }
                    recycleLater(previous.maskPreview)
                }
            }
        }
    }

    fun schedulePreview() {
        val state = _uiState.value
        val previewSource = state.editedPreview ?: state.preview ?: return
        val refineSource = state.fullResolution
        // Cancelling the pending job means only the latest call renders. The sources are captured
        // now, but the recipe and LUT are read after the delay, so the newest adjustments are
        // used.
        previewJob?.cancel()
        previewJob = viewModelScope.launch {
            // Debounce rapid adjustment changes
            delay(140L)
            val current = _uiState.value
            val recipe = current.recipe
            val lut = current.lut
            val lutIntensity = recipe.valueOf(AdjustmentParam.LUT_INTENSITY)
            // If the recipe is a no-op, the adjust preview is dropped instead of rendering an
            // unchanged copy. A LUT counts only when its intensity is above zero.
            if (!recipe.hasAdjustments() && !recipe.flipHorizontal && !recipe.flipVertical &&
                recipe.valueOf(AdjustmentParam.STRAIGHTEN) == 0.0F && (lut == null || lutIntensity <= 0.0F)
            ) {
                val previous = _uiState.getAndUpdate { it.copy(adjustPreview = null) }
                recycleLater(previous.adjustPreview)
                return@launch
            }
            val preview = withContext(ioDispatcher) {
                renderAdjustments(previewSource, recipe, lut, lutIntensity, current)
            }
            // The user may have left the adjust tool during the render. The result is then
            // discarded and recycled rather than published.
            if (_uiState.value.activeTool != EditorTool.ADJUST) {
                BitmapUtils.recycle(preview)
                return@launch
            }
            // getAndUpdate returns the exact bitmap that was replaced, so only that one is handed
            // to recycleLater.
            val previous = _uiState.getAndUpdate { it.copy(adjustPreview = preview) }
            recycleLater(previous.adjustPreview)
            // Render again from the full-resolution source once the quick preview is shown
            if (refineSource != null && refineSource !== previewSource) {
                val refined = withContext(ioDispatcher) {
                    renderAdjustments(refineSource, recipe, lut, lutIntensity, current)
                }
                if (_uiState.value.activeTool == EditorTool.ADJUST) {
                    val replaced = _uiState.getAndUpdate { it.copy(adjustPreview = refined) }
                    recycleLater(replaced.adjustPreview)
                } else {
                    BitmapUtils.recycle(refined)
                }
            }
        }
    }

    fun selectCategory(category: EditModelCategory) {
        val models = _uiState.value.editModels.filter { it.category == category }
        // Prefers the first unlocked model and falls back to a locked one. An empty category
        // clears the selection. The model list is reloaded either way.
        val model = models.firstOrNull { !it.isLocked } ?: models.firstOrNull()
        if (model == null) {
            _uiState.update { it.copy(selectedEditModel = null, editModelValues = emptyMap()) }
        } else {
            selectEditModel(model)
        }
        viewModelScope.launch { loadEditModels(category) }
    }

    fun closeTool() {
        _uiState.update {
            resolveState(clearBitmaps(it.copy(isPanelExpanded = false, isComparing = false)))
        }
        cancelOtherTools(null)
    }

    fun selectEditModel(model: EditModel) {
        val presets: Map<String, Map<String, String>> = PresetTables.creativePresets
        val params = PresetTables.resolvePresetParams(model, _uiState.value.modelOverrides)
        _uiState.update {
            it.copy(selectedEditModel = model, editModelValues = filterScaleParams(it, model, params))
        }
    }

    fun clearTemporaryBitmaps() {
        _uiState.update { clearBitmaps(it) }
    }

    fun toggleOption(option: ToolOption) {
        _uiState.update {
            // Choosing the active option again resets the selection
            val isSame = it.selectedOption == option
            it.copy(
                selectedOption = if (isSame) ToolOption.None else option,
                appliedOption = if (isSame) null else option,
            )
        }
    }

    fun onSegmentationReady(segmented: SegmentedImage) {
        // An existing overlay is reused and only made visible again.
        if (_uiState.value.maskOverlay != null) {
            _uiState.update { it.copy(isSegmentationVisible = true) }
            return
        }
        viewModelScope.launch { createMaskOverlay(segmented) }
    }

    fun removeSelectedLayer() {
        _uiState.update { state ->
            val index = state.selectedLayerIndex
            val layers = state.layers
            // Layer 0 is never removed. After removal, selection moves to the layer below; for
            // example, with 3 layers and index 2, 2 layers remain and index becomes 1.
            if (index != 0 && index >= 0 && index < layers.size) {
                state.copy(
                    layers = layers.filterIndexed { i, _ -> i != index },
                    selectedLayerIndex = index - 1,
                )
            } else {
                state
            }
        }
    }
}
