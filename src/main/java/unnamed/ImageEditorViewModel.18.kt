package unnamed

import android.graphics.Bitmap
import kotlin.math.min

// View model of the image editor; UiState holds the state of each editing tool.
class ImageEditorViewModel(
    val imageStore: ImageStore,
    val bitmapProcessor: BitmapProcessor,
    val generationService: GenerationService,
    val retouchService: GenerationService,
    val modelCatalog: ModelCatalog,
    val maskProcessor: BitmapProcessor,
    val resizeService: GenerationService,
    val previewImageStore: ImageStore,
    val creditsRepository: CreditsRepository,
    val segmentationService: SegmentationService,
    val relightRepository: RelightRepository,
    val upscaleRepository: UpscaleRepository,
    val upscalePresetRepository: UpscalePresetRepository,
    val restyleRepository: RestyleRepository,
    val cameraRepository: CameraRepository,
    val lutRepository: LutRepository,
    val editHistory: EditHistory,
    val promptChecker: PromptChecker,
    val userRepository: UserRepository,
    val analyticsTracker: AnalyticsTracker,
    val cutoutProcessor: BitmapProcessor,
    val backgroundModelCatalog: ModelCatalog,
    val settingsStore: SettingsStore,
    val accountManager: AccountManager,
    val imageSaver: ImageSaver,
    val paywallController: PaywallController,
    val objectDetector: ObjectDetector,
    val imageExporter: ImageExporter,
    val stringProvider: StringProvider,
    val costEstimator: CostEstimator,
    val toolLimitRepository: ToolLimitRepository,
    val premiumStatus: PremiumStatus,
    val errorMapper: ErrorMapper,
    val backgroundRemover: BackgroundRemover,
    val editorPreferences: EditorPreferences,
    val connectivityMonitor: ConnectivityMonitor,
    val folderPicker: FolderPicker,
    val paletteRepository: PaletteRepository,
    val dispatcherProvider: DispatcherProvider,
    val banChecker: BanChecker,
    val uiStateStore: UiStateStore,
    val events: EventEmitter,
) : BaseViewModel() {

    companion object {
        val DEFAULT_PRESET_KEY = PresetSource.DEFAULT
        val PRESET_KEYS = arrayListOf(DEFAULT_PRESET_KEY, PresetSource.LUT)
        val presetCategoryNames = listOf("presets", "optimised", "imagination")
        val engineCategoryNames = listOf("engine")
    }

    // Reading either lateinit property before it is assigned throws
    // UninitializedPropertyAccessException.
    lateinit var cameraState: OverlayController
    lateinit var activeJob: SourceHandle
    var adjustLutsRequested: Boolean = false
    var previewBitmap: Bitmap? = null
    var currentToolName: String? = null
    var isDirty: Boolean = false
    var hasChanges: Boolean = false
    var isSaving: Boolean = false
    var isExporting: Boolean = false
    var isBeforeAfter: Boolean = false
    var hasBitmapChanged: Boolean = false
    var hasPendingUpdate: Boolean = false
    var isProcessing: Boolean = false
    var placeholderCounter: Int = 0
    var currentId: String? = null
    var currentPrompt: String? = null
    var cacheKey: String? = null
    var saveTask: EditorTask? = null
    var previewTask: EditorTask? = null
    var estimateTask: EditorTask? = null
    var loadTask: EditorTask? = null
    var hasPlaceholder: Boolean = false
    var sourceBitmap: Bitmap? = null
    var activeToolName: String? = null
    // LinkedHashMap keeps insertion order when iterated.
    val bitmapRegistry = LinkedHashMap<Any, Any>()
    var models: List<EditorRequestParams> = emptyList()
    var availablePresets: List<PresetItem> = emptyList()
    var fetchedPresets: List<PresetItem> = emptyList()
    var lutPresets: List<PresetItem> = emptyList()
    var presetCategories: List<PresetItem> = emptyList()
    var styleOptions: List<PresetItem> = emptyList()
    var colorOptions: List<PresetItem> = emptyList()
    var retouchModels: List<EditorRequestParams> = emptyList()
    var resizeModels: List<EditorRequestParams> = emptyList()
    var backgroundModels: List<EditorRequestParams> = emptyList()
    var restyleModels: List<EditorRequestParams> = emptyList()
    var hasLayers: Boolean = false
    val layers = ArrayList<Any>()

    // Camera shots and relight lights each start with one entry, so a selected index of 0 is valid
    // before any entry is added.
    data class UiState(
        val versions: List<CreationInfo> = emptyList(),
        val currentVersionIndex: Int = 0,
        val isMenuExpanded: Boolean = false,
        val selectedTool: EditorTool? = null,
        val prompt: String = "",
        val references: List<ImageReference> = emptyList(),
        val isPromptExpanded: Boolean = false,
        val isToolBoxCollapsed: Boolean = false,
        val isSettingsMenuVisible: Boolean = false,
        val canPickFolder: Boolean = false,
        val selectedModel: EditorRequestParams? = null,
        val numImages: Int = 1,
        val selectedResolution: String? = null,
        val retouchMode: ErasingMode = ErasingMode.REPLACE,
        val retouchSelectedModel: EditorRequestParams? = null,
        val retouchNumImages: Int = 1,
        val retouchResolution: String? = null,
        val selectionMask: Bitmap? = null,
        val selectedObjectIds: Set<Int> = emptySet(),
        val segmentedImage: SegmentedImage? = null,
        val retouchSourceSize: StyleRequestSizes? = null,
        val isAnalyzing: Boolean = false,
        val analysisFailed: Boolean = false,
        val showClickableAreas: Boolean = false,
        val clickableAreasOverlay: Bitmap? = null,
        val resizeImageWidth: Int = 0,
        val resizeImageHeight: Int = 0,
        val resizeWorkWidth: Int = 0,
        val resizeWorkHeight: Int = 0,
        val resizePhotoRect: CanvasRect? = null,
        val resizeArtboard: CanvasRect? = null,
        val resizeSelection: ResizeSelection = ResizeSelection.NONE,
        val resizeSelectedRatio: SegmentSelection = SegmentSelection.DEFAULT,
        val resizeSelectedModel: EditorRequestParams? = null,
        val resizeNumImages: Int = 1,
        val resizeResolution: String? = null,
        val backgroundMode: FrameTypeSet = FrameTypeSet.REPLACE,
        val replaceInputMode: ImageKind = ImageKind.PROMPT,
        val backgroundReferenceImage: ImageReference? = null,
        val colorFillMode: FillColor = FillColor.SOLID,
        val backgroundFill: BackgroundFill = BackgroundFill.Default,
        val backgroundColorSelection: BackgroundFill? = null,
        val adjustSettings: AdjustSettings = AdjustSettings.DEFAULT,
        val backgroundCutout: Bitmap? = null,
        val backgroundOriginal: Bitmap? = null,
        val isBackgroundProcessing: Boolean = false,
        val backgroundSelectedModel: EditorRequestParams? = null,
        val backgroundNumImages: Int = 1,
        val backgroundResolution: String? = null,
        val backgroundSourceWidth: Int = 0,
        val backgroundSourceHeight: Int = 0,
        val restyleMode: RestyleMode = RestyleMode.STYLE,
        val restyleStyles: List<StyleOption> = emptyList(),
        val restylePalettes: List<ColorOption> = emptyList(),
        val selectedRestyleStyle: StyleOption? = null,
        val selectedRestylePalette: ColorOption? = null,
        val restyleSourceWidth: Int = 0,
        val restyleSourceHeight: Int = 0,
        val restyleSelectedModel: EditorRequestParams? = null,
        val isLoadingRestyleStyles: Boolean = false,
        val isLoadingRestylePalettes: Boolean = false,
        val skinEnhancerVersion: SkinEnhancerVersion = SkinEnhancerVersion.FLEXIBLE,
        val skinEnhancerOptimization: SkinEnhancerOptimization = SkinEnhancerOptimization.ENHANCE_SKIN,
        val skinEnhancerSkinDetail: Int = 75,
        val skinEnhancerSharpen: Int = 0,
        val skinEnhancerSmartGrain: Int = 2,
        val changeCameraConfig: ChangeCameraConfig? = null,
        val cameraShots: List<CameraAngles> = listOf(CameraAngles(0)),
        val selectedCameraShot: Int = 0,
        val cameraDetection: CameraDetection? = null,
        val isDetectingCamera: Boolean = false,
        val changeCameraSourceBitmap: Bitmap? = null,
        val relightConfig: RelightConfig? = null,
        val isRelightUnavailable: Boolean = false,
        val relightLights: List<ImageAnalyzerConfig> = listOf(defaultImageAnalyzerConfig(0)),
        val selectedRelightLight: Int = 0,
        val relightNumImages: Int = 1,
        val relightResolution: String? = null,
        val isRelightColorPickerOpen: Boolean = false,
        val relightSourceBitmap: Bitmap? = null,
        val upscaleTab: EnhanceMode = EnhanceMode.CREATIVE,
        val upscaleModes: List<UpscaleConfig> = emptyList(),
        val upscaleSelectedMode: UpscaleConfig? = null,
        val upscalePresets: List<UpscalePreset> = emptyList(),
        val upscaleFormValues: Map<String, String> = emptyMap(),
        val upscaleSourceWidth: Int = 0,
        val upscaleSourceHeight: Int = 0,
        val isLoadingUpscaleModes: Boolean = false,
        val adjustSection: PresetSource = PresetSource.LIGHT,
        val adjustEdit: AdjustEdit = AdjustEdit.DEFAULT,
        val adjustLut: LutPreset? = null,
        val adjustLutData: LutData? = null,
        val adjustSourceBitmap: Bitmap? = null,
        val adjustSourceHasTransparency: Boolean = false,
        val adjustPreviewSource: Bitmap? = null,
        val adjustRefineSource: Bitmap? = null,
        val adjustPreviewBitmap: Bitmap? = null,
        val adjustGrainSeed: Int = 0,
        val adjustLuts: List<LutPreset> = emptyList(),
        val isLoadingAdjustLuts: Boolean = false,
        val isLutSelectorOpen: Boolean = false,
        val isPremiumUser: Boolean = false,
        val showPaywall: Boolean = false,
        val editCost: EditCost? = null,
        val editUsesLeft: Int? = null,
        val toolLimitUsesLeft: Int? = null,
        val isToolLimitResolved: Boolean = false,
        val isEstimatingCost: Boolean = false,
        val hasUnlimitedTools: Boolean = false,
        val isUnlimitedModeEnabled: Boolean = false,
        val isBannedFromUnlimited: Boolean = false,
        val errorBottomSheet: ErrorInfo? = null,
        val userBanned: EditorError.UserBanned? = null,
        val forbiddenPromptType: ForbiddenPromptType? = null,
    ) {
        // Number of relight images allowed, clamped to the range 1..2
        val relightImageLimit: Int
            get() {
                val config = this.relightConfig
                if (config != null) {
                    val isPremiumEnabled = isUnlimitedActive()
                    // A missing maxImages counts as 4, which the cap of 2 then cuts to 2;
                    // maxImages of 0 or 1 yields 1.
                    val maxImages = config.imageLimits.maxImages ?: 4
                    val limitForFreeUsers = min(maxImages, 2)
                    val aliveLimit = config.imageLimits.unlimitedMaxImages
                    // The unlimited cap applies only when the config sets one and unlimited is
                    // active; otherwise the free limit is used, even in unlimited mode. For
                    // example unlimitedMaxImages 3 gives 2, and 0 gives 1.
                    return if (aliveLimit != null && isPremiumEnabled) {
                        aliveLimit.coerceAtMost(2).coerceAtLeast(1)
                    } else {
                        limitForFreeUsers.coerceAtLeast(1)
                    }
                }
                // Without a config the limit is fixed: 1 while unlimited mode is active, 2
                // otherwise.
                return if (isUnlimitedActive()) 1 else 2
            }

        val resolvedRelightResolution: String
            get() {
                val contextEvent = this.relightResolution
                val currentConfig = this.relightConfig
                val resolvedQuality = if (contextEvent != null) {
                    if (currentConfig?.resolutions?.contains(contextEvent) == true) {
                        contextEvent
                    } else {
                        currentConfig?.defaultResolution
                    }
                } else {
                    currentConfig?.defaultResolution
                }
                // Order is a stored choice that the config lists, then the config default, then
                // the stored choice itself, then "2k". With no config, or a config without a
                // default, an unlisted stored value such as "4k" is returned as is.
                return resolvedQuality ?: contextEvent ?: "2k"
            }

        val currentRelightLight: ImageAnalyzerConfig
            get() {
                val contextEvent = this.selectedRelightLight
                val flowEvents = this.relightLights
                // getOrNull turns negative and past-the-end indices into a fallback to the first
                // light, and an empty list yields a fresh default, so this never throws.
                return flowEvents.getOrNull(contextEvent) ?: flowEvents.firstOrNull() ?: defaultImageAnalyzerConfig(0)
            }

        val expandState: ExpandState?
            get() {
                val layer1 = this.resizeArtboard
                val layer0 = this.resizePhotoRect
                // Until both rects are set there is no crop or expand state.
                if (layer1 == null || layer0 == null) return null
                // Half a pixel of tolerance on each side absorbs float rounding: an artboard edge
                // at 99.6 against a photo edge at 100 still counts as inside. Only an artboard
                // lying fully within the photo is CROP, and equal rects are CROP too; any edge
                // beyond the photo makes EXPAND.
                val isEffectivelyCrop = layer1.left >= layer0.left - 0.5f && layer1.top >= layer0.top - 0.5f && layer1.right() <= layer0.right() + 0.5f && layer1.bottom() <= layer0.bottom() + 0.5f
                return if (isEffectivelyCrop) ExpandState.CROP else ExpandState.EXPAND
            }

        val canUseUnlimited: Boolean
            get() {
                // A ban overrides everything else, so it is checked before the model source is
                // built.
                if (isBannedFromUnlimited) return false
                val creationEvents = this.modelSource
                // Tools without a model source, and background modes other than REPLACE, never
                // allow unlimited use.
                if (creationEvents == null || !hasUnlimitedTools) return false
                // A model without access data counts as having no unlimited access.
                val access = creationEvents.supportsInputs ?: return false
                val resolutions = creationEvents.outputOptions
                // With no resolutions the access is checked once without one, else any allowed resolution suffices
                if (!access.enabled || access.mode == "none") return false
                return if (resolutions.isEmpty()) {
                    access.allows(null)
                } else {
                    resolutions.any { access.allows(it) }
                }
            }

        val modelSource: ModelSource?
            get() {
                // This when is returned as a value, so every EditorTool value plus null must be
                // handled; a new tool will not compile until it is placed here.
                return when (this.selectedTool) {
                    // The chosen resolution is passed only when the model offers resolutions, so a
                    // value left over from another model is dropped.
                    EditorTool.EDIT -> ModelSource(
                        supportsInputs = selectedModel?.unlimitedAccess,
                        outputOptions = selectedModel?.resolutions ?: emptyList(),
                        getSuggestions = if (selectedModel?.hasResolutions() == true) selectedResolution else null,
                    )
                    // Retouch passes a resolution only in REPLACE mode; other erasing modes send
                    // none.
                    EditorTool.RETOUCH -> ModelSource(
                        supportsInputs = retouchSelectedModel?.unlimitedAccess,
                        outputOptions = retouchSelectedModel?.resolutions ?: emptyList(),
                        getSuggestions = if (retouchMode == ErasingMode.REPLACE && retouchSelectedModel?.hasResolutions() == true) retouchResolution else null,
                    )
                    EditorTool.BACKGROUND -> if (backgroundMode == FrameTypeSet.REPLACE) {
                        ModelSource(
                            supportsInputs = backgroundSelectedModel?.unlimitedAccess,
                            getSuggestions = backgroundResolution,
                        )
                    } else {
                        null
                    }
                    EditorTool.UPSCALE -> ModelSource(
                        supportsInputs = upscaleSelectedMode?.unlimitedAccess,
                    )
                    EditorTool.RESTYLE -> ModelSource(
                        supportsInputs = restyleSelectedModel?.unlimitedAccess,
                    )
                    EditorTool.CHANGE_CAMERA -> ModelSource(
                        supportsInputs = changeCameraConfig?.unlimitedAccess,
                    )
                    // Relight always passes the resolved resolution, which is never null because
                    // of the "2k" fallback.
                    EditorTool.RELIGHT -> ModelSource(
                        supportsInputs = relightConfig?.unlimitedAccess,
                        outputOptions = relightConfig?.resolutions ?: emptyList(),
                        getSuggestions = resolvedRelightResolution,
                    )
                    // These tools return null, which makes canUseUnlimited false for them.
                    EditorTool.RESIZE, EditorTool.SKIN_ENHANCER, EditorTool.ADJUST, null -> null
                }
            }
    }
}
