package unnamed

import android.net.Uri
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.features.lora.presentation.model.LoraView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * ViewModel for the video generator screen. Screen state lives in one immutable UiState snapshot,
 * and the remaining fields below are working state that collectors never observe.
 */
class VideoGeneratorViewModel(
    private val unlimitedStatusSource: UnlimitedStatusSource,
    private val countryHolder: CountryHolder,
    private val digitalIo: DigitalIo,
    private val imageBridge: ImageBridge,
    private val featureFlags: FeatureFlags,
    private val fetchRepository: FetchRepository,
    private val resourceHolder: ResourceHolder,
    private val eventNavigator: EventNavigator,
    private val dimensionsProvider: DimensionsProvider,
    private val imageService: ImageService,
    private val balanceStateHolder: DataSource,
    private val mediaInputRepository: MediaInputRepository,
    private val creditCost: CreditCostCalculator,
    private val creditHtmlFormatter: CreditHtmlFormatter,
    private val bannedFromUnlimitedChecker: BannedFromUnlimitedChecker,
    private val sceneRepository: SceneRepository,
    private val regionChecker: RegionChecker,
    private val stringResourceHolder: ResourceHolder,
    private val appContextHolder: AppContextHolder,
    private val accountEventBus: AccountEventBus,
    private val feedRepository: DataSource,
    private val androidResources: AndroidResources,
    private val navFacade: NavigationFacade,
    private val loraLibrary: LoraLibrary,
    private val criteriaProvider: CriteriaProvider,
    private val fatigueStateHolder: FatigueStateHolder,
    private val mediaInputChecker: MediaInputChecker,
    private val optionsFilter: OptionsFilter,
    private val paywallConfigReader: PaywallConfigReader,
    private val timelineLayout: TimelineLayout,
    private val sceneComposer: SceneComposer,
    private val transcriptionService: TranscriptionService,
    private val modelRegistry: ModelRegistry,
) : BaseViewModel() {
    // Only this class writes the state. Change it by emitting a copy of UiState, because mutating
    // lists inside the snapshot would not notify collectors.
    private val _uiState = MutableStateFlow(UiState())
    // These flags sit outside UiState, so changing them never emits to collectors.
    private var isBusy = false
    private var audioOk = true
    private var audioCheckDone = false
    // This is a read-only view of _uiState. StateFlow skips a value equal to the current one, and
    // data class equality compares every field, so emitting an identical copy notifies no one.
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()
    private val _promptNotice = MutableStateFlow<String?>(null)

    var pendingPickerSlot: String? = null
    private var imageMetadataList = mutableListOf<VideoRefedRow>()
    // Reading this before it is assigned throws UninitializedPropertyAccessException.
    lateinit var countries: List<Author>
    private var pendingVideoGenerated: GenerationState? = null
    private var lastVideoGenerated: GenerationState? = null
    private var savedDurationCache: Int? = null
    private var creditsChecked = false
    // UiState keeps its own startFrameUri and endFrameUri. Assigning these fields does not update
    // it, so the screen sees a change only when a new UiState copy is emitted too.
    var startFrameUri: Uri? = null
    var endFrameUri: Uri? = null
    var firstPreviewUri: Uri? = null
    var endFrameCache: Uri? = null
    // This starts empty, so a lookup made before it is assigned finds nothing.
    private var availableModels: List<CatalogItem> = emptyList()

    // Each property has a default, so UiState() is the initial screen state.
    data class UiState(
        val title: String = "",
        val showSkeleton: Boolean? = null,
        val data: List<DelegateAdapterItem> = emptyList(),
        val generationButtonStatusView: GenerationButtonStatusView? = null,
        val isGeneratingVideo: Boolean = false,
        val generationLimit: ErrorType? = null,
        val goPremium: Boolean = false,
        val goUpgrade: Boolean = false,
        val creditsCost: String? = null,
        val clipsGenerated: List<String> = emptyList(),
        val error: String? = null,
        val videoTrimNotice: String? = null,
        val startFrameRatioNotice: String? = null,
        val navigateToVideoGenerated: GenerationState? = null,
        val simulationMessage: String? = null,
        val vendorCapacityWarning: String? = null,

        val prompt: String? = null,
        val promptCursorPosition: Int? = null,
        val animatePrompt: Boolean = false,
        val referenceImages: List<DelegateAdapterItem> = emptyList(),
        val startFrameUri: Uri? = null,
        val endFrameUri: Uri? = null,
        val frameMentionLabels: List<String> = emptyList(),
        val modelDisplayName: String = "",
        val resumeOptions: List<ResumeOption> = emptyList(),
        val showPromptLoading: Boolean = false,

        // Frame cards
        val showFrameCards: Boolean = false,
        val showStartFrameCard: Boolean = false,
        val showEndFrameCard: Boolean = false,
        val sourceVideoCard: SourceVideoCardView? = null,

        val promptPlaceholder: String? = null,
        val chatBoxLoading: Boolean = false,
        val showAddReferenceBtn: Boolean = false,
        val inspirationList: List<DelegateAdapterItem> = emptyList(),
        val allowImageReference: Boolean = false,
        val allowVideoReference: Boolean = false,
        val allowAudioReference: Boolean = false,
        val allowCharacterReference: Boolean = false,
        val allowProductReference: Boolean = false,
        val allowCameraMotionReference: Boolean = false,
        val characterLoraViews: List<LoraView> = emptyList(),
        val productLoraViews: List<LoraView> = emptyList(),
        val isStartFrameRequired: Boolean = false,

        // Template
        val appliedTemplate: MediaItem2? = null,
        val showTemplateSelector: Boolean = false,

        // Template options
        val promptOptionSelections: Map<Int, PromptOptionSelection> = emptyMap(),
        val templateOptionSpans: List<TemplateOptionSpan> = emptyList(),

        // Premium & error
        val isPremiumLocked: Boolean = false,
        val errorBottomSheet: ErrorInfo2? = null,
        val userBanned: AnalysisResult.UserBanned? = null,
        val unlimitedAvailable: Boolean = false,
        val unlimitedModeEnabled: Boolean = false,

        val shotChips: List<DelegateAdapterItem> = emptyList(),
        val showShotsBar: Boolean = false,
        val showPromptModeSelector: Boolean = false,
        val promptMode: PromptMode = PromptMode.MANUAL,
        val activeShotControls: PromptRefState? = null,
        val shotPromptPlaceholder: String? = null,
        val shotMaxPromptLength: Int? = null,
    )

    // Duration is in milliseconds.
    data class SourceVideoInfo(
        val durationMs: Long,
        val width: Int,
        val height: Int,
    )

    // trim is nullable, so every reader must handle the case with no trim range.
    private data class VideoRefSource(
        val originalUri: Uri,
        val durationMs: Long,
        val trim: TrimRange?,
    )
}
