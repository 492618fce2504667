package unnamed

import android.graphics.Bitmap

class ImageEditorViewModel(
    val imageTaskRunner: ImageTaskRunner,
    val editRequestFactory: EditRequestFactory,
    val editResultMapper: EditResultMapper,
    val secondaryResultMapper: EditResultMapper,
    val imageUploader: ImageUploader,
    val secondaryRequestFactory: EditRequestFactory,
    val tertiaryResultMapper: EditResultMapper,
    val secondaryTaskRunner: ImageTaskRunner,
    val creditsRepository: CreditsRepository,
    val presetRepository: PresetRepository,
    val subscriptionManager: SubscriptionManager,
    val styleRepository: StyleRepository,
    val userPreferences: UserPreferences,
    val remoteConfig: RemoteConfig,
    val colorPaletteProvider: ColorPaletteProvider,
    val lutRepository: LutRepository,
    val editorEventBus: EditorEventBus,
    val imageCache: ImageCache,
    val upscaleService: UpscaleService,
    val thumbnailGenerator: ThumbnailGenerator,
    val tertiaryRequestFactory: EditRequestFactory,
    val secondaryUploader: ImageUploader,
    val segmentationService: SegmentationService,
    val analyticsTracker: AnalyticsTracker,
    val imageDecoder: ImageDecoder,
    val networkMonitor: NetworkMonitor,
    val historyRepository: HistoryRepository,
    val imageExporter: ImageExporter,
    val shareHandler: ShareHandler,
    val characterRepository: CharacterRepository,
    val characterMapper: CharacterMapper,
    val promptValidator: PromptValidator,
    val permissionChecker: PermissionChecker,
    val draftStore: DraftStore,
    val effectCatalog: EffectCatalog,
    val paywallController: PaywallController,
    val featureToggles: FeatureToggles,
    val dispatchers: CoroutineDispatchers,
    val navigator: EditorNavigator,
    val onboardingTracker: OnboardingTracker,
    val stateHolder: StateHolder,
    val eventChannel: EventChannel
) : ImageEditorViewModelBase() {

    var generationSession: GenerationSession? = null
    var maskData: MaskData? = null
    var isBusy: Boolean = false
    var sourceBitmap: Bitmap? = null
    var sourceImageUrl: String? = null
    var isSaving: Boolean = false
    var isExporting: Boolean = false
    var isUploading: Boolean = false
    var hasUnsavedChanges: Boolean = false
    var isPaywallShown: Boolean = false
    var isFirstLaunch: Boolean = false
    var isTutorialShown: Boolean = false
    var isRestored: Boolean = false
    var retryCount: Int = 0
    var pendingPrompt: String? = null
    var lastPresetKey: String? = null
    var sessionId: String? = null
    var styleState: StyleState? = null
    var previousStyleState: StyleState? = null
    var pendingStyleState: StyleState? = null
    var appliedStyleState: StyleState? = null
    var isInitialized: Boolean = false
    var previewBitmap: Bitmap? = null
    var currentEngine: String? = null
    val resultCache = LinkedHashMap<Any?, Any?>()
    var editModels: List<EditModel>? = null
    var presetEvents: List<ItemEvent>? = null
    var styleEvents: List<ItemEvent>? = null
    var effectEvents: List<ItemEvent>? = null
    var filterEvents: List<ItemEvent>? = null
    var lutEvents: List<ItemEvent>? = null
    var adjustEvents: List<ItemEvent>? = null
    var recentModels: List<EditModel>? = null
    var favoriteModels: List<EditModel>? = null
    var featuredModels: List<EditModel>? = null
    var customModels: List<EditModel>? = null
    var isCancelled: Boolean = false
    val pendingRequests = ArrayList<Any?>()

    companion object {
        val allFilterTypes = FilterType.entries
        val filterTypesWithLut = allFilterTypes + FilterType.LUT
        val styleModes: List<String> = listOf("presets", "optimised", "imagination")
        val engineModes: List<String> = listOf("engine")
    }

    data class EditState(
        val versions: List<EditVersion>,
        val selectedVersionIndex: Int,
        val brushEnabled: Boolean,
        val selectedTool: EditorTool?,
        val prompt: String,
        val references: List<ImageReference>,
        val isBold: Boolean,
        val hasPrompts: Boolean,
        val hasPromptText: Boolean,
        val isPanelOpen: Boolean,
        val selectedModel: EditModel?,
        val selectedModelIndex: Int,
        val modelName: String?,
        val brushMode: BrushMode,
        val selectedEffect: EditModel?,
        val effectIndex: Int,
        val effectName: String?,
        val maskBitmap: Bitmap?,
        val selectedPoints: Set<Int>,
        val segmentedImage: SegmentedImage?,
        val toneCurve: ToneCurveEdit?,
        val isLocked: Boolean,
        val fitToScreen: Boolean,
        val useMotionMask: Boolean,
        val fillBitmap: Bitmap?,
        val brushSize: Int,
        val brushOffsetX: Int,
        val brushOffsetY: Int,
        val brushHardness: Int,
        val initialCrop: CropRect?,
        val currentCrop: CropRect?,
        val cropSettings: CropSettings,
        val cropTransform: CropTransform,
        val styleModel: EditModel?,
        val styleIndex: Int,
        val styleName: String?,
        val background: BackgroundState,
        val removal: RemovalState,
        val selectedReference: ImageReference?,
        val colorAdjustments: ColorAdjustments,
        val border: BorderStyle,
        val secondaryBorder: BorderStyle?,
        val aspectOption: AspectOption,
        val resultBitmap: Bitmap?,
        val originalBitmap: Bitmap?,
        val isComparing: Boolean,
        val presetModel: EditModel?,
        val presetIndex: Int,
        val presetName: String?,
        val outputWidth: Int,
        val outputHeight: Int,
        val selectionMode: DetectionMode,
        val faces: List<DetectedFace>,
        val objects: List<DetectedObject>,
        val selectedFace: DetectedFace?,
        val selectedObject: DetectedObject?,
        val detectionWidth: Int,
        val detectionHeight: Int,
        val detectionModel: EditModel?,
        val isDetecting: Boolean,
        val isDetectionFailed: Boolean,
        val textStyle: TextStyle,
        val textLayout: TextLayout,
        val textColor: Int,
        val textSize: Int,
        val textRotation: Int,
        val colorPreset: ColorPreset?,
        val palette: List<PaletteColor>,
        val paletteIndex: Int,
        val colorHarmony: ColorHarmony?,
        val isPaletteLocked: Boolean,
        val colorPreviewBitmap: Bitmap?,
        val generationStatus: GenerationStatus?,
        val isGenerating: Boolean,
        val generatedItems: List<GeneratedItem>,
        val variationIndex: Int,
        val variationCount: Int,
        val variationPrompt: String?,
        val isVariationLocked: Boolean,
        val variationBitmap: Bitmap?,
        val upscaleOptions: UpscaleOptions,
        val upscaleFactors: List<UpscaleFactor>,
        val selectedUpscaleFactor: UpscaleFactor?,
        val upscaleModels: List<UpscaleModel>,
        val metadata: Map<String, String>,
        val imageWidth: Int,
        val imageHeight: Int,
        val isHighResolution: Boolean,
        val filterType: FilterType,
        val filterSettings: FilterSettings,
        val lightSource: LightSource?,
        val lightSettings: LightSettings?,
        val lightPreviewBitmap: Bitmap?,
        val isLightingApplied: Boolean,
        val depthBitmap: Bitmap?,
        val normalBitmap: Bitmap?,
        val relitBitmap: Bitmap?,
        val lightIndex: Int,
        val lightSources: List<LightSource>,
        val isCameraMoving: Boolean,
        val isCameraReset: Boolean,
        val isCameraLocked: Boolean,
        val isCameraPreviewing: Boolean,
        val cameraAngle: CameraAngle?,
        val remainingCredits: Int?,
        val creditCost: Int?,
        val isPremium: Boolean,
        val isTrial: Boolean,
        val isFeatureAvailable: Boolean,
        val isFeatureUsed: Boolean,
        val isFeatureUnlocked: Boolean,
        val promptSuggestion: PromptSuggestion?,
        val errorDetails: ErrorInfo.Details?,
        val shareTarget: ShareTarget?
    ) {

        fun canApplyGeneration(): Boolean {
            if (isGenerationMode()) {
                val version = currentVersion()
                if (version != null && version.isReady()) {
                    val resultUrl = currentVersion()?.resultUrl
                    // Applying needs both a non-blank result URL and at least one generated item.
                    if (resultUrl != null && !resultUrl.isBlank() && !generatedItems.isEmpty()) {
                        val status = generationStatus
                        // A missing status is treated the same as a generation that is not
                        // running.
                        if (status == null || !status.isRunning) {
                            return true
                        }
                    }
                }
            }
            return false
        }

        // The crop counts as changed when an aspect ratio is set or any edge moved by more than one unit.
        fun isCropChanged(): Boolean {
            val current = currentCrop
            if (current != null) {
                val initial = initialCrop
                if (initial != null) {
                    val version = currentVersion()
                    // The tolerance is inclusive: an edge that moved from 10.0 to 11.0 still
                    // counts as unchanged, but 11.5 counts as changed. A NaN edge fails the <=
                    // test, so it also counts as changed.
                    if (version != null && version.isReady() && (cropTransform.aspectRatio != null
                                || !(Math.abs(current.left - initial.left) <= 1.0f)
                                || !(Math.abs(current.top - initial.top) <= 1.0f)
                                || !(Math.abs(current.right - initial.right) <= 1.0f)
                                || !(Math.abs(current.bottom - initial.bottom) <= 1.0f))
                    ) {
                        return true
                    }
                }
            }
            return false
        }

        fun hasDetectionSelection(): Boolean {
            val version = currentVersion()
            if (version != null && version.isReady()) {
                // The branch is chosen by the enum's position, so 0 must stay the face mode and 1
                // the object mode. Reordering DetectionMode would swap them, and any third
                // constant throws instead of returning false.
                when (selectionMode.ordinal) {
                    0 -> if (selectedFace == null) {
                        return false
                    }
                    1 -> if (selectedObject == null) {
                        return false
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                return true
            }
            return false
        }

        fun canApplyMask(): Boolean {
            if (maskBitmap != null) {
                val version = currentVersion()
                // Erasing needs only a mask. Every other brush mode also needs a non-blank prompt.
                if (version != null && version.isReady() && (brushMode == BrushMode.ERASE || !prompt.isBlank())) {
                    return true
                }
            }
            return false
        }

        fun canEnhanceSkin(): Boolean {
            if (selectedTool == EditorTool.SKIN_ENHANCER) {
                val version = currentVersion()
                if (version != null && version.isReady()) {
                    val resultUrl = currentVersion()?.resultUrl
                    if (resultUrl != null && !resultUrl.isBlank()) {
                        return true
                    }
                }
            }
            return false
        }

        fun canUpscale(): Boolean {
            // This requires a chosen factor and an image that is not yet upscaled, so it is false
            // after one upscale.
            if (isUpscaleTool() && selectedUpscaleFactor != null && !isUpscaled()) {
                val version = currentVersion()
                if (version != null && version.isReady()) {
                    val resultUrl = currentVersion()?.resultUrl
                    if (resultUrl != null && !resultUrl.isBlank()) {
                        return true
                    }
                }
            }
            return false
        }

        fun currentVersion(): EditVersion? {
            val versions = this.versions
            // getOrNull returns null for an empty list or an out-of-range index, including a
            // negative one. Every readiness check built on this then returns false.
            return versions.getOrNull(selectedVersionIndex)
        }

        // Null means the state is undecided; camera and relight tools have their own rule.
        fun isSaveEnabled(): Boolean? {
            // Without creation info nothing can be decided, whatever tool is selected.
            if (creationInfo() == null) {
                return null
            }
            val tool = selectedTool
            if (tool != EditorTool.CHANGE_CAMERA && tool != EditorTool.RELIGHT) {
                val available = isFeatureAvailable
                // An available, unlocked feature enables saving, whether or not there are edits.
                if (available && isFeatureUnlocked) {
                    return true
                }
                // This is computed before the availability check but only read after it.
                val hasMotionEdits = hasEdits() && hasMotion()
                // A feature that is not available leaves the answer undecided rather than false.
                if (!available) {
                    return null
                }
                if (!hasMotionEdits) {
                    return true
                }
                // When the feature is available but locked and there are motion edits, saving
                // stays enabled only until the feature has been used.
                return !isFeatureUsed
            }
            // Camera and relight stay undecided while processing and are enabled otherwise.
            if (isProcessing()) {
                return null
            }
            return true
        }

        fun referenceInputs(): ArrayList<ReferenceInput> {
            val items = references
            // The capacity is only an upper bound, because references that carry no usable data
            // are skipped below.
            val list = ArrayList<ReferenceInput>(items.size)
            for (reference in items) {
                val type = reference.type
                val id = reference.id
                var input: ReferenceInput? = null
                if (type == ImageReference.Type.CHARACTER) {
                    val characterIndex = reference.characterIndex
                    // A character reference without a characterIndex produces no input and is
                    // dropped.
                    if (characterIndex != null) {
                        input = ReferenceInput.Character(id, characterIndex.toInt(), reference.name)
                    }
                } else {
                    var prompt = reference.prompt
                    // Blank strings are normalised to null, so only real text or a real URL
                    // reaches ReferenceInput.Custom.
                    if (prompt == null || prompt.isBlank()) {
                        prompt = null
                    }
                    var imageUrl = reference.imageUrl
                    if (imageUrl == null || imageUrl.isBlank()) {
                        imageUrl = null
                    }
                    // A custom reference with neither a prompt nor an image URL is dropped.
                    if (prompt != null || imageUrl != null) {
                        input = ReferenceInput.Custom(id, prompt, imageUrl)
                    }
                }
                if (input != null) {
                    list.add(input)
                }
            }
            return list
        }

        fun hasResult(): Boolean {
            // This looks only at resultBitmap and does not consult the selected version.
            return resultBitmap != null
        }

        fun isOutOfCredits(): Boolean {
            // Only an explicit false from isSaveEnabled() skips the check; an undecided null still
            // lets the credit test run. Unknown credits (null) never count as exhausted, and zero
            // or negative credits do.
            if (isSaveEnabled() != false && !isProcessing()) {
                val credits = remainingCredits
                if (credits != null && credits <= 0) {
                    return true
                }
            }
            return false
        }

        fun clampedVariationCount(): Int {
            val max = maxVariationCount()
            // coerceIn throws IllegalArgumentException when maxVariationCount() is below 1. With a
            // max of 4, a count of 0 becomes 1 and a count of 9 becomes 4.
            return variationCount.coerceIn(1, max)
        }
    }
}
