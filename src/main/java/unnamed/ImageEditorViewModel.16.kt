package unnamed

import android.graphics.Bitmap

class ImageEditorViewModel : BaseViewModel() {
    val layers: LayerStore
    val adjustLutRepository: LutRepository
    val bitmapProcessor: BitmapProcessor
    val previewProcessor: BitmapProcessor
    val imageRepository: ImageRepository
    val filterLutRepository: LutRepository
    val exportProcessor: BitmapProcessor
    val exposureState: LayerStore
    val dispatcherProvider: DispatcherProvider
    val billingManager: BillingManager
    val usageTracker: UsageTracker
    val assetLoader: AssetLoader
    val exportOptions: ExportOptions
    val analyticsTracker: AnalyticsTracker
    val creationRequestSubmitter: CreationRequestSubmitter
    val analyticsRepository: AnalyticsRepository
    val authProvider: AuthProvider
    val cache: EditorCache
    val costRequestRepository: CostRequestRepository
    val featureFlags: FeatureFlagStore
    val presetLutRepository: LutRepository
    val exportImageRepository: ImageRepository
    val folderService: FolderService
    val actionRegistry: ActionRegistry
    val resourceProvider: ResourceProvider
    val sourceCreator: SourceCreator
    val unlimitedModeUseCase: UnlimitedModeUseCase
    val unlimitedStatusSource: UnlimitedStatusSource
    val messageSource: MessageSource
    val billingGateway: BillingGateway
    val cropTool: CropTool
    val bannedFromUnlimitedChecker: BannedFromUnlimitedChecker
    val apiSession: ApiSession
    val characterRepository: CharacterRepository
    val eventLogger: EventLogger
    val profileRepository: ProfileRepository
    val imageAnalyzer: ImageAnalyzer
    val blendMode: BlendModeProvider
    val adjustmentStore: AdjustmentStore
    val stateFlowHolder: StateFlowHolder
    val bitmapRegistry: LinkedHashMap<Any, Any>
    val uiState: UiStateHolder
    val editLock: EditLock
    val pendingRequests: ArrayList<Any>
    var activeJob: Folder? = null
    var cameraState: OverlayController? = null
    var isProcessing: Boolean = false
    var sourceBitmap: Bitmap? = null
    var cacheKey: String? = null
    var isSaving: Boolean = false
    var hasBitmapChanged: Boolean = false
    var isExporting: Boolean = false
    var adjustLutsRequested: Boolean = false
    var adjustLutsLoading: Boolean = false
    var isDirty: Boolean = false
    var isBeforeAfter: Boolean = false
    var hasChanges: Boolean = false
    var selectedIndex: Int = 0
    var currentToolName: String? = null
    var currentId: String? = null
    var activeToolName: String? = null
    var saveJob: StyleState? = null
    var editStateFlow: StyleState? = null
    var cameraShotState: StyleState? = null
    var effectList: StyleState? = null
    var hasPendingUpdate: Boolean = false
    var previewBitmap: Bitmap? = null
    var currentPrompt: String? = null
    lateinit var editModels: List<EditModel>
    lateinit var toolOptions: List<OptionItem>
    lateinit var styleOptions: List<OptionItem>
    lateinit var presetOptions: List<OptionItem>
    lateinit var lightOptions: List<OptionItem>
    lateinit var cameraOptions: List<OptionItem>
    lateinit var scaleOptions: List<OptionItem>
    lateinit var retouchModels: List<EditModel>
    lateinit var resizeModels: List<EditModel>
    lateinit var backgroundModels: List<EditModel>
    lateinit var restyleModels: List<EditModel>
    var hasUnsavedChanges: Boolean = false

    companion object {
        val defaultPresetKey: PresetKind = PresetSource.DEFAULT

        val presetKeys: ArrayList<PresetKind> = arrayListOf(defaultPresetKey, PresetSource.LUT)

        val defaultPresetCategories: List<String> = listOf("presets", "optimised", "imagination")

        val defaultEngineCategories: List<String> = listOf("engine")
    }

    /**
     * Snapshot of every tool's settings. equals compares the stored fields one by one, plus
     * faceAnalysis and quality. A field left out of equals makes two states that differ only in
     * that field compare equal.
     */
    class EditState {
        val layers: List<EditorLayer>
        val layerIndex: Int
        val enabled: Boolean
        val editMode: ImageEditorMode?
        val backgroundColor: String
        val backgroundImages: List<BackgroundImage>
        val isLocked: Boolean
        val isSelected: Boolean
        val isVisible: Boolean
        val showIndicator: Boolean
        val defaultModel: EditModel?
        val defaultModelIndex: Int
        val defaultPrompt: String?
        val erasingMode: ErasingMode
        val retouchModel: EditModel?
        val retouchModelIndex: Int
        val retouchPrompt: String?
        val retouchBitmap: Bitmap?
        val selectedRegions: Set<Int>
        val segmentedImage: SegmentedImage
        val requestSizes: StyleRequestSizes
        val isOpen: Boolean
        val isProcessed: Boolean
        val applyTransform: Boolean
        val cropBitmap: Bitmap?
        val resizeWidth: Int
        val resizeHeight: Int
        val targetWidth: Int
        val targetHeight: Int
        val resizeOption: ResizeOption
        val targetResizeOption: ResizeOption
        val resizeConfig: ResizeConfig
        val resizeRatio: ResizeRatio
        val resizeModel: EditModel?
        val resizeModelIndex: Int
        val resizePrompt: String?
        val backgroundEditMode: BackgroundEditMode
        val backgroundFill: BackgroundFill
        val selectedBackgroundImage: BackgroundImage?
        val backgroundBlend: BackgroundBlend
        val subjectMask: MaskLayer
        val backgroundMask: MaskLayer
        val backgroundSource: BackgroundSource
        val subjectBitmap: Bitmap?
        val backgroundBitmap: Bitmap?
        val isProcessing: Boolean
        val backgroundModel: EditModel?
        val backgroundModelIndex: Int
        val backgroundPrompt: String?
        val backgroundWidth: Int
        val backgroundHeight: Int
        val restyleMode: RestyleMode
        val restyleStyles: List<RestyleStyle>
        val restyleCategories: List<RestyleCategory>
        val selectedStyle: RestyleStyle?
        val selectedCategory: RestyleCategory?
        val restyleIndex: Int
        val restyleCount: Int
        val restyleModel: EditModel?
        val restyleEnabled: Boolean
        val restyleApplied: Boolean
        val skinEnhancerModel: SkinEnhancerModel
        val skinTone: SkinTone
        val skinLevel: Int
        val skinMinLevel: Int
        val skinMaxLevel: Int
        val cameraConfig: CameraConfig?
        val cameraShots: List<CameraAngles>
        val pointIndex: Int
        val cameraSettings: CameraSettings
        val isGenerating: Boolean
        val relightBitmap: Bitmap?
        val relightConfig: RelightConfig?
        val relightEnabled: Boolean
        val relightPresets: List<RelightPreset>
        val relightIndex: Int
        val relightIntensity: Int
        val relightPrompt: String?
        val relightApplied: Boolean
        val relightPreview: Bitmap?
        val upscaleStatus: UpscaleStatus
        val upscaleModels: List<UpscaleModel>
        val selectedUpscaleModel: UpscaleModel?
        val upscalePresets: List<UpscalePreset>
        val selectedParams: Map<String, String>
        val canvasWidth: Int
        val canvasHeight: Int
        val isUpscaling: Boolean
        val presetSource: PresetSource
        val adjustments: Adjustments
        val selectedFilter: FilterPreset?
        val filterCategory: FilterCategory?
        val filterPreview: Bitmap?
        val filterLoading: Boolean
        val lutBitmap: Bitmap?
        val originalBitmap: Bitmap?
        val filteredBitmap: Bitmap?
        val filterIndex: Int
        val filters: List<FilterPreset>
        val showBeforeAfter: Boolean
        val isEditing: Boolean
        val hasPremium: Boolean
        val isExporting: Boolean
        val usageInfo: UsageInfo
        val usedCount: Int?
        val remainingUses: Int?
        val skinEnhanceApplied: Boolean
        val compareAvailable: Boolean
        val faceDetectionEnabled: Boolean
        val faceEnhanceAvailable: Boolean
        val faceEnhanceApplied: Boolean
        val faceEnhancerState: FaceEnhancerState
        val quality: EnhanceQuality

        /**
         * Sizes offered for upscaling. This is empty when the selected model has no "scale" list
         * spec or the spec is disabled. Otherwise only the values that PresetTables accepts for
         * the current canvas size are kept.
         */
        val scaleValues: List<String>
            get() {
                val model = selectedUpscaleModel
                val listSpec = model?.params?.get("scale") as? ParamSpec.ListSpec
                if (listSpec == null || !listSpec.enabled) {
                    return emptyList()
                }
                return PresetTables.filterSizesWithinLimit(canvasWidth, canvasHeight, listSpec.values)
            }

        /**
         * True only in remove-background ADJUST mode, and only once a bitmap exists.
         */
        val isPreviewable: Boolean
            get() = isRemoveBackground && backgroundEditMode == BackgroundEditMode.ADJUST && hasBitmap()

        // The preview is not offered while the tool is locked, nor for retouch, adjust and camera changes.
        val canShowPreview: Boolean
            get() {
                if (isValid) {
                    return false
                }
                val mode = editMode
                // Skin enhancer is decided here, before the other tools, so compareAvailable is
                // never consulted for it. The preview needs a model key and is withdrawn once the
                // enhancement is applied.
                if (mode == ImageEditorMode.SKIN_ENHANCER) {
                    return skinEnhancerKey != null && !skinEnhanceApplied
                }
                if (mode != ImageEditorMode.RETOUCH && mode != ImageEditorMode.ADJUST && mode != ImageEditorMode.CHANGE_CAMERA) {
                    // Crop has no preview. The other resize options fall through to
                    // compareAvailable.
                    if (mode == ImageEditorMode.RESIZE && resizeMode() == ResizeMode.CROP) {
                        return false
                    }
                    if (mode == null) {
                        return false
                    }
                    return compareAvailable
                }
                return false
            }

        // Per-tool check; most tools only apply it while hasPremium is false.
        val isValid: Boolean
            get() {
                val subscribed = hasPremium
                return when (editMode) {
                    null -> false
                    // A hidden camera tool is locked even for subscribers. A premium default model
                    // locks only non-subscribers.
                    ImageEditorMode.CHANGE_CAMERA -> isHidden() || (!subscribed && defaultModel?.isPremium == true)
                    ImageEditorMode.RETOUCH -> !subscribed && retouchModel?.isPremium == true
                    // Crop is never locked. Other resize options lock when hidden, or when the
                    // model is premium and the user is not subscribed.
                    ImageEditorMode.RESIZE -> resizeMode() != ResizeMode.CROP &&
                            (isHidden() || (!subscribed && resizeModel?.isPremium == true))
                    // Only REPLACE can lock: always for non-subscribers, and for subscribers when
                    // hidden. ADJUST and COLOR never lock.
                    ImageEditorMode.REMOVE_BACKGROUND -> backgroundEditMode == BackgroundEditMode.REPLACE && (!subscribed || isHidden())
                    // Subscription is not checked here: a premium upscale model locks for
                    // everyone.
                    ImageEditorMode.UPSCALE -> selectedUpscaleModel?.isPremium == true || isHidden()
                    ImageEditorMode.RESTYLE -> isHidden() ||
                            (!subscribed && (selectedStyle?.isPremium == true || restyleModel?.isPremium == true))
                    // Relight locks every non-subscriber and no subscriber.
                    ImageEditorMode.RELIGHT -> !subscribed
                    // Non-subscribers are always locked. Subscribers lock only when all of these
                    // hold: face detection is not false, the face is not yet enhanced, and
                    // usedCount is known and below maxImageCount(). A null from isFaceDetected()
                    // counts as detected. A null usedCount never locks.
                    ImageEditorMode.FACE_ENHANCER -> if (subscribed) {
                        val used = usedCount
                        isFaceDetected() != false && !isFaceEnhanced && used != null && used < maxImageCount()
                    } else {
                        true
                    }
                    ImageEditorMode.SKIN_ENHANCER -> {
                        // Locks only non-subscribers whose remaining count is known and at or
                        // below zero. A null remainingUses never locks.
                        val remaining = remainingUses
                        !subscribed && remaining != null && remaining <= 0
                    }
                    ImageEditorMode.ADJUST -> {
                        val adjust = adjustments
                        // Either a filter or any non-zero grain locks non-subscribers. The grain
                        // test is an exact comparison with 0.0f, so even 0.01 counts.
                        !subscribed && (adjust.filter != null || adjust.amountOf(AdjustmentType.GRAIN_AMOUNT) != 0.0f)
                    }
                }
            }

        val isColor: Boolean
            get() = isRemoveBackground && backgroundEditMode == BackgroundEditMode.COLOR && hasBitmap()

        val isRelight: Boolean
            get() = editMode == ImageEditorMode.RELIGHT

        val isRemoveBackground: Boolean
            get() = editMode == ImageEditorMode.REMOVE_BACKGROUND

        val isResize: Boolean
            get() = editMode == ImageEditorMode.RESIZE

        val isRestyle: Boolean
            get() = editMode == ImageEditorMode.RESTYLE

        val isRetouch: Boolean
            get() = editMode == ImageEditorMode.RETOUCH

        /**
         * The same region and mask test as hasFaceRegion. It is applied only while detection is
         * enabled, enhancement is available, and the enhancement has not been applied yet.
         */
        val isFaceMask: Boolean
            get() {
                if (faceDetectionEnabled && faceEnhanceAvailable && !faceEnhanceApplied) {
                    val faceRegion = faceRegion()
                    if (faceRegion != null) {
                        val mask = faceRegion.mask
                        if (mask != null && mask.covers(faceRegion.area)) return true
                    }
                }
                return false
            }

        /**
         * All three must hold: an available LUT, a fully masked face region, and face enhancement
         * being available.
         */
        val isFaceEnhanced: Boolean
            get() = hasAvailableLut() && hasFaceRegion && faceEnhanceAvailable

        /**
         * The mask must cover the whole face area. A missing region or a missing mask gives false.
         */
        val hasFaceRegion: Boolean
            get() {
                val faceRegion = faceRegion()
                if (faceRegion != null) {
                    val mask = faceRegion.mask
                    if (mask != null && mask.covers(faceRegion.area)) return true
                }
                return false
            }

        /**
         * True when the model does offer scale values but none of them pass the canvas limit. For
         * example, if the spec lists two scales and scaleValues filters both out, this is true and
         * scaleValues is empty.
         */
        val needsScaleOptions: Boolean
            get() {
                val model = selectedUpscaleModel
                val listSpec = model?.params?.get("scale") as? ParamSpec.ListSpec
                return listSpec != null && listSpec.enabled && listSpec.values.isNotEmpty() && scaleValues.isEmpty()
            }

        val isUpscale: Boolean
            get() = editMode == ImageEditorMode.UPSCALE

        /**
         * For the model's preset key, preset options are built around the currently resolved
         * value. Any other category returns its list spec values unchanged, with one exception:
         * "imagination" drops "none" when the provider name matches the string checked below,
         * ignoring case. Without a model, or without a list spec, the result is empty.
         */
        fun getOptionsFor(category: String): List<String> {
            val model = selectedUpscaleModel
            if (model != null) {
                if (category == PresetTables.getPresetKey(model)) {
                    return PresetTables.getPresetOptions(model, upscalePresets, resolveValue(category))
                }
                val listSpec = model.params[category] as? ParamSpec.ListSpec
                if (listSpec != null) {
                    val options = listSpec.values
                    if (category == "imagination" && model.provider.contains("magnific", ignoreCase = true)) {
                        return options.filter { it != "none" }
                    }
                    return options
                }
            }
            return emptyList()
        }

        /**
         * Keeps only ids that map to an enabled list spec on the selected model, in their original
         * order. With no model selected, the result is always empty.
         */
        fun filterScalableKeys(ids: List<String>): List<String> {
            val model = selectedUpscaleModel ?: return emptyList()
            return ids.filter {
                val spec = model.params[it] as? ParamSpec.ListSpec
                spec != null && spec.enabled
            }
        }

        /**
         * A value the user has selected wins, even if it is not in the spec's values. The spec
         * default is used only when nothing is selected. The result is null when there is neither
         * a selection nor a list spec.
         */
        fun resolveValue(id: String): String? {
            val selected = selectedParams[id]
            if (selected == null) {
                val spec = selectedUpscaleModel?.params?.get(id) as? ParamSpec.ListSpec
                if (spec != null) {
                    return spec.default
                }
            }
            return selected
        }

        /**
         * Non-null only in skin enhancer mode. canShowPreview relies on this for its skin check.
         */
        val skinEnhancerKey: String?
            get() {
                if (editMode == ImageEditorMode.SKIN_ENHANCER) return skinEnhancerModel.key()
                return null
            }

        /**
         * Relight uses clampedIndex(). Every other mode takes the primary model's imageCount, or 1
         * when no model is set.
         */
        val layerCount: Int
            get() {
                if (isRelight) return clampedIndex()
                return primaryStep?.imageCount ?: 1
            }

        /**
         * The mode tests run in order and the first match wins. Modes without a dedicated model,
         * such as upscale, relight and camera, fall through to defaultModel.
         */
        val primaryStep: EditModel?
            get() = when {
                isRetouch -> retouchModel
                isResize -> resizeModel
                isRemoveBackground -> backgroundModel
                isRestyle -> restyleModel
                else -> defaultModel
            }

        /**
         * Upscale is checked first so that it returns the canvas-filtered scales. Remove
         * background never offers sizes. Relight falls back to RelightConfig.defaultSizes when it
         * has no config.
         */
        val allowedValues: List<String>
            get() {
                if (isUpscale) return scaleValues

                if (isRemoveBackground) {
                    return emptyList()
                } else if (isRelight) {
                    return relightConfig?.sizes ?: RelightConfig.defaultSizes
                }

                val step = primaryStep
                return step?.sizes ?: emptyList()
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EditState) return false

            if (layers != other.layers) return false
            if (layerIndex != other.layerIndex) return false
            if (enabled != other.enabled) return false
            if (editMode != other.editMode) return false
            if (backgroundColor != other.backgroundColor) return false
            if (backgroundImages != other.backgroundImages) return false
            if (isLocked != other.isLocked) return false
            if (isSelected != other.isSelected) return false
            if (isVisible != other.isVisible) return false
            if (showIndicator != other.showIndicator) return false
            if (defaultModel != other.defaultModel) return false
            if (defaultModelIndex != other.defaultModelIndex) return false
            if (defaultPrompt != other.defaultPrompt) return false
            if (erasingMode != other.erasingMode) return false
            if (retouchModel != other.retouchModel) return false
            if (retouchModelIndex != other.retouchModelIndex) return false
            if (retouchPrompt != other.retouchPrompt) return false
            if (retouchBitmap != other.retouchBitmap) return false
            if (selectedRegions != other.selectedRegions) return false
            if (segmentedImage != other.segmentedImage) return false
            if (requestSizes != other.requestSizes) return false
            if (isOpen != other.isOpen) return false
            if (isProcessed != other.isProcessed) return false
            if (applyTransform != other.applyTransform) return false
            if (cropBitmap != other.cropBitmap) return false
            if (resizeWidth != other.resizeWidth) return false
            if (resizeHeight != other.resizeHeight) return false
            if (targetWidth != other.targetWidth) return false
            if (targetHeight != other.targetHeight) return false
            if (resizeOption != other.resizeOption) return false
            if (targetResizeOption != other.targetResizeOption) return false
            if (resizeConfig != other.resizeConfig) return false
            if (resizeRatio != other.resizeRatio) return false
            if (resizeModel != other.resizeModel) return false
            if (resizeModelIndex != other.resizeModelIndex) return false
            if (resizePrompt != other.resizePrompt) return false
            if (backgroundEditMode != other.backgroundEditMode) return false
            if (backgroundFill != other.backgroundFill) return false
            if (selectedBackgroundImage != other.selectedBackgroundImage) return false
            if (backgroundBlend != other.backgroundBlend) return false
            if (subjectMask != other.subjectMask) return false
            if (backgroundMask != other.backgroundMask) return false
            if (backgroundSource != other.backgroundSource) return false
            if (subjectBitmap != other.subjectBitmap) return false
            if (backgroundBitmap != other.backgroundBitmap) return false
            if (isProcessing != other.isProcessing) return false
            if (backgroundModel != other.backgroundModel) return false
            if (backgroundModelIndex != other.backgroundModelIndex) return false
            if (backgroundPrompt != other.backgroundPrompt) return false
            if (backgroundWidth != other.backgroundWidth) return false
            if (backgroundHeight != other.backgroundHeight) return false
            if (restyleMode != other.restyleMode) return false
            if (restyleStyles != other.restyleStyles) return false
            if (restyleCategories != other.restyleCategories) return false
            if (selectedStyle != other.selectedStyle) return false
            if (selectedCategory != other.selectedCategory) return false
            if (restyleIndex != other.restyleIndex) return false
            if (restyleCount != other.restyleCount) return false
            if (restyleModel != other.restyleModel) return false
            if (restyleEnabled != other.restyleEnabled) return false
            if (restyleApplied != other.restyleApplied) return false
            if (skinEnhancerModel != other.skinEnhancerModel) return false
            if (skinTone != other.skinTone) return false
            if (skinLevel != other.skinLevel) return false
            if (skinMinLevel != other.skinMinLevel) return false
            if (skinMaxLevel != other.skinMaxLevel) return false
            if (cameraConfig != other.cameraConfig) return false
            if (cameraShots != other.cameraShots) return false
            if (pointIndex != other.pointIndex) return false
            if (cameraSettings != other.cameraSettings) return false
            if (isGenerating != other.isGenerating) return false
            if (relightBitmap != other.relightBitmap) return false
            if (relightConfig != other.relightConfig) return false
            if (relightEnabled != other.relightEnabled) return false
            if (relightPresets != other.relightPresets) return false
            if (relightIndex != other.relightIndex) return false
            if (relightIntensity != other.relightIntensity) return false
            if (relightPrompt != other.relightPrompt) return false
            if (relightApplied != other.relightApplied) return false
            if (relightPreview != other.relightPreview) return false
            if (upscaleStatus != other.upscaleStatus) return false
            if (upscaleModels != other.upscaleModels) return false
            if (selectedUpscaleModel != other.selectedUpscaleModel) return false
            if (upscalePresets != other.upscalePresets) return false
            if (selectedParams != other.selectedParams) return false
            if (canvasWidth != other.canvasWidth) return false
            if (canvasHeight != other.canvasHeight) return false
            if (isUpscaling != other.isUpscaling) return false
            if (presetSource != other.presetSource) return false
            if (adjustments != other.adjustments) return false
            if (selectedFilter != other.selectedFilter) return false
            if (filterCategory != other.filterCategory) return false
            if (filterPreview != other.filterPreview) return false
            if (filterLoading != other.filterLoading) return false
            if (lutBitmap != other.lutBitmap) return false
            if (originalBitmap != other.originalBitmap) return false
            if (filteredBitmap != other.filteredBitmap) return false
            if (filterIndex != other.filterIndex) return false
            if (filters != other.filters) return false
            if (showBeforeAfter != other.showBeforeAfter) return false
            if (isEditing != other.isEditing) return false
            if (hasPremium != other.hasPremium) return false
            if (isExporting != other.isExporting) return false
            if (usageInfo != other.usageInfo) return false
            if (usedCount != other.usedCount) return false
            if (remainingUses != other.remainingUses) return false
            if (skinEnhanceApplied != other.skinEnhanceApplied) return false
            if (compareAvailable != other.compareAvailable) return false
            if (faceDetectionEnabled != other.faceDetectionEnabled) return false
            if (faceEnhanceAvailable != other.faceEnhanceAvailable) return false
            if (faceEnhanceApplied != other.faceEnhanceApplied) return false
            if (faceEnhancerState != other.faceEnhancerState) return false
            if (faceAnalysis != other.faceAnalysis) return false
            return quality == other.quality
        }

        /**
         * This never throws. An out-of-range pointIndex falls back to the first shot, and an empty
         * list falls back to CameraAngles(0).
         */
        fun getActivePoint(): CameraAngles {
            return cameraShots.getOrNull(pointIndex) ?: cameraShots.firstOrNull() ?: CameraAngles(0)
        }

        /**
         * Needs a ready current layer and no processing in progress. REPLACE also needs a
         * background model, plus either a non-blank colour or a chosen image, depending on the
         * fill. Every other background mode can apply only while no bitmap exists yet.
         */
        val canApply: Boolean
            get() {
                val layer = currentLayer()
                if (layer != null && layer.isReady() && !isProcessing) {
                    return when (backgroundEditMode) {
                        BackgroundEditMode.REPLACE -> {
                            val backgroundStep = backgroundModel
                            when (backgroundFill) {
                                BackgroundFill.SOLID_COLOR -> !backgroundColor.isBlank() && backgroundStep != null
                                BackgroundFill.IMAGE -> selectedBackgroundImage != null && backgroundStep != null
                            }
                        }
                        else -> !hasBitmap()
                    }
                }
                return false
            }

        val needsCameraSetup: Boolean
            get() {
                // Only the camera tool uses this. It also needs a ready layer, a non-blank image
                // URL, no generation in progress, and at least one shot.
                if (editMode != ImageEditorMode.CHANGE_CAMERA) return false
                val layer = currentLayer()
                if (layer == null || !layer.isReady()) return false
                val imageUrl = currentLayer()?.imageUrl
                if (imageUrl == null || imageUrl.isBlank() || isGenerating) {
                    return false
                }
                val cameraShots = cameraShots
                if (cameraShots.isEmpty()) return false

                // At least one shot must differ from the default camera angle.
                if (cameraShots.all { it.isDefault() }) return false
                val config = cameraConfig
                // A missing camera config counts as ready. Only a config that reports busy blocks
                // setup.
                return config == null || !config.isBusy
            }
    }
}
