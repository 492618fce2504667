package unnamed

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// Part of the class ImageEditorViewModel. This part holds the crop frame update, the adjust LUT and
// background model loading, and the image size and option setters that work on the editor state.
// Members used here and declared in other parts:
//   fun pickPreferredSize(state: ImageEditorState, model: EditModel): String
//   fun setParameter(name: String, value: String)
//   fun fitLayerToFrame()
//   fun findSeedreamModel(): EditModel?
class ImageEditorViewModel(
    val assetLoader: AssetLoader,
    val aiGenerator: SourceCreator,
    val imageRepository: ImageRepository,
    val presetLoader: AssetLoader,
    val exportOptions: ExportOptions,
    val crashReporter: CrashReporter,
    val callbacks: EditorCallbacks,
    val analytics: AnalyticsTracker,
    val analytics2: ConfigHolder,
    val analytics3: EventTracker,
    val featureFlags: FeatureFlags,
    val defaultDispatcher: DispatcherHolder,
    val lutRepository: ImageRepository,
    val cache: SourceCreator,
    val adjustLutRepositoryRef: AdjustLutRepository,
    val accountStore: MessageSource,
    val adjustRepository: FolderService,
) : BaseViewModel() {

    val _uiState = MutableStateFlow(ImageEditorState())
    var isDirty: Boolean = false
    var fetchedPresets: List<PresetItem> = emptyList()
    var placeholderCounter: Int = 0
    var adjustLutsRequested = false
    var adjustments: List<EditModel> = emptyList()
    var previewBitmap: Bitmap? = null
    var hasPendingUpdate = false
    var adjustLutsLoading = false

    fun updateCropFrame(cropFrame: CropFrame) {
        _uiState.update { state ->
            val imgWidth = state.originalWidth
            val imgHeight = state.originalHeight
            val image = if (imgWidth > 0 && imgHeight > 0) {
                FloatRect(0f, 0f, imgWidth.toFloat(), imgHeight.toFloat())
            } else null
            // Without a known image size, or below without a canvas size, only the crop frame is
            // stored and the layout frames are left unchanged.
            if (image == null) {
                return@update state.copy(cropFrame = cropFrame)
            }
            val frameH = image.height
            val frameW = image.width

            val canvasW = state.canvasWidth
            val canvasH = state.canvasHeight
            if (canvasW <= 0 || canvasH <= 0) {
                return@update state.copy(cropFrame = cropFrame)
            }
            // Canvas fitted into 70% of the view, centered
            val canvasFrame = if (canvasW > 0 && canvasH > 0) {
                val cw = canvasW.toFloat()
                val ch = canvasH.toFloat()
                // Example: a 1000x800 image and a 500x500 canvas give scale min(2, 1.6) * 0.7 =
                // 1.12, so a 560x560 frame at left 220, top 120.
                val scale = minOf(frameW / cw, frameH / ch) * 0.7f
                val fittedW = cw * scale
                val fittedH = ch * scale
                FloatRect(
                    image.centerX - fittedW / 2f,
                    image.centerY - fittedH / 2f,
                    fittedW,
                    fittedH
                )
            } else image

            val finalFrame = cropFrame.aspectRatio
            val cropType = FrameType.FRAME

            if (finalFrame == null) {
                return@update state.copy(
                    editorFrame = canvasFrame,
                    zoomFrame = canvasFrame,
                    zoomTarget = cropType,
                    cropFrame = cropFrame
                )
            }

            // Frame with the crop aspect ratio that covers the canvas frame
            val aspectRatio: Float = finalFrame
            val containerW = canvasFrame.width
            val containerH = canvasFrame.height
            val containerAspect = if (containerH == 0f) 1f else containerW / containerH
            // The frame covers the container on both sides. A 560x560 container with ratio 2 gives
            // 1120x560.
            val pair = if (aspectRatio > containerAspect) {
                Pair2(aspectRatio * containerH, containerH)
            } else {
                Pair2(containerW, containerW / aspectRatio)
            }
            val baseW = pair.first
            val baseH = pair.second

            val previewLeft = canvasFrame.centerX - baseW / 2f
            val previewTop = canvasFrame.centerY - baseH / 2f

            // Above 1 is capped, so a frame that fits is never enlarged. For 1000x800 against
            // 1120x560 it is min(0.893, 1.43) = 0.893, and the zoom branch runs.
            val earlyZoomScale = minOf(
                1f,
                minOf(
                    if (baseW > 0f) frameW * 1f / baseW else 1f,
                    if (baseH > 0f) frameH * 1f / baseH else 1f
                )
            )

            val resolved = if (earlyZoomScale >= 1f) {
                // Frame fits into the view: only keep it inside the view bounds
                var useTop = image.top
                var useLeft = image.left
                // Clamping is skipped when the frame is at least as wide or tall as the image,
                // since image.right - baseW would then fall below image.left.
                if (!(baseW >= frameW)) {
                    useLeft = MathUtils.clamp(previewLeft, useLeft, image.right - baseW)
                }
                if (!(baseH >= frameH)) {
                    useTop = MathUtils.clamp(previewTop, useTop, image.bottom - baseH)
                }
                Pair2(FloatRect(useLeft, useTop, baseW, baseH), canvasFrame)
            } else {
                // Frame larger than the view: scale frame and canvas down around the frame center,
                // then move both so the frame is centered in the view
                val cx = baseW / 2f + previewLeft
                val cy = baseH / 2f + previewTop
                val resolvedZoom = FloatRect(
                    AppInitializer.scaleAndOffset(previewLeft, cx, earlyZoomScale, cx),
                    AppInitializer.scaleAndOffset(previewTop, cy, earlyZoomScale, cy),
                    baseW * earlyZoomScale,
                    baseH * earlyZoomScale
                )
                val zooAnchored = LayoutAlignment.scaleAround(canvasFrame, cx, cy, earlyZoomScale)
                // The same offset moves the frame and the canvas, so the canvas keeps its place
                // relative to the frame.
                val dx = image.centerX - resolvedZoom.centerX
                val dy = image.centerY - resolvedZoom.centerY
                val adjustedZoom = FloatRect(
                    resolvedZoom.left + dx,
                    resolvedZoom.top + dy,
                    resolvedZoom.width,
                    resolvedZoom.height
                )
                val adjustedEditorFrame = FloatRect(
                    zooAnchored.left + dx,
                    zooAnchored.top + dy,
                    zooAnchored.width,
                    zooAnchored.height
                )
                Pair2(adjustedZoom, adjustedEditorFrame)
            }

            val resolvedFrame = resolved.first
            state.copy(
                editorFrame = resolved.second,
                zoomFrame = resolvedFrame,
                zoomTarget = cropType,
                cropFrame = cropFrame,
            )
        }
    }

    /**
     * Runs only when the flag allows adjust LUTs and none are loaded yet. If a fetch returns an
     * empty list, a later call fetches again.
     */
    fun loadAdjustLuts() {
        if (!_uiState.value.adjustLutsEnabled || adjustLutsRequested || _uiState.value.adjustLuts.isNotEmpty()) {
            return
        }
        // Set before launching so calls made while the fetch is in flight return early instead of
        // starting a second request.
        adjustLutsRequested = true
        _uiState.update { it.copy(isLoadingAdjustLuts = true) }
        viewModelScope.launch {
            when (val result = lutRepository.source.fetchAdjustLuts()) {
                is Outcome.Failure -> {
                    // Cleared on failure so a later call can retry the fetch.
                    adjustLutsRequested = false
                    _uiState.update { it.copy(isLoadingAdjustLuts = false) }
                }
                is Outcome.Success -> {
                    adjustLutsRequested = false
                    _uiState.update { it.copy(adjustLuts = result.data, isLoadingAdjustLuts = false) }
                }
            }
        }
    }

    fun setImageSize(width: Int, height: Int) {
        if (width > 0 && height > 0) {
            _uiState.update { it.copy(originalWidth = width, originalHeight = height) }
            // Called after the size is stored, so it works with the new dimensions. Non-positive
            // sizes are ignored.
            fitLayerToFrame()
        }
    }

    suspend fun loadPresets() {
        when (val result = presetLoader.source.fetchPresets()) {
            is Outcome.Failure -> isDirty = false
            is Outcome.Success -> {
                fetchedPresets = result.data
                isDirty = false
            }
        }
    }

    fun selectOption(option: String) {
        // Upscale options go through setParameter as "scale" and never reach the option fields
        // below.
        if (_uiState.value.isUpscale()) {
            if (_uiState.value.getAllowedValues().contains(option)) {
                setParameter("scale", option)
            }
            return
        }
        _uiState.update { state ->
            if (state.getAllowedValues().contains(option)) {
                // Checked in this order, so the first matching mode gets the option. An option
                // that is not allowed leaves the state unchanged.
                when {
                    state.isRetouch() -> state.copy(retouchOption = option)
                    state.isResize() -> state.copy(resizeOption = option)
                    state.isRelight() -> state.copy(relightOption = option)
                    else -> state.copy(selectedOption = option)
                }
            } else state
        }
    }

    fun loadBackgroundModels() {
        // isDirty stays true from here until loadPresets finishes, which blocks overlapping loads.
        // A non-empty result blocks further loads. A failure or an empty result lets a later call
        // fetch again.
        if (isDirty || adjustments.isNotEmpty()) {
            return
        }
        isDirty = true
        viewModelScope.launch {
            when (val result = imageRepository.source.fetchBackgroundModels()) {
                is Outcome.Failure -> isDirty = false
                is Outcome.Success -> {
                    adjustments = result.data
                    _uiState.update { state ->
                        val selected = state.selectedModel ?: findSeedreamModel()
                        state.copy(
                            selectedModel = selected,
                            outputCount = MathUtils.clampInt(state.outputCount, 1, selected?.maxOutputCount ?: 1),
                            selectedSize = if (selected != null) pickPreferredSize(state, selected) else null,
                        )
                    }
                    // Presets load only after models succeed. loadPresets clears isDirty on either
                    // of its outcomes.
                    loadPresets()
                }
            }
        }
    }

}
