package unnamed

import android.graphics.Bitmap

class ImageEditorViewModel(
    @JvmField val imageLoader: ImageLoader,
    @JvmField val imageProcessor: ImageProcessor,
    @JvmField val imageFilter: ImageFilter,
    @JvmField val secondaryImageFilter: ImageFilter,
    @JvmField val imageRenderer: ImageRenderer,
    @JvmField val secondaryImageProcessor: ImageProcessor,
    @JvmField val tertiaryImageFilter: ImageFilter,
    @JvmField val secondaryImageLoader: ImageLoader,
    @JvmField val creditsRepository: CreditsRepository,
    @JvmField val maskGenerator: MaskGenerator,
    @JvmField val settingsStore: SettingsStore,
    @JvmField val imageUploader: ImageUploader,
    @JvmField val upscaleService: UpscaleService,
    @JvmField val presetRepository: PresetRepository,
    @JvmField val configProvider: ConfigProvider,
    @JvmField val lutRepository: LutRepository,
    @JvmField val historyRepository: HistoryRepository,
    @JvmField val imageCache: ImageCache,
    @JvmField val accountRepository: AccountRepository,
    @JvmField val styleRepository: StyleRepository,
    @JvmField val tertiaryImageProcessor: ImageProcessor,
    @JvmField val secondaryImageRenderer: ImageRenderer,
    @JvmField val billingManager: BillingManager,
    @JvmField val analyticsTracker: AnalyticsTracker,
    @JvmField val imageDecoder: ImageDecoder,
    @JvmField val networkMonitor: NetworkMonitor,
    @JvmField val imageEncoder: ImageEncoder,
    @JvmField val imageSaver: ImageSaver,
    @JvmField val shareHelper: ShareHelper,
    @JvmField val curveRepository: CurveRepository,
    @JvmField val colorRepository: ColorRepository,
    @JvmField val promptRepository: PromptRepository,
    @JvmField val onboardingPreferences: OnboardingPreferences,
    @JvmField val imageExporter: ImageExporter,
    @JvmField val featureFlags: FeatureFlagRepository,
    @JvmField val offlineQueue: OfflineQueue,
    @JvmField val faceDetector: FaceDetector,
    @JvmField val cropHelper: CropHelper,
    @JvmField val editorPreferences: EditorPreferences,
    @JvmField val modelRepository: ModelRepository,
    @JvmField val eventChannel: EditorEventChannel,
    @JvmField val taskScheduler: TaskScheduler,
) : BaseViewModel() {

    // Null until a session is assigned, so readers must handle the absent case.
    @JvmField
    var editSession: EditSession? = null

    @JvmField
    var exportRequest: ExportRequest? = null

    @JvmField
    var isProcessing: Boolean = false

    // Null until a bitmap is assigned.
    @JvmField
    var originalBitmap: Bitmap? = null

    @JvmField
    var imagePath: String? = null

    @JvmField
    var isInitialized: Boolean = false

    @JvmField
    var isSaving: Boolean = false

    @JvmField
    var isExporting: Boolean = false

    @JvmField
    var isUpscaling: Boolean = false

    @JvmField
    var isLoadingPresets: Boolean = false

    @JvmField
    var isLoadingLuts: Boolean = false

    @JvmField
    var isLoadingStyles: Boolean = false

    @JvmField
    var isLoadingEffects: Boolean = false

    // Starts at 0.
    @JvmField
    var editCount: Int = 0

    @JvmField
    var selectedCategory: String? = null

    @JvmField
    var selectedPresetId: String? = null

    @JvmField
    var sourceUri: String? = null

    // Null until a job is assigned.
    @JvmField
    var previewJob: EditorJob? = null

    @JvmField
    var loadJob: EditorJob? = null

    @JvmField
    var saveJob: EditorJob? = null

    @JvmField
    var exportJob: EditorJob? = null

    @JvmField
    var isBitmapChanged: Boolean = false

    @JvmField
    var previewBitmap: Bitmap? = null

    @JvmField
    var previewKey: String? = null

    // LinkedHashMap iterates in insertion order and accepts a null key and null values. The
    // reference is fixed, but the contents stay mutable with no synchronization.
    @JvmField
    val previewCache = LinkedHashMap<Any?, Any?>()

    // Null is a separate value from an empty list, and the two are not interchangeable.
    @JvmField
    var effects: List<EffectItem>? = null

    @JvmField
    var presetGroups: List<EffectGroup>? = null

    @JvmField
    var lutGroups: List<EffectGroup>? = null

    @JvmField
    var styleGroups: List<EffectGroup>? = null

    @JvmField
    var filterGroups: List<EffectGroup>? = null

    @JvmField
    var effectGroups: List<EffectGroup>? = null

    @JvmField
    var engineGroups: List<EffectGroup>? = null

    @JvmField
    var presets: List<EffectItem>? = null

    @JvmField
    var luts: List<EffectItem>? = null

    @JvmField
    var styles: List<EffectItem>? = null

    @JvmField
    var filters: List<EffectItem>? = null

    @JvmField
    var isDirty: Boolean = false

    // The list accepts nulls and duplicates. Only the reference is fixed; the contents can change.
    @JvmField
    val pendingAssets = ArrayList<Any?>()

    // Being a data class, equals, hashCode and copy cover every property. Bitmap fields compare by
    // reference, so two states holding equal-looking but distinct bitmaps are unequal. copy() is
    // shallow, so lists, maps and bitmaps are shared between the old and new state.
    data class EditState(
        @JvmField val tools: List<ToolItem>,
        @JvmField val selectedToolIndex: Int,
        @JvmField val isLoaded: Boolean,
        @JvmField val adjustSettings: AdjustSettings?,
        @JvmField val imageUri: String,
        @JvmField val adjustItems: List<AdjustItem>,
        @JvmField val isBypassed: Boolean,
        @JvmField val hasEditsPending: Boolean,
        @JvmField val showRestoreMask: Boolean,
        @JvmField val showStrengthSlider: Boolean,
        @JvmField val selectedPreset: EffectItem?,
        @JvmField val strength: Int,
        @JvmField val strengthLabel: String?,
        @JvmField val scopeMode: ScopeMode,
        @JvmField val selectedLut: EffectItem?,
        @JvmField val lutStrength: Int,
        @JvmField val lutLabel: String?,
        @JvmField val previewBitmap: Bitmap?,
        @JvmField val selectedIndices: Set<Int>,
        @JvmField val downloadState: DownloadState?,
        @JvmField val effectPreview: EffectPreview?,
        @JvmField val showPreviewProgress: Boolean,
        @JvmField val isRedone: Boolean,
        @JvmField val canUndo: Boolean,
        @JvmField val backgroundRemoveBitmap: Bitmap?,
        @JvmField val imageWidth: Int,
        @JvmField val imageHeight: Int,
        @JvmField val previewWidth: Int,
        @JvmField val previewHeight: Int,
        @JvmField val horizontalRange: RangeValue?,
        @JvmField val verticalRange: RangeValue?,
        @JvmField val rangeConfig: RangeConfig,
        @JvmField val cropState: CropState,
        @JvmField val selectedStyle: EffectItem?,
        @JvmField val styleStrength: Int,
        @JvmField val styleLabel: String?,
        @JvmField val backgroundState: BackgroundState,
        @JvmField val maskEditState: MaskEditState,
        @JvmField val selectedAdjustItem: AdjustItem?,
        @JvmField val colorState: ColorState,
        @JvmField val brushSettings: BrushSettings,
        @JvmField val eraserSettings: BrushSettings?,
        @JvmField val motionState: MotionState,
        @JvmField val backgroundSourceBitmap: Bitmap?,
        @JvmField val maskBitmap: Bitmap?,
        @JvmField val backgroundRemovalFailed: Boolean,
        @JvmField val selectedFilter: EffectItem?,
        @JvmField val filterStrength: Int,
        @JvmField val filterLabel: String?,
        @JvmField val currentStep: Int,
        @JvmField val totalSteps: Int,
        @JvmField val restyleState: RestyleState,
        @JvmField val curveChannels: List<CurveChannel>,
        @JvmField val colorSwatches: List<ColorSwatch>,
        @JvmField val selectedCurveChannel: CurveChannel?,
        @JvmField val selectedColorSwatch: ColorSwatch?,
        @JvmField val selectedCurveIndex: Int,
        @JvmField val selectedColorIndex: Int,
        @JvmField val selectedOverlay: EffectItem?,
        @JvmField val isHdEnhanceMode: Boolean,
        @JvmField val isHdEnhanceProcessing: Boolean,
        @JvmField val skinEnhancerMode: SkinEnhancerMode,
        @JvmField val skinEnhancerSettings: SkinEnhancerSettings,
        @JvmField val skinSmoothness: Int,
        @JvmField val skinTone: Int,
        @JvmField val skinBrightness: Int,
        @JvmField val promptState: PromptState?,
        @JvmField val promptSuggestions: List<PromptSuggestion>,
        @JvmField val selectedSuggestionIndex: Int,
        @JvmField val generationState: GenerationState?,
        @JvmField val isGenerating: Boolean,
        @JvmField val generatedBitmap: Bitmap?,
        @JvmField val lightingState: LightingState?,
        @JvmField val isLightingEnabled: Boolean,
        @JvmField val lightSources: List<LightSource>,
        @JvmField val lightX: Int,
        @JvmField val lightY: Int,
        @JvmField val lightingLabel: String?,
        @JvmField val isLightingProcessing: Boolean,
        @JvmField val lightingBitmap: Bitmap?,
        @JvmField val upscaleState: UpscaleState,
        @JvmField val upscaleOptions: List<UpscaleOption>,
        @JvmField val selectedUpscaleOption: UpscaleOption?,
        @JvmField val upscaleResults: List<UpscaleResult>,
        @JvmField val metadata: Map<String, String>,
        @JvmField val outputWidth: Int,
        @JvmField val outputHeight: Int,
        @JvmField val isExporting: Boolean,
        @JvmField val selectedTool: EditorTool,
        @JvmField val actionBarState: ActionBarState,
        @JvmField val selectedModel: ModelOption?,
        @JvmField val modelState: ModelState?,
        @JvmField val modelBitmap: Bitmap?,
        @JvmField val isModelLoading: Boolean,
        @JvmField val beforeBitmap: Bitmap?,
        @JvmField val afterBitmap: Bitmap?,
        @JvmField val compareBitmap: Bitmap?,
        @JvmField val compareProgress: Int,
        @JvmField val models: List<ModelOption>,
        @JvmField val hasChanges: Boolean,
        @JvmField val canRedo: Boolean,
        @JvmField val isSaved: Boolean,
        @JvmField val isPro: Boolean,
        @JvmField val featureConfig: FeatureConfig?,
        @JvmField val editUsesLeft: Int?,
        @JvmField val generationsLeft: Int?,
        @JvmField val showPaywall: Boolean,
        @JvmField val showOnboarding: Boolean,
        @JvmField val showTooltip: Boolean,
        @JvmField val isOffline: Boolean,
        @JvmField val hasFace: Boolean,
        @JvmField val exportSettings: ExportSettings?,
        @JvmField val exportOption: ExportFormat.Option?,
        @JvmField val exportResult: ExportResult?,
    )

    companion object {
        // Companion properties initialize top to bottom, and lutTools reads this value while it
        // initializes, so this declaration must stay above it. It is typed as EditorOption even
        // though it holds EditorTool.DEFAULT.
        @JvmField
        val model: EditorOption = EditorTool.DEFAULT

        // Tools that share the LUT list
        @JvmField
        val lutTools = arrayListOf(model, EditorTool.LUT)

        // This is a read-only list whose entries keep the order written here.
        @JvmField
        val active: List<String> = listOf("presets", "optimised", "imagination")

        // This is a single-entry read-only list.
        @JvmField
        val engine: List<String> = listOf("engine")
    }
}
