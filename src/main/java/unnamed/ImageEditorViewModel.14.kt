package unnamed

import android.graphics.Bitmap

/**
 * The mutable fields at the end of this class are kept outside EditState. They are not part of any
 * state copy or state equality check.
 */
class ImageEditorViewModel(
    val sessionStore: SessionStore,
    val imageStore: ImageStore,
    val imageManager: ImageManager,
    val dispatchers: DispatcherProvider,
) : BaseViewModel() {

    /**
     * This interface is sealed, so an exhaustive when over EditorAction stops compiling if a new
     * action is added without a matching branch.
     */
    sealed interface EditorAction {
        data class ToolSelected(val tool: EditorTool) : EditorAction
        /**
         * Every field is nullable. Handlers must cope with a screen that opens without an image
         * URL, a creation id or a starting tool.
         */
        data class UiReady(
            val imageUrl: String?,
            val originalImageUrl: String?,
            val creationId: Long?,
            val creationSqid: String?,
            val family: String?,
            val initialTool: EditorTool?,
        ) : EditorAction
        /**
         * Actions with no payload are data objects. Each has a single instance, compares by
         * identity and prints by its name.
         */
        data object AddCameraShot : EditorAction
        data object RetryAnalysis : EditorAction
        data object ScreenResumed : EditorAction
        data object ToggleClickableAreas : EditorAction
        data class AdjustControlChanged(val control: AdjustControl, val value: Float) : EditorAction

        // Carries no control; all instances are equal and hashing is unsupported.
        class AdjustControlReset : EditorAction {
            override fun equals(other: Any?): Boolean = this === other || other is AdjustControlReset

            override fun hashCode(): Int = throw NullPointerException()

            override fun toString(): String = "AdjustControlReset(control=null)"
        }

        data class AdjustBlendModeSelected(val mode: BlendMode) : EditorAction
        data class AdjustFlipToggled(val horizontal: Boolean) : EditorAction

        data object ToggleUnlimitedMode : EditorAction
        data object ApplySkinEnhancer : EditorAction
        data object SaveBackground : EditorAction
        data object SaveAdjust : EditorAction
        data object ApplyChangeCamera : EditorAction
        data object UserBannedShown : EditorAction

        data class SetPromptExpanded(val expanded: Boolean) : EditorAction
        data class SetToolBoxCollapsed(val collapsed: Boolean) : EditorAction
        data class UpscaleTabChanged(val tab: EnhanceMode) : EditorAction
        data object ToggleSettingsMenu : EditorAction
        /**
         * Both the field name and the value are plain strings, so building this action does no
         * parsing or validation.
         */
        data class UpscaleInputChanged(val field: String, val value: String) : EditorAction

        data class RetouchModeChanged(val mode: ErasingMode) : EditorAction
        data class RestyleModeChanged(val mode: RestyleMode) : EditorAction
        data class RestyleStyleSelected(val style: ItemEvent?) : EditorAction
        data class RestylePaletteSelected(val palette: ColorItem?) : EditorAction
        data class SelectCameraShot(val index: Int) : EditorAction
        data class SelectRelightLight(val index: Int) : EditorAction
        data class SkinEnhancerVersionChanged(val version: SkinEnhancerVersion) : EditorAction
        data class SkinEnhancerOptimizationChanged(val optimization: SkinEnhancerOptimization) : EditorAction
        data class SkinEnhancerSettingChanged(val param: SkinEnhancerParam, val value: Int) : EditorAction
    }

    /**
     * This is one immutable snapshot of the whole editor. Changes produce a new snapshot through
     * copy(). Because it is a data class, equals compares every field, including the bitmaps and
     * lists.
     */
    data class EditState(
        val tools: List<ToolItem>,
        val selectedToolIndex: Int,
        val toolBoxCollapsed: Boolean,
        val selectedTool: EditorTool,
        val selectedToolName: String,
        val toolOptions: List<ToolOption>,
        val isLoading: Boolean,
        val isPromptExpanded: Boolean,
        val isSettingsMenuOpen: Boolean,
        val showClickableAreas: Boolean,
        val retouchSection: ToolSection,
        val retouchBrushSize: Int,
        val retouchPrompt: String,
        val retouchMode: ErasingMode,
        val backgroundSection: ToolSection,
        val backgroundIndex: Int,
        val backgroundPrompt: String,
        val backgroundBitmap: Bitmap?,
        val selectedIds: Set<Int>,
        val backgroundMask: MaskState,
        val brushSettings: BrushSettings,
        val isBackgroundProcessing: Boolean,
        val inverted: Boolean,
        val removeBackground: Boolean,
        val maskBitmap: Bitmap?,
        val backgroundSourceWidth: Int,
        val backgroundSourceHeight: Int,
        val canvasWidth: Int,
        val canvasHeight: Int,
        val startPoint: GradientPoint,
        val endPoint: GradientPoint,
        val curve: GradientCurve,
        val curveData: CurveData,
        val adjustSection: ToolSection,
        val adjustSectionIndex: Int,
        val adjustLabel: String,
        val adjustment: ColorSettings,
        val filterState: FilterState,
        val selectedOption: ToolOption,
        val colorGrade: ColorGrade,
        val backgroundFill: RgbValues,
        val colorFill: RgbValues,
        val actionState: ActionState,
        val adjustSourceBitmap: Bitmap?,
        val adjustPreviewBitmap: Bitmap?,
        val adjustFlipped: Boolean,
        val restyleSection: ToolSection,
        val restyleSectionIndex: Int,
        val restylePrompt: String,
        val restyleStyleIndex: Int,
        val restylePaletteIndex: Int,
        val restyleModel: RestyleMode,
        val restyleOptions: List<ItemEvent>,
        val restylePalettes: List<ColorItem>,
        val restyleStyle: ItemEvent?,
        val restylePalette: ColorItem?,
        val restyleStrength: Int,
        val effectStrength: Int,
        val skinEnhancerSection: ToolSection,
        val hasFace: Boolean,
        val isSkinEnhancerApplied: Boolean,
        val skinEnhancer: SkinEnhancerVersion,
        val skinEnhancerOptimization: SkinEnhancerOptimization,
        val skinEnhancerStrength: Int,
        val skinEnhancerSkinDetail: Int,
        val skinEnhancerSmartGrain: Int,
        val cameraConfig: CameraConfig,
        val cameraShots: List<CameraShot>,
        val cameraShotIndex: Int,
        val cameraDetection: CameraDetection?,
        val isCameraProcessing: Boolean,
        val changeCameraSourceBitmap: Bitmap?,
        val clipPath: ClipPath,
        val isRelightProcessing: Boolean,
        val relightLights: List<RelightLight>,
        val relightIndex: Int,
        val lightPresetIndex: Int,
        val relightPrompt: String,
        val isRelightApplied: Boolean,
        val relightBitmap: Bitmap?,
        val upscaleTab: EnhanceMode,
        val upscaleModels: List<UpscaleModel>,
        val upscaleModel: UpscaleModel,
        val upscaleFields: List<UpscaleField>,
        val upscaleInputs: Map<String, String>,
        val upscaleScale: Int,
        val upscaleStrength: Int,
        val isUpscaling: Boolean,
        val actionConfig: ActionConfig,
        val adjustState: AdjustState,
        val selectedPreset: Preset,
        val presetGroup: PresetGroup,
        val presetPreviewBitmap: Bitmap?,
        val isPresetApplied: Boolean,
        val originalBitmap: Bitmap?,
        val resultBitmap: Bitmap?,
        val previewBitmap: Bitmap?,
        val presetIndex: Int,
        val presets: List<Preset>,
        val canUndo: Boolean,
        val canRedo: Boolean,
        val hasChanges: Boolean,
        val isUnlimitedMode: Boolean,
        val exportState: ExportState,
        val remainingEditUses: Int?,
        val remainingUnlimitedUses: Int?,
        val isUserBanned: Boolean,
        val isAnalyzing: Boolean,
        val analysisFailed: Boolean,
        val isSaving: Boolean,
        val exported: Boolean,
        val account: AccountState,
        val skinEnhancerSource: AnalysisResult.FaceResult?,
        val subscription: SubscriptionState,
    )

    /**
     * LinkedHashMap keeps insertion order, so iteration visits bitmaps from the first stored key
     * to the last. Putting a new value under an existing key keeps that key's original position.
     */
    val bitmapRegistry = LinkedHashMap<String, Bitmap>()

    var cameraState: CameraState? = null
    var activeToolName: String? = null
    /**
     * This starts false and the constructor never sets it.
     */
    var screenActive: Boolean = false
    /**
     * Both lists start empty, so they compare equal until one of them is reassigned.
     */
    var entries: List<EditEntry> = emptyList()
    var savedEntries: List<EditEntry> = emptyList()
}
