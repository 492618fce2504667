/*
 * Turns three editor actions (expand or upscale, restyle and retouch) into background requests,
 * with all screen state held in one MutableStateFlow of EditorState. Each action reads a snapshot
 * of that state and checks its preconditions. It then takes new "gen-N" ids from a shared counter,
 * appends placeholder versions under those ids and selects the first of them. Finally it clears
 * the tool's own state and hands the work to launchSave. The same ids travel with the request, so
 * success (refreshWithDefaults) or failure (handleFailure) can target the placeholders. Expand
 * needs sourceBitmap set; retouch needs previewBitmap and a mask in the state.
 */
package unnamed

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

// View model of the image editor screen. The apply actions for expand, restyle and
// retouch add placeholder versions to the state and start the matching request.
class ImageEditorFragmentViewModel(
    private val resizeRepository: ResizeRepository,
    private val editRepository: EditRepository,
    private val imageRepository: ImageRepository,
    private val aiGenerator: SourceCreator,
    private val accountStore: AccountStore,
    private val exportOptions: ExportOptions,
    private val adjustmentStore: AdjustmentStore,
    private val adjustLutRepositoryRef: AdjustLutRepository,
    private val adjustRepository: AdjustRepository,
    private val exposureState: ExposureState,
    private val blendMode: BlendMode,
    private val clipboardState: ClipboardState,
    private val dispatcherProvider: DispatcherProvider,
    private val cache: ImageCache,
    private val featureFlags: FeatureFlags,
    private val analyticsRepository: AnalyticsRepository,
    private val authProvider: AuthProvider,
    private val ioDispatcher: CoroutineDispatcher,
    private val userRepository: UserRepository,
    private val historyRepository: HistoryRepository,
    private val creditsRepository: CreditsRepository,
    private val sessionStore: SessionStore,
    private val resultCache: ResultCache,
    private val templateRepository: TemplateRepository,
) : BaseViewModel() {

    companion object {
        val defaultFilter: PresetKey = PresetSource.DEFAULT
    }

    /**
     * Private state; every change in this class goes through update with copy, so collectors
     * always see whole EditorState values.
     */
    private val uiState: MutableStateFlow<EditorState> = MutableStateFlow(EditorState())
    var activeJob: Folder? = null
    var sourceBitmap: Bitmap? = null
    var isDirty: Boolean = false
    var hasBitmapChanged: Boolean = false
    var hasPendingUpdate: Boolean = false
    /**
     * Pre-incremented at each use, so the first id is "gen-1". It is shared by all three actions,
     * so ids issued by one view model do not repeat between them.
     */
    private var placeholderCounter: Int = 0
    var restyleModels: List<EditorRequestParams> = listOf()
    var previewBitmap: Bitmap? = null

    /**
     * Returns silently when there is no source bitmap, the state refuses the expand, or either
     * rect is missing. Nothing is tracked and no id is issued in that case.
     */
    fun applyExpand() {
        val sourceBmp = sourceBitmap ?: return
        val state = uiState.value
        if (!state.canApplyExpand()) return
        val sel = state.imageRect ?: return
        val ref = state.expandRect ?: return

        // Scale from the on-screen image rect to canvas pixels
        val scaleFactor = if (sel.width > 0f) state.canvasWidth.toFloat() / sel.width else 1f
        // The selection is made relative to the image rect's origin, and the width ratio scales
        // both axes. Example: canvasWidth 2000 and sel.width 500 give factor 4, so ref.x 50 with
        // sel.x 10 maps to x 160.
        val scaledRect = CropRect(
            (ref.x - sel.x) * scaleFactor,
            (ref.y - sel.y) * scaleFactor,
            ref.width * scaleFactor,
            ref.height * scaleFactor
        )
        // The current canvas as a rect at the origin, passed to the expand job next to the
        // requested rect.
        val scaledCanvas = CropRect(0f, 0f, state.canvasWidth.toFloat(), state.canvasHeight.toFloat())

        // A null tool is handled exactly like EXPAND.
        when (state.expandTool()) {
            EditorTool.UPSCALE -> {
                // Unlike the expand branch, a missing current version does not stop the upscale;
                // the null goes into ApplyEditEffect.
                val activeLayer = state.currentVersion()
                analyticsRepository.track(EditorFeature.RESIZE)
                val placeholderId = "gen-${++placeholderCounter}"
                // selectedIndex is read from the list before the append, so it points at the new
                // placeholder.
                uiState.update {
                    clearExpandState(
                        it.copy(
                            layers = it.layers + placeholderVersion(placeholderId, ProgressStep.RESIZE),
                            selectedIndex = it.layers.size,
                            isPromptFocused = false,
                            prompt = null,
                            isOptionsOpen = false,
                        )
                    )
                }
                // The placeholder id is passed with the effect so the result can replace that
                // placeholder.
                launchSave(ApplyEditEffect(activeLayer, sourceBmp, scaledRect, this, placeholderId, null))
            }

            EditorTool.EXPAND, null -> {
                val activeLayer = state.currentVersion() ?: return
                val selectedModel = state.expandModel
                // No model selected maps to PADS, and any id not listed here falls back to MASK.
                val expandMode = when (selectedModel?.id) {
                    null -> EnhanceMode.PADS
                    "expand-flux-2-klein-loras" -> EnhanceMode.GREEN_BACKGROUND
                    "expand-seedream-4-5" -> EnhanceMode.RED_BACKGROUND
                    "expand-imagen-nano-banana-2-flash" -> EnhanceMode.RED_BACKGROUND
                    "expand-flux-2-klein-expand-lora" -> EnhanceMode.PADS
                    "expand-bfl-outpainting" -> EnhanceMode.PADS
                    "expand-auto" -> EnhanceMode.PADS
                    else -> EnhanceMode.MASK
                }
                val selectedModelId = selectedModel?.id
                // Without a model-specific side limit, 96% of the pixel budget is requested
                val sizeMath = when {
                    // No model, "expand-auto" and "expand-bfl-outpainting" get no side limit.
                    // Example: a missing or non-positive maxPixels uses 4194304, times 0.96 gives
                    // 4026531.84, truncated to 4026531. Other models get side 8192 and their own
                    // positive maxPixels, or null.
                    selectedModelId == null || selectedModelId == "expand-auto" || selectedModelId == "expand-bfl-outpainting" ->
                        SizeMath(
                            gptImageSide = null,
                            megapixels = ((selectedModel?.maxPixels?.takeIf { it > 0 } ?: 4194304L).toDouble() * 0.96).toLong()
                        )

                    else -> SizeMath(
                        gptImageSide = 8192,
                        megapixels = selectedModel.maxPixels?.takeIf { it > 0 }
                    )
                }

                analyticsRepository.track(EditorFeature.RESIZE)
                // One placeholder id is made per requested result. With expandCount 3 and the
                // counter at 4, the ids are gen-5, gen-6 and gen-7.
                val loopCount = state.expandCount
                val requests = (0 until loopCount).map { "gen-${++placeholderCounter}" }
                uiState.update {
                    clearExpandState(
                        it.copy(
                            layers = it.layers + placeholderVersions(requests, ProgressStep.RESIZE),
                            selectedIndex = it.layers.size,
                            isPromptFocused = false,
                            prompt = null,
                            isOptionsOpen = false,
                        )
                    )
                }
                // The state snapshot passed here is the one read before the update, so the job
                // sees the expand settings that were just cleared.
                launchSave(ExpandImageJob(this, activeLayer, state, expandMode, loopCount, sourceBmp, scaledRect, scaledCanvas, sizeMath, requests, null))
            }
        }
    }

    /**
     * Only one of style and colors is used, chosen by restyleMode. If the chosen one is unset, the
     * method returns before tracking or taking an id.
     */
    fun onApplyRestyle() {
        if (!uiState.value.canApplyRestyle()) return
        val state = uiState.value
        val layerData = state.currentVersion() ?: return
        val preset = state.selectedStyle?.takeIf { state.restyleMode == StyleMode.STYLE }
        val color = state.selectedColors?.takeIf { state.restyleMode == StyleMode.COLORS }
        val customModel = state.restyleModel
        val currentJob = activeJob
        if (preset == null && color == null) return

        // The request names the current version by URL, size and seed. The preset's fields are
        // copied across with backgroundRemoved forced to false. workspaceId comes from activeJob,
        // if one is set.
        val input = RestyleImageInput(
            source = ImageSource(layerData.imageUrl(), layerData.width, layerData.height),
            promptImageId = preset?.let { p ->
                ImageReference2(
                    imageId = p.imageId,
                    evaluation = p.evaluation,
                    generationTypes = p.generationTypes,
                    intention = p.intention,
                    intensity = p.intensity,
                    title = p.title,
                    url = p.url,
                    seed = p.seed,
                    resizeStrategy = p.resizeStrategy,
                    bgAlpha = p.bgAlpha,
                    backgroundRemoved = false,
                )
            },
            colorImage = color,
            customModel = customModel?.id,
            forceCredits = state.forceCredits(),
            seed = layerData.seed,
            workspaceId = currentJob?.id,
        )
        analyticsRepository.track(EditorFeature.RESTYLE)
        // A restyle always yields a single placeholder.
        val placeholderId = "gen-${++placeholderCounter}"
        uiState.update {
            clearRestyleState(
                it.copy(
                    layers = it.layers + placeholderVersion(placeholderId, ProgressStep.RESTYLE),
                    selectedIndex = it.layers.size,
                    isPromptFocused = false,
                    prompt = null,
                    isOptionsOpen = false,
                )
            )
        }

        launchSave {
            // The call runs on the repository's own dispatcher. Either branch of the result is
            // routed with the single placeholder id.
            when (val result = withContext(resizeRepository.dispatcher, AccountCallback(input, resizeRepository, null))) {
                is ApiResult.LoadResultSuccess -> refreshWithDefaults(this@ImageEditorFragmentViewModel, result.value, listOf(placeholderId))
                is ApiResult.Failure -> handleFailure(result.value, listOf(placeholderId))
            }
        }
    }

    /**
     * Queues the mask and stroke bitmaps for recycling before dropping them from the state.
     * Selection and segmentation flags are reset in the same copy.
     */
    private fun clearBitmaps(state: EditorState): EditorState {
        recycleLater(state.maskBitmap)
        recycleLater(state.strokeBitmap)
        return state.copy(
            selectedIds = emptySet(),
            segmented = null,
            selectionPreview = null,
            isSegmenting = false,
            hasSelection = false,
            strokeBitmap = null,
            maskBitmap = null,
        )
    }

    /**
     * Needs a current version, a preview bitmap and a mask. If any is missing, it returns before
     * tracking.
     */
    fun onApplyRetouch() {
        if (!uiState.value.canApplyRetouch()) return
        val version = uiState.value.currentVersion() ?: return
        val bitmap = previewBitmap ?: return
        val mask = uiState.value.maskBitmap ?: return
        // These values are read up front because the update below nulls the prompt and mask in the
        // state. The launched work uses only these locals.
        val segmented = uiState.value.segmented
        val selectedIds = uiState.value.selectedIds
        val mode = uiState.value.retouchMode
        val prompt = uiState.value.prompt
        val model = uiState.value.retouchModel
        val retouchCount = uiState.value.retouchCount
        val resolution = uiState.value.resolution
        val forceCredits = uiState.value.forceCredits()

        analyticsRepository.track(EditorFeature.RETOUCH)
        // Erasing always yields a single result
        val count = if (mode == ErasingMode.ERASE) 1 else retouchCount
        // Example: RETOUCH-style modes with retouchCount 4 give four ids, while ERASE with the
        // same count gives one.
        val placeholderIds = (0 until count).map { "gen-${++placeholderCounter}" }
        // clearBitmaps wraps the copy, so the mask and stroke bitmaps are queued for recycling in
        // this same update.
        uiState.update { state ->
            clearBitmaps(
                state.copy(
                    layers = state.layers + placeholderVersions(placeholderIds, ProgressStep.RETOUCH),
                    selectedIndex = state.layers.size,
                    isPromptFocused = false,
                    prompt = null,
                    isMaskVisible = false,
                    isOptionsOpen = false,
                )
            )
        }

        launchSave {
            // The mask is built on the IO dispatcher from the segmentation, the selected ids, the
            // preview and the painted mask, and it comes back as a String.
            val encodedMask = withContext(ioDispatcher, RetouchMaskEncodeTask(segmented, selectedIds, bitmap, mask, this@ImageEditorFragmentViewModel, null)) as String
            val anchor = ImageSource(version.imageUrl(), version.width, version.height)
            // The preview is sent as a JPEG at quality 95 together with its own width and height,
            // and loopCount matches the number of placeholders.
            val editJob = RetouchImageInput(
                source = anchor,
                editStrategy = mode,
                prompt = prompt,
                customModel = model?.id,
                resizeStrategy = resolution,
                image = BitmapUtils.encode(95, Bitmap.CompressFormat.JPEG, bitmap),
                mask = encodedMask,
                imageWidth = bitmap.width,
                imageHeight = bitmap.height,
                loopCount = count,
                isPro = forceCredits,
                seed = version.seed,
                workspaceId = activeJob?.id,
            )
            // The request runs on the edit repository's dispatcher. Success and failure are both
            // reported with the full placeholder list, so every placeholder is resolved together.
            val result = withContext(editRepository.dispatcher, RetouchImageJob(null, editJob, editRepository))
            when (result) {
                is ApiResult.LoadResultSuccess -> refreshWithDefaults(this@ImageEditorFragmentViewModel, result.value, placeholderIds)
                is ApiResult.Failure -> handleFailure(result.value, placeholderIds)
            }
        }
    }

}
