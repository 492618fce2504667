package unnamed

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ImageEditorViewModel(
    val layers: SourceCreator,
    val configHolder: ConfigHolder,
    val imageRepository: ImageRepository,
    val analyticsLogger: AnalyticsLogger,
    val dispatcherProvider: DispatcherProvider,
    val analyticsTracker3: AnalyticsTracker,
    val aiGenerator: AiGenerator,
    val cache: ImageCache,
    val featureFlags: FeatureFlags,
    val callbacks: ImageRepository,
    val brushEngine: BrushEngine,
    val actionRegistry: ActionRegistry,
    val authTokens: AuthTokens,
    val historyStore: HistoryStore,
    val crashReporter: CrashReporter,
    val billingGateway: BillingGateway,
    val unlimitedModeUseCase: UnlimitedModeUseCase,
    val cropTool: CropTool,
    val accountStore: AccountStore,
    val adjustRepository: AdjustRepository,
    val eventTracker: EventTracker,
    val clipboardState: ClipboardState
) : BaseViewModel() {

    val bitmapRegistry = LinkedHashMap<String, Bitmap?>()
    val pendingRequests = ArrayList<Bitmap>()
    var activeEngines: List<EditModel> = emptyList()
    var fetchedPresets: List<EditModel> = emptyList()
    var activeEffects: List<EditModel> = emptyList()
    var activeLayers: List<ImageAsset> = emptyList()
    var adjustments: List<ImageAsset> = emptyList()
    var recentAssets: List<ImageAsset> = emptyList()

    var isProcessing = false
    var isSaving = false
    var isDirty = false
    var hasBitmapChanged = false
    var currentId: String? = null
    var activeToolName: String? = null
    var placeholderCounter = 0
    var recycleJob: Job? = null

    var currentPrompt: String? = null
    var adjustLutsLoading = false
    var presetsReady = false

    var saveJob: Job? = null
    var adjustJob: Job? = null

    var retouchJob: Job? = null
    var resizeJob: Job? = null
    var backgroundJob: Job? = null
    var sourceJob: Job? = null
    var editStateFlow: Job? = null
    var activeEditJob: Job? = null
    var backgroundTaskJob: Job? = null

    var cameraJob: Job? = null
    var cameraSwapJob: Job? = null

    var activeJob: Folder? = null
    var grainStep = 0
    var sourceBitmap: Bitmap? = null
    var previewBitmap: Bitmap? = null
    var cacheKey: String? = null

    val uiState = MutableStateFlow(ImageEditorState())

    lateinit var cameraState: OverlayController

    fun setParameter(paramName: String, paramValue: String) {
        // Without a keyframe nothing is stored. The keyframe and its mode are read once, outside
        // the retry loop.
        val keyframe = uiState.value.currentKeyframe ?: return
        val mode = keyframe.mode
        while (true) {
            val current = uiState.value
            val currentParams = current.metadata
            val annotations = current.annotations
            val newParams = currentParams.toMutableMap().apply {
                put(paramName, paramValue)
            }
            val presetKey = PresetTables.getPresetKey(keyframe)
            // Choosing a preset copies that preset's values into the params. Editing any parameter
            // that a preset of the current mode controls flips the preset key to "custom".
            if (paramName == presetKey) {
                val presetValues = PresetTables.getPresetValues(keyframe, annotations, paramValue)
                if (presetValues != null) {
                    newParams.putAll(presetValues)
                }
            } else if (presetKey != null) {
                val modeAnnotations = annotations.filter { it.mode == mode }
                var paramsInPresets = modeAnnotations.flatMap { it.options.keys }
                // With no annotations for this mode, the static creative or precision tables
                // decide which parameters count as preset-controlled.
                if (paramsInPresets.isEmpty()) {
                    val allPresets =
                        if (mode == EnhanceMode.CREATIVE) PresetTables.creativePresets else PresetTables.precisionPresets
                    paramsInPresets = allPresets.values.flatMap { it.keys }
                }
                if (paramsInPresets.toSet().contains(paramName)) {
                    newParams[presetKey] = "custom"
                }
            }
            // If another writer changed uiState in the meantime, the loop rebuilds newParams from
            // the fresh state and tries again.
            if (uiState.compareAndSet(
                    current,
                    current.copy(metadata = newParams)
                )
            ) break
        }
    }

    /**
     * This appends one default control and selects it. Once the count reaches range.maxCount, or
     * 12 when there is no range, it does nothing.
     */
    fun clearAdjustments() {
        while (true) {
            val current = uiState.value
            val range = current.adjustRange
            val controls = current.adjustControls
            val limit = range?.maxCount ?: 12
            if (controls.size >= limit) break
            val defaultValue = current.adjustRange?.createControl() ?: AnnotationItem(0)
            val newControls = controls + defaultValue
            if (uiState.compareAndSet(
                    current,
                    current.copy(
                        adjustControls = newControls,
                        selectedAdjustControlIndex = controls.size
                    )
                )
            ) break
        }
    }

    fun setEditMode(mode: EnhanceMode) {
        // Re-selecting the current mode returns early, so the keyframe and metadata tied to it are
        // kept.
        if (uiState.value.creationMode == mode) return
        while (true) {
            val current = uiState.value
            if (uiState.compareAndSet(
                    current,
                    current.copy(
                        isExpanded = false,
                        creationMode = mode,
                        currentKeyframe = null,
                        metadata = emptyMap()
                    )
                )
            ) break
        }
        selectTool(mode)
    }

    /**
     * This appends an effect and selects it, with a cap of 3. At the cap it returns without
     * writing.
     */
    fun resetLayers() {
        while (true) {
            val current = uiState.value
            val effects = current.effects
            if (effects.size < 3) {
                val count = effects.size
                val newEffects = effects + createEffect(count)
                val nextState = current.copy(effects = newEffects, selectedEffectIndex = count)
                if (uiState.compareAndSet(current, nextState)) return
            } else return
        }
    }

    fun setAdjustmentValue(key: AdjustKey, value: Float) {
        val params = uiState.value.lightSettings
        // This reads a snapshot taken before the loop, so the check uses the grain value seen when
        // the call began.
        val grainWasZero = params.valueFor(AdjustKey.GRAIN_AMOUNT) == 0.0f
        // The grain step only advances when grain is first turned on.
        val currentStep = if (key == AdjustKey.GRAIN_AMOUNT && grainWasZero && value != 0.0f) {
            // grainStep is bumped outside the compare-and-set loop, so a retried update still
            // advances it at most once per call. It only advances on a 0 to non-zero grain change.
            ++grainStep
        } else {
            uiState.value.grainStepValue
        }
        while (true) {
            val current = uiState.value
            val currentOps = current.lightSettings
            val clamped = key.clamp(value)
            val defaultValue = key.defaultValue()
            val currentValues = currentOps.values
            // The value is clamped first, then compared. A value equal to the key's default is
            // removed rather than stored, so the map only holds non-default entries.
            val updatedValues =
                if (clamped == defaultValue) currentValues - key else currentValues + (key to clamped)

            val nextOps = currentOps.copy(values = updatedValues)

            if (uiState.compareAndSet(
                    current,
                    current.copy(
                        lightSettings = nextOps,
                        grainStepValue = currentStep
                    )
                )
            ) break
        }
        schedulePreview()
    }

    // Queues the bitmap and drains the queue once no new bitmap arrived for 500 ms.
    fun recycleLater(bitmap: Bitmap?) {
        if (bitmap == null) return
        // The list is guarded by its own lock because it can be touched from several coroutines.
        synchronized(pendingRequests) {
            pendingRequests.add(bitmap)
        }
        // Each new bitmap cancels the running timer, so only the latest timer drains the queue.
        recycleJob?.cancel()
        recycleJob = viewModelScope.launch {
            delay(500L)
            drainRecycleQueue()
        }
    }

    /**
     * transform can run more than once when the compare-and-set retries, so it must not have side
     * effects.
     */
    fun updateAdjustments(transform: (EditOperation) -> EditOperation) {
        while (true) {
            val current = uiState.value
            if (uiState.compareAndSet(
                    current,
                    current.copy(lightSettings = transform(current.lightSettings))
                )
            ) break
        }
        schedulePreview()
    }

    /**
     * Jobs for every tool except the given one are cancelled. For example, leaving RELIGHT cancels
     * saveJob. Each field is nulled after being queued so that bitmap is not queued again.
     */
    fun resetBitmapsForTool(tool: ImageEditorMode) {
        if (tool != ImageEditorMode.RETOUCH) {
            retouchJob?.cancel()
            recycleLater(previewBitmap)
            previewBitmap = null
            cacheKey = null
        }
        if (tool != ImageEditorMode.RESIZE) {
            resizeJob?.cancel()
            recycleLater(sourceBitmap)
            sourceBitmap = null
            currentPrompt = null
        }
        if (tool != ImageEditorMode.ADJUST) {
            adjustJob?.cancel()
        }
        if (tool != ImageEditorMode.REMOVE_BACKGROUND) {
            backgroundJob?.cancel()
        }
        if (tool != ImageEditorMode.UPSCALE) {
            sourceJob?.cancel()
        }
        if (tool != ImageEditorMode.RESTYLE) {
            editStateFlow?.cancel()
        }
        if (tool != ImageEditorMode.CHANGE_CAMERA) {
            cameraJob?.cancel()
            cameraSwapJob?.cancel()
        }
        if (tool != ImageEditorMode.RELIGHT) {
            saveJob?.cancel()
        }
    }

    fun setBackgroundPreset(preset: PreviewMode) {
        // LUT is ignored unless the adjust source has transparency.
        if (preset == PreviewMode.LUT && !uiState.value.adjustSourceHasTransparency) return
        while (true) {
            val current = uiState.value
            if (uiState.compareAndSet(
                    current,
                    current.copy(backgroundPresetId = preset)
                )
            ) break
        }
    }

    /**
     * This only builds and returns the reset copy; uiState is unchanged until the caller stores
     * the result.
     */
    fun resetAdjustState(state: ImageEditorState): ImageEditorState {
        activeEditJob?.cancel()
        currentId = null
        AdjustRenderer.reset()
        val defaults = EditOperation.DEFAULT
        val original = state.originalBitmap
        recycleLater(original)
        val adjusted = state.adjustedBitmap
        // The adjusted bitmap is skipped when it is the same object as the original, so that
        // object is queued for recycling only once.
        recycleLater(if (adjusted == null || adjusted === original) null else adjusted)
        val rendered = state.renderedBitmap
        // The same identity check applies to the rendered bitmap.
        recycleLater(if (rendered != null && rendered !== original) rendered else null)
        recycleLater(state.overlayBitmap)
        return state.copy(
            backgroundPresetId = PreviewMode.LIGHT,
            lightSettings = defaults,
            lightingOverlay = null,
            lightingMask = null,
            originalBitmap = null,
            adjustedBitmap = null,
            renderedBitmap = null,
            overlayBitmap = null,
            grainStepValue = 0,
            isComparing = false,
            hasPendingChanges = false
        )
    }

    fun resetCurrentTool() {
        if (!uiState.value.canGenerate()) return
        val value = uiState.value
        // Ordinal 0 sends a background request, ordinals 1 to 3 refresh the source, and any other
        // ordinal throws.
        when (value.adjustment.ordinal) {
            0 -> {
                val current = uiState.value
                val imageSource = current.currentSource() ?: return
                val adjust = current.adjustSource ?: return
                val reference = current.imageReference
                val request = ResizeRequest(
                    SourceHandle(
                        imageSource.sourceUrl(),
                        imageSource.width,
                        imageSource.height
                    ),
                    current.imageKind,
                    current.resizeOptions,
                    reference?.id,
                    reference?.label,
                    adjust,
                    current.numImages,
                    imageSource.id,
                    current.isEnabled(),
                    activeJob?.id
                )
                eventTracker.track(EditorTool.REMOVE_BACKGROUND)
                val ids = ArrayList<String>()
                // One placeholder id is made per requested image. For example, numImages 2 with
                // placeholderCounter at 4 gives "gen-5" and "gen-6". The ids are made outside the
                // retry loop, so they stay the same on retries.
                for (index in 0 until current.numImages) {
                    ids.add("gen-${++placeholderCounter}")
                }
                while (true) {
                    val state = uiState.value
                    val pendingInputs = state.pendingInputs
                    val updated = state.copy(
                        pendingInputs = buildPlaceholders(ids, ImageEditorMode.REMOVE_BACKGROUND) + pendingInputs,
                        previousInputCount = state.pendingInputs.size,
                        hasSelection = false,
                        selection = null,
                        isExpanded = false
                    )
                    if (uiState.compareAndSet(
                            state,
                            withBackgroundTools(updated)
                        )
                    ) break
                }
                // The same ids go to tryBackground that were used for the placeholders.
                launchSave { tryBackground(request, ids) }
            }
            1, 2, 3 -> {
                // Nothing happens while a bitmap is pending, or when the source is invalid or has
                // no bitmapKey.
                if (!value.hasBitmapPending()) {
                    val imageSource = uiState.value.currentSource()
                    if (imageSource != null) {
                        val finalImage = if (imageSource.isValid() && imageSource.bitmapKey != null) imageSource else null
                        if (finalImage != null) {
                            // isRequestPending is set before updateSource is launched.
                            while (true) {
                                val current = uiState.value
                                if (uiState.compareAndSet(
                                        current,
                                        current.copy(isRequestPending = true)
                                    )
                                ) break
                            }
                            viewModelScope.launch {
                                updateSource(finalImage)
                            }
                        }
                    }
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * This resets background options, queues both preview bitmaps for recycling, and clears
     * isRequestPending.
     */
    fun withBackgroundTools(state: ImageEditorState): ImageEditorState {
        val effectiveTarget = BackgroundStyle.Default
        recycleLater(state.previewBitmapOriginal)
        recycleLater(state.previewBitmapMask)
        return state.copy(
            adjustment = BackgroundMode.REPLACE,
            imageKind = ImageKind.PROMPT,
            imageReference = null,
            fillType = FillType.SOLID,
            backgroundStyle = effectiveTarget,
            backgroundColor = null,
            colorPalette = ColorPalette.DEFAULT,
            previewBitmapOriginal = null,
            previewBitmapMask = null,
            isRequestPending = false
        )
    }

    companion object {
        val previewModes = PreviewMode.entries
    }
}
