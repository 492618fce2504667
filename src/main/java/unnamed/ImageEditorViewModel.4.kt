package unnamed

import android.graphics.Bitmap
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * View model of the image editor: turns each [EditorAction] into a new [EditState]
 * or into a call to the matching editor operation.
 */
class ImageEditorViewModel(
    private val dispatcherProvider: DispatcherProvider,
    private val imageRepository: ImageRepository,
    private val blendMode: BlendModeHolder,
    private val ioDispatcherProvider: DispatcherProvider,
    private val actionRegistry: ActionRegistry,
    private val adjustmentStore: AdjustmentStore,
    private val adjustRepository: FolderService,
    private val unlimitedModeUseCase: UnlimitedModeUseCase,
    private val assetLoader: AssetLoader,
    private val brushEngine: CostRequestRepository,
    private val callbacks: ImageRepository,
    private val eventTracker: ApiSession,
    private val analytics: ProfileRepository,
    private val maskStore: ResourceProvider,
    private val analyticsRepository: AnalyticsRepository,
    private val billingManager: BillingManager,
    private val accountStore: MessageSource,
    private val billingGateway: FeatureFlags,
    private val analyticsTracker2: AnalyticsTracker2,
    private val analyticsTracker3: AnalyticsTracker3,
    private val analyticsLogger: AnalyticsLogger,
    private val historyStore: BannedFromUnlimitedChecker,
    private val authGateway: ImageAnalyzer,
    private val crashReporter: CharacterRepository,
    private val exposureState: ExposureState,
    private val authTokens: UnlimitedStatusSource,
    private val defaultDispatcher: ConfigHolder,
    private val analytics2: AnalyticsConfigHolder,
    private val clipboardState: ClipboardState,
    private val bitmapRegistry: LinkedHashMap<String, Bitmap>,
    private val pendingRequests: ArrayList<EditModel>,
) : BaseViewModel() {

    // Only this class writes the state, and it always writes through update. update retries on a
    // concurrent change, so the lambdas passed to it may run more than once and must stay free of
    // side effects.
    private val _uiState = MutableStateFlow(EditState())
    // Read-only view for the screen; it cannot cast back and write.
    val uiState: StateFlow<EditState> = _uiState.asStateFlow()

    // Readable from outside but only assigned inside the view model; null until an image source
    // has set it.
    var currentId: String? = null
        private set
    // Starts as an empty string, not null, so readers never need a null check.
    private var currentSqid: String = ""
    private var activeToolName: String? = null
    private var previewBitmap: Bitmap? = null

    private var editSession: EditSession? = null
    private var activeJob: Folder? = null
    private var isRestoring = false
    private var isApplying = false

    private var maskJob: Job? = null
    private var uploadJob: Job? = null
    private var analysisJob: Job? = null
    private var generationJob: Job? = null

    // All catalog lists start empty, so an unloaded catalog reads as no items rather than null.
    private var availablePresets: List<FilterPreset> = emptyList()
    private var styleOptions: List<FilterPreset> = emptyList()
    private var availableEngines: List<FilterPreset> = emptyList()
    private var presetItems: List<CatalogItem> = emptyList()
    private var optimisedItems: List<CatalogItem> = emptyList()
    private var imaginationItems: List<CatalogItem> = emptyList()
    private var engineItems: List<CatalogItem> = emptyList()
    private var recentItems: List<CatalogItem> = emptyList()
    private var favoriteItems: List<CatalogItem> = emptyList()

    companion object {
        // Every PresetSource, in declaration order.
        val allPresetSources = PresetSource.entries
        // The same list minus PresetSource.LUT. With sources A, LUT and B it is A and B, still in
        // order.
        val nonLutSources = allPresetSources - PresetSource.LUT
        // Category keys for the preset catalog; engineCategories below holds the single engine
        // key.
        val presetCategories = listOf("presets", "optimised", "imagination")
        val engineCategories = listOf("engine")
    }

    // With an expression body and no else branch, this when must cover every EditorAction, so
    // adding an action without a branch here stops the build.
    fun onAction(action: EditorAction) =
        when (action) {
            is EditorAction.UiReady -> {
                setImageSource(
                    imageUrl = action.imageUrl,
                    originalImageUrl = action.originalImageUrl,
                    creationId = action.creationId,
                    creationSqid = action.creationSqid,
                    family = action.family,
                    initialTool = action.initialTool,
                )
            }

            // Coming back to the screen resyncs from the editor instead of trusting the state kept
            // while paused.
            EditorAction.ScreenResumed -> syncEditorState()

            is EditorAction.ToolSelected -> selectTool(action.tool)
            EditorAction.CloseTool -> closeTool()

            EditorAction.ExpandMenu -> _uiState.update {
                it.copy(isMenuExpanded = true)
            }

            EditorAction.CollapseMenu -> _uiState.update {
                it.copy(isMenuExpanded = false)
            }

            is EditorAction.PromptChanged -> _uiState.update {
                // The prompt text is stored as given, with no trimming or length check at this
                // point.
                it.copy(prompt = action.text)
            }

            is EditorAction.ReferenceAdded -> toggleFilter(action.reference)
            is EditorAction.ReferenceRemoved -> removeLayer(action.referenceId)
            is EditorAction.SetPromptExpanded -> _uiState.update {
                it.copy(isPromptExpanded = action.expanded)
            }

            is EditorAction.SetToolBoxCollapsed -> setLoadingState(action.collapsed)
            EditorAction.ToggleSettingsMenu -> toggleSettingsMenu()

            EditorAction.DismissSettingsMenu -> _uiState.update {
                it.copy(showSettingsMenu = false)
            }

            EditorAction.ToggleUnlimitedMode -> toggleUnlimitedMode()

            // Increase and decrease step the same offset by one in opposite directions.
            EditorAction.IncreaseNumImages -> offsetPosition(1)

            EditorAction.DecreaseNumImages -> offsetPosition(-1)

            is EditorAction.ModelPicked -> selectItem(action.slug)
            is EditorAction.ResolutionPicked -> selectOption(action.resolution)
            is EditorAction.PageSelected -> setSelectedIndex(action.index)
            // A state that needs the paywall shows it instead of running the tool.
            EditorAction.ApplyEdit -> if (!_uiState.value.isValid()) applyEdit() else _uiState.update {
                it.copy(showPaywall = true)
            }

            is EditorAction.CanvasTapped -> onCanvasTapped(action.normalizedX, action.normalizedY)

            is EditorAction.RetouchModeChanged -> _uiState.update {
                it.copy(retouchMode = action.mode)
            }

            // This sets only the showPaywall flag and leaves the tool state alone, so a later
            // ApplyRetouch after PaywallShown re-checks isValid() on whatever state exists then.
            EditorAction.ApplyRetouch -> if (!_uiState.value.isValid()) applyRetouch() else _uiState.update {
                it.copy(showPaywall = true)
            }

            EditorAction.ToggleClickableAreas -> applyPendingAction()

            EditorAction.RetryAnalysis -> restartSelectionJob()

            is EditorAction.ResizeWorkAreaMeasured -> setImageSize(action.width, action.height)
            is EditorAction.ResizeAspectRatioSelected -> updateCropFrame(action.ratio)
            is EditorAction.ResizeArtboardChanged -> _uiState.update {
                it.copy(resizeArtboard = action.artboard)
            }

            is EditorAction.ResizeSelectionChanged -> _uiState.update {
                it.copy(resizeSelection = action.selection)
            }

            is EditorAction.ResizePhotoRectChanged -> _uiState.update {
                it.copy(resizePhotoRect = action.rect)
            }

            EditorAction.ApplyResize -> if (!_uiState.value.isValid()) applyExpand() else _uiState.update {
                it.copy(showPaywall = true)
            }

            is EditorAction.AdjustControlChanged -> setAdjustmentValue(action.change)
            is EditorAction.BackgroundModeChanged -> _uiState.update {
                it.copy(backgroundMode = action.mode)
            }

            is EditorAction.BackgroundImageAdded -> _uiState.update {
                it.copy(backgroundImage = action.image)
            }

            EditorAction.BackgroundImageRemoved -> _uiState.update {
                // Setting null is how the background image is cleared; BackgroundImageAdded sets
                // it again.
                it.copy(backgroundImage = null)
            }

            is EditorAction.ColorFillModeChanged -> _uiState.update {
                it.copy(colorFillMode = action.mode)
            }

            is EditorAction.ColorFillSelected -> setBlendingMode(action.fill)

            is EditorAction.AdjustSettingChanged -> _uiState.update {
                // Only the one parameter in the action changes; the other adjust settings carry
                // over from the current state.
                it.copy(
                    adjustSettingsState = it.adjustSettingsState.withSetting(
                        action.param,
                        action.value
                    )
                )
            }

            EditorAction.ResetAdjust -> _uiState.update {
                // Replaces every adjust setting at once with the default, unlike
                // AdjustSettingChanged, which changes one parameter.
                it.copy(adjustSettingsState = ToneCurveEdit.DEFAULT)
            }

            EditorAction.SaveAdjust -> if (!_uiState.value.isValid()) applyPendingAdjustments() else _uiState.update {
                it.copy(showPaywall = true)
            }

            EditorAction.OpenLutSelector -> reset()
            EditorAction.CloseLutSelector -> closeLutSelector()

            is EditorAction.LutSelected -> _uiState.update {
                it.copy(selectedLut = action.lut)
            }

            is EditorAction.LutStrengthChanged -> setLutStrength(action.strength)
            is EditorAction.LutCategorySelected -> selectLutCategory(action.category)
            EditorAction.ApplyRestyle -> if (!_uiState.value.isValid()) applyRestyle() else _uiState.update {
                it.copy(showPaywall = true)
            }

            is EditorAction.RestyleStyleSelected -> _uiState.update {
                it.copy(restyleStyle = action.style)
            }

            is EditorAction.RestylePaletteSelected -> _uiState.update {
                it.copy(restylePalette = action.palette)
            }

            is EditorAction.SkinEnhancerSettingChanged -> updateProgress(
                action.param,
                action.value
            )

            EditorAction.ApplySkinEnhancer -> if (!_uiState.value.isValid()) applySkinEnhancer() else _uiState.update {
                it.copy(showPaywall = true)
            }

            is EditorAction.RelightLightChanged -> applyAdjustment(action.param, action.value)
            EditorAction.AddRelightLight -> padCurveStops()
            is EditorAction.SelectRelightLight -> selectBookmark(action.index)
            EditorAction.DeleteSelectedRelightLight -> removeCurrentPage()
            EditorAction.ApplyRelight -> if (!_uiState.value.isValid()) applyRelight() else _uiState.update {
                it.copy(showPaywall = true)
            }

            is EditorAction.CameraAngleChanged -> setPaddingForEdge(action.param, action.value)
            is EditorAction.RelightLightMoved -> setLayerPosition(action.index, action.azimuth, action.elevation)
            is EditorAction.RelightPositionSelected -> applyLayerTransform(action.position)
            EditorAction.AddCameraShot -> padLayers()
            is EditorAction.SelectCameraShot -> selectPage(action.index)
            EditorAction.DeleteSelectedCameraShot -> removeSelectedLayer()
            is EditorAction.RelightColorSelected -> setLayerColor(action.hexColor)
            // The colour picker's visibility lives in the state, so it survives recollection until
            // CloseRelightColorPicker clears it.
            EditorAction.OpenRelightColorPicker -> _uiState.update {
                it.copy(showRelightColorPicker = true)
            }

            EditorAction.CloseRelightColorPicker -> _uiState.update {
                it.copy(showRelightColorPicker = false)
            }

            EditorAction.ApplyChangeCamera -> if (!_uiState.value.isValid()) applyChangeCamera() else _uiState.update {
                it.copy(showPaywall = true)
            }

            is EditorAction.UpscaleTabChanged -> setCreationMode(action.tab)
            is EditorAction.UpscaleInputChanged -> setParameter(action.field, action.value)
            EditorAction.ApplyUpscale -> if (!_uiState.value.isValid()) applyUpscale() else _uiState.update {
                it.copy(showPaywall = true)
            }

            is EditorAction.AdjustSectionSelected -> setFilterType(action.section)
            is EditorAction.AdjustColorChanged -> setColorValue(action.channel, action.value)
            is EditorAction.AdjustFlipToggled -> updateAdjustSettings { it.withFlip(action.enabled) }
            is EditorAction.AdjustTintColorSelected -> updateAdjustSettings { it.withTintColor(action.color) }
            is EditorAction.AdjustBlendModeSelected -> updateAdjustSettings { it.withBlendMode(action.mode) }
            is EditorAction.AdjustRotationChanged -> updateAdjustSettings { it.withRotation(action.degrees) }

            EditorAction.DiscardBackground -> resetEditState()
            // Dismissing only hides the confirmation; DiscardBackground is what resets the edit
            // state.
            EditorAction.DismissDiscardConfirm -> _uiState.update {
                it.copy(showDiscardConfirm = false)
            }

            is EditorAction.SkinEnhancerVersionChanged -> setSkinEnhancerVersion(action.version)
            EditorAction.SaveBackground -> saveBackground()
            EditorAction.ApplyBackground -> if (!_uiState.value.isValid()) startRemoveBackground() else _uiState.update {
                it.copy(showPaywall = true)
            }

            is EditorAction.FolderSelected -> {
                // Only a private field changes here and _uiState gets no new value, so no
                // collector sees this selection.
                activeJob = action.folder
            }

            // Paywall, error, banned and forbidden-prompt flags are one-shot: the screen reports
            // them as shown and they are cleared here. Otherwise a StateFlow collector would get
            // the last value again on resubscribe and show them twice.
            EditorAction.PaywallShown -> _uiState.update {
                it.copy(showPaywall = false)
            }

            EditorAction.ErrorSheetShown -> _uiState.update {
                it.copy(errorSheetEvent = null)
            }

            EditorAction.UserBannedShown -> _uiState.update {
                it.copy(userBannedEvent = null)
            }

            EditorAction.ForbiddenPromptShown -> _uiState.update {
                it.copy(forbiddenPromptEvent = null)
            }
        }
}
