package unnamed

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class ImageEditorViewModel(
    val layers: LayerStore,
    val bitmapCache: AdjustLutRepository,
    val colorSpace: ColorSpaceProvider,
    val restyleRepository: RestyleRepository,
    val analytics2: ColorSpaceProvider,
    val imageRepository: RestyleRepository,
    val analyticsLogger: AdjustLutRepository,
    val defaultDispatcher: ColorSpaceProvider,
    val exposureState: LayerStore,
    val adjustRepositoryRef: AdjustLutRepository,
    val imageUseCase: ImageEditorUseCase,
    val editRepository: EditRepository,
    val maskRepository: MaskRepository,
    val historyRepository: HistoryRepository,
    val crashLogger: CrashLogger,
    val exportRepository: ExportRepository,
    val resizeRepository: ResizeRepository,
    val skinEnhancerRepository: SkinEnhancerRepository,
    val dispatcherProvider: DispatcherProvider,
    val fileStore: FileStore,
    val billingManager: BillingManager,
    val analyticsTracker3: AnalyticsTracker3,
    val assetLoader: AssetLoader,
    val userQuotaUseCase: UserQuotaUseCase,
    val unlimitedRepository: UnlimitedRepository,
    val alphaMask: ColorSpaceProvider,
    val exportOptions: ExportOptions,
    val analyticsTracker: AnalyticsTracker,
    val aiGenerator: AiGenerator,
    val analyticsRepository: AnalyticsRepository,
    val authProvider: AuthProvider,
    val filterRepository: FilterRepository,
    val cache: ImageCache,
    val featureFlags: FeatureFlagsHolder,
    val adjustLutRepositoryRef2: AdjustLutRepository,
    val callbacks: RestyleRepository,
    val brushEngine: BrushEngine,
    val actionRegistry: ActionRegistry,
    val authTokens: AuthTokens,
    val historyStore: HistoryStore,
    val crashReporter: CrashReporter,
    val billingGateway: BillingGateway,
    val maskStore: MaskStore,
    val unlimitedModeUseCase: UnlimitedModeUseCase,
    val cropTool: CropTool,
    val analytics: AnalyticsHolder,
    val accountStore: AccountStore,
    val adjustRepository: AdjustRepository,
    val analyticsTracker2: AnalyticsTracker2,
    val authGateway: AuthGateway,
    val eventTracker: EventTracker,
    val blendMode: BlendMode,
    val ioDispatcher: IoDispatcher
) : BaseViewModel() {
    var cameraState: OverlayController? = null
    var session: EditorSession? = null
    var adjustsSeeded: Boolean = false
    var previewBitmap: Bitmap? = null
    var cacheKey: String? = null
    var adjustLutsRequested: Boolean = false
    var hasChanges: Boolean = false
    var isFetchingStyles: Boolean = false
    var isStyleBusy: Boolean = false
    var isSkinBusy: Boolean = false
    var isRelightBusy: Boolean = false
    var isUpscaleBusy: Boolean = false
    var isExportBusy: Boolean = false
    var grainStep: Int = 0
    var currentId: String? = null
    var activeToolName: String? = null
    var currentWorkflow: String? = null
    var styleFromModel: String? = null
    var autoSaveJob: Job? = null
    var cameraShotJob: Job? = null
    var resizeJob: Job? = null
    var adjustJob: Job? = null
    var retouchJob: Job? = null
    var backgroundJob: Job? = null
    var sourceJob: Job? = null
    var editStateJob: Job? = null
    var saveJob: Job? = null
    var unlimitedModeJob: Job? = null
    var relightJob: Job? = null
    var upscaleJob: Job? = null
    var exportJob: Job? = null
    var retryCount: Int = 0
    var isReady: Boolean = false
    var sourceBitmap: Bitmap? = null
    var sourceKey: String? = null

    val lruCache = LruMap(16, 0.75f, true)
    val defaultsHolder = LazyValue(LambdaGroup(26.toByte()))
    val uploadTracker = RequestTracker()
    val generationTracker = RequestTracker()
    val enginePollJobs = LinkedHashMap<Int, Job>()
    val uiState = MutableStateFlow(ImageEditorState())
    // Read-only view of uiState for observers; all updates go through uiState.
    val stateFlowHolder: StateFlow<ImageEditorState> = uiState.asStateFlow()
    var styleOptions: List<PresetOption> = emptyList()
    var adjustSettings: List<EditModel> = emptyList()
    var restyleModels: List<EditModel> = emptyList()
    var skinModels: List<EditModel> = emptyList()
    var fetchedStyles: List<EditModel> = emptyList()
    var relightModels: List<EditModel> = emptyList()
    var upscaleModels: List<EditModel> = emptyList()
    var availableEngines: List<PresetOption> = emptyList()
    var colorOptions: List<PresetOption> = emptyList()
    var fetchedPresets: List<PresetOption> = emptyList()
    var effects: List<PresetOption> = emptyList()
    var hasChanges2: Boolean = true
    val activeJobs = AtomicInteger(0)
    val pendingRequests = ArrayList<Any>()

    init {
        // Separate launches so observeUpdates starts without waiting for loadInitialData to
        // finish.
        viewModelScope.launch { loadInitialData() }
        viewModelScope.launch { observeUpdates() }
    }

    fun loadRelightConfig() {
        // Skips the fetch once a config is stored; calls made while a fetch is still running pass
        // this check.
        if (uiState.value.relightConfig != null) {
            return
        }
        viewModelScope.launch {
            val result = assetLoader.fetchRelightConfig()
            // A failure leaves the state untouched, so a later call fetches again.
            if (result is Outcome.Success) {
                val config = result.value
                // A success with no config marks relight unavailable; relightConfig stays null, so
                // the guard above lets a later call try again.
                if (config == null) {
                    uiState.update { it.copy(relightUnavailable = true) }
                } else {
                    uiState.update {
                        it.copy(
                            relightConfig = config,
                            relightUnavailable = false,
                            relightSelectedId = it.relightSelectedId ?: config.defaultId
                        )
                    }
                }
            }
        }
    }

    fun selectBookmark(index: Int) {
        // An index outside bookmarks, including a negative one, leaves the state unchanged.
        uiState.update { state ->
            if (index >= 0 && index < state.bookmarks.size) {
                state.copy(selectedBookmarkIndex = index)
            } else {
                state
            }
        }
    }

    suspend fun fetchStyles() {
        // isFetchingStyles is cleared on both outcomes; on failure fetchedStyles keeps its
        // previous list.
        when (val result = adjustRepositoryRef.repository.fetchStyles()) {
            is Outcome.Success -> {
                fetchedStyles = result.value
                isFetchingStyles = false
            }

            is Outcome.Failure -> {
                isFetchingStyles = false
            }
        }
    }

    fun selectPage(index: Int) {
        // Same bounds rule as selectBookmark, checked against pages.
        uiState.update { state ->
            if (index >= 0 && index < state.pages.size) {
                state.copy(selectedPageIndex = index)
            } else {
                state
            }
        }
    }

    companion object {
        val defaultKey = PresetSource.DEFAULTS
        val presetSources = defaultKey + PresetSource.LUT
        val presetCategories = listOf("presets", "optimised", "imagination")
        val engineCategories = listOf("engine")

        fun logBitmapDimensions(bitmap: Bitmap) {
            bitmap.width
            bitmap.height
            Timber.i("Pixora Debug")
            bitmap.width
            bitmap.height
        }

        fun preferredText(item: ClickData): String? {
            // A blank custom name falls back to the default name; the result is null when both are
            // null or blank.
            val customName = item.customName
            if (!customName.isNullOrBlank()) {
                return customName
            }
            val defaultName = item.defaultName
            return if (!defaultName.isNullOrBlank()) defaultName else null
        }

        /**
         * Resets style to the first group and item with no style applied and default strength.
         */
        fun withDefaultStyle(state: ImageEditorState): ImageEditorState {
            return state.copy(
                styleGroupIndex = 0,
                styleItemIndex = 0,
                styleId = null,
                stylePreview = null,
                styleKind = StyleKind.NONE,
                styleStrength = AdjustmentRange.DEFAULT
            )
        }

        fun withPresetStyle(state: ImageEditorState): ImageEditorState =
            state.copy(
                type = RequestType.STYLE,
                applyTo = null,
                level = null
            )

        fun withFlexibleSkin(state: ImageEditorState): ImageEditorState =
            state.copy(
                skinMode = SkinMode.FLEXIBLE,
                tool = EditorTool.ENHANCE_SKIN,
                enhanceValue = 75,
                enhanceOffset = 0,
                enhanceLevel = 2
            )

        fun withCreativeStyle(state: ImageEditorState): ImageEditorState =
            state.copy(
                generationMode = GenerationMode.CREATIVE,
                generationPrompt = null,
                generationParams = emptyMap()
            )

        // Replaces a scale the current engine does not support with the last supported one.
        fun filterScaleParams(
            state: ImageEditorState,
            config: UpscaleConfig,
            params: Map<String, String>
        ): Map<String, String> {
            // Without an options-type scale spec there is nothing to check against, so params pass
            // through untouched.
            val scaleSpec = config.params["scale"] as? ParamSpec.Options ?: return params
            val allowed = PresetTables.scalesFor(state.upscaleEngine, state.upscaleMode, scaleSpec.values)
            val current = params["scale"]
            // Params stay as given when the engine allows no scales or no scale was requested.
            if (allowed.isNotEmpty() && current != null && !allowed.contains(current)) {
                return params + ("scale" to allowed.last())
            }
            return params
        }

        fun resolutionLabel(state: ImageEditorState, option: PresetOption): String? {
            val size = OutputSizes.resolve(state.imageWidth, state.imageHeight, option).size
            val labels = option.resolutions
            if (labels.isEmpty()) {
                return null
            }
            // Longest output side in units of 1024 px; a 3000x2000 output gives 2.93, so between
            // "2K" and "4K" the "4K" label is chosen.
            val target = maxOf(size.width, size.height) / 1024.0f
            val candidates = ArrayList<Pair<String, Float>>()
            for (label in labels) {
                val lower = label.lowercase(Locale.ROOT)
                // Only labels ending in "k" or "K" with a numeric prefix count, so "4K" parses to
                // 4.0 while a label such as "HD" is skipped.
                val kilo = if (lower.endsWith("k")) lower.dropLast(1).toFloatOrNull() else null
                if (kilo != null) {
                    candidates.add(label to kilo)
                }
            }
            // Smallest resolution that covers the output size, else the largest one, else the first label.
            val sorted = candidates.sortedBy { it.second }
            val match = sorted.firstOrNull { it.second >= target }
            if (match != null) {
                return match.first
            }
            val largest = sorted.lastOrNull()
            if (largest != null) {
                return largest.first
            }
            // Reached only when no label parses as a size; labels is non-empty here because of the
            // early return above.
            return labels.first()
        }

        fun startPolling(viewModel: ImageEditorViewModel, result: ImageResult, ids: List<String>) {
            viewModel.pollTasks(result, ids, 3000L, 40)
        }

        fun newQueuedTask(id: String, mode: ImageEditorMode): EditVersion =
            EditVersion(id = id, status = VersionStatus.QUEUED, mode = mode)

        fun toQueuedTasks(ids: ArrayList<String>, mode: ImageEditorMode): ArrayList<EditVersion> {
            // Sized to ids so the list never grows; each id becomes one queued version in the same
            // order.
            val tasks = ArrayList<EditVersion>(ids.size)
            for (id in ids) {
                tasks.add(newQueuedTask(id, mode))
            }
            return tasks
        }
    }
}
