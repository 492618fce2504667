/*
 * Runs an image editor screen from one view model. The screen sends EditorAction values to
 * onAction, which either writes one field of the UiState held in uiState or calls the method that
 * owns that tool's rule. Applying a tool first snapshots the state and appends queued placeholder
 * versions with "gen-N" ids. It then resets that tool's options and launches the request, whose
 * result fills the placeholders through applyEditResult, pollTasks and followCreation, or marks
 * them failed through handleFailure. Tool source bitmaps are loaded when a tool opens and dropped
 * when another tool is chosen; most replaced bitmaps pass through recycleLater, a 500 ms debounced
 * queue that drainRecycleQueue empties once activeJobs reaches zero. Model lists and configs load
 * lazily, each behind an in-flight flag and an is-it-empty check, and state writes use update or
 * compareAndSet loops so concurrent coroutines keep each other's changes.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package unnamed

import com.daltarel.freepik.features.upscaler.framework.remote.UpscalerAPIDataSource

import android.graphics.Bitmap
import androidx.core.math.MathUtils
import androidx.lifecycle.viewModelScope
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException
import timber.log.Timber
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import androidx.lifecycle.ViewModel
import java.io.Serializable
import java.util.Objects
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.firstOrNull
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata
import android.graphics.BitmapFactory
import kotlinx.coroutines.ensureActive

/**
 * View model of the image editor: turns each [EditorAction] into a new [EditState]
 * or into a call to the matching editor operation.
 */
class ImageEditorViewModel(
    // The editor's data layer (ImageEditorRepositoryImpl over the AI models catalogue): the tool
    // model lists, the relight / change-camera configs and the adjust LUTs. The restored
    // constructor named one R8 holder per load call here (LayerStore, AdjustLutRepository,
    // RestyleRepository, ConfigHolder x2, ImageRepository, AssetLoader x2, LutRepository).
    val editorRepository: ImageEditorRepository,
    val exposureState: ExposureState,
    val aiGenerator: AiGenerator,
    val authProvider: AuthProvider,
    // Saves images rendered on the device (adjust, background) as creations.
    val filterRepository: EditorCreationRepository,
    // The folder tree of the folder popup (sub-folders of a folder).
    val adjustRepository: FoldersApi,
    // Remote images as bitmaps (Glide); see fetchBitmap.
    val bitmapRepository: BitmapRepository,
    // The upscaler's presets (GET upscale presets).
    val upscalerSource: UpscalerAPIDataSource,
    // The restyle tool's colour palettes (GET palettes).
    val paletteRepository: ColorPaletteRepository,
    // The editor's step tracker (the same "tool_used" recording as aiGenerator); EventTracker is
    // declared nowhere and its calls take the editor's ProgressStep.
    val eventTracker: AiGenerator,
    // Whether the member may use the editor's premium features (checkItem, loadInitialData).
    val blendMode: PremiumStatusChecker,
    val ioDispatcher: CoroutineDispatcher,
    val imageInfoRepository: ImageInfoRepository,
    val filterLutFetchCaller: UserPreferencesSource,
    val filterLutGenerator: FilterLutGenerator,
    val filterFileStore: FilterFileStore,
    // The preview-bitmap lock (loadScaledBitmap).
    val clipboardState: Mutex,
    val changeCameraUseCase: ChangeCameraUseCase,
    val imageEditorUseCase: EditImageUseCase,
    val relightUseCase: RelightUseCase,
    val retouchUseCase: RetouchImageUseCase,
    val restyleUseCase: RestyleImageUseCase,
    val expandUseCase: ExpandImageUseCase,
    private val enhanceSkin: SkinEnhancerUseCase,
    private val removeBackground: RemoveBackgroundUseCase,
    // The background tool's cut-out (remove-background).
    private val bgRemover: BgRemoverRepository,
    private val upscaleImage: UpscaleUseCase,
    private val featureTracker: FeatureTracker,
    val editHistory: EditHistory,
    val events: EventEmitter,
    val unlimitedMode: UnlimitedModeUseCase,
    // The tool limits of the main service (GET limits), read by ToolLimitsFetcher.
    val toolLimitRepository: TrainingRepository,
    // The retouch tool's objects in the preview (POST shapes).
    val segmentationService: SegmentationService,
) : BaseViewModel() {

    // The workspace's folder tree (the folder popup of the screen), loaded by importImages.
    var activeToolState: FolderTreeNode? = null

    var session: EditSession? = null

    var adjustsSeeded: Boolean = false

    // The retouch tool's working bitmap. loadPreview, loadPreviewData and loadScaledBitmap set it,
    // and applyRetouch sends it as the seed image. resetBitmapsForTool queues it for recycling and
    // nulls it when any tool other than retouch is chosen. onCleared recycles it directly when no
    // job is counted as active.
    @JvmField
    var previewBitmap: Bitmap? = null

    // Id of the version whose bitmap loadScaledBitmap cached in previewBitmap. It is cleared
    // together with that bitmap, so a mismatch or null forces a fresh download and rescale on the
    // next call.
    var cacheKey: String? = null

    // In-flight guard of loadAdjustLuts. It is raised when the request starts and lowered on both
    // outcomes, so a failed load can be retried by the next call.
    var adjustLutsRequested: Boolean = false

    // Guard of loadTemplatesIfNeeded, raised when the template request starts. Together with a
    // non-empty alphaMap, it stops further template requests from being started.
    var hasChanges: Boolean = false

    // fetchStyles lowers this flag whichever way its request ends.
    var isFetchingStyles: Boolean = false

    var isStyleBusy: Boolean = false

    var isSkinBusy: Boolean = false

    var isRelightBusy: Boolean = false

    var isUpscaleBusy: Boolean = false

    var isExportBusy: Boolean = false

    // Counter behind adjustGrainSeed. setAdjustmentValue pre-increments it only when grain goes
    // from zero to a non-zero value, so each fresh grain gets a new seed: the first time gives 1,
    // the next time grain is turned on again gives 2. Moving an already non-zero grain slider
    // keeps the seed.
    var grainStep: Int = 0

    var currentId: String? = null

    var activeToolName: String? = null

    var currentWorkflow: String? = null

    var styleFromModel: String? = null

    var autoSaveJob: Job? = null

    var cameraShotJob: Job? = null

    var resizeJob: Job? = null

    // The adjust tool's source load (applyCurrentPrompt). onAction cancels the old one before
    // launching a new one, and resetBitmapsForTool cancels it when a tool other than adjust is
    // chosen.
    var adjustJob: Job? = null

    var retouchJob: Job? = null

    // The background tool's source and cut-out load (loadScaledBackground). It is replaced each
    // time the background tool opens for a new version, and cancelled when another tool is chosen.
    var backgroundJob: Job? = null

    // Upscale source-size load (loadSource), started through restartSourceJob and cancelled when a
    // tool other than upscale is chosen.
    var sourceJob: Job? = null

    var editStateJob: Job? = null

    var saveJob: Job? = null

    // Collector of observeFlags. setImageSource starts it only when it is not active, so repeated
    // UiReady actions do not stack collectors on this field.
    var unlimitedModeJob: Job? = null

    // The relight tool's source bitmap load (saveLayer). Each opening of relight cancels the
    // previous load before starting a new one.
    var relightJob: Job? = null

    var upscaleJob: Job? = null

    var exportJob: Job? = null

    var retryCount: Int = 0

    var isReady: Boolean = false

    // Cache of the last full-size version bitmap fetched by loadBitmap, keyed by the version id
    // held in currentPrompt. It is shared by the restyle preview, upscale source, retouch preview
    // and expand paths, so callers receive this very object and must not recycle it themselves.
    var sourceBitmap: Bitmap? = null

    var sourceKey: String? = null

    // An access-ordered map (the R8 LruMap(16, 0.75f, true) is java.util.LinkedHashMap's LRU form).
    val lruCache = LinkedHashMap<Any?, Any?>(16, 0.75f, true)

    val defaultsHolder = LazyValue { AdjustEdit.DEFAULT }

    val uploadTracker = RequestTracker()

    val generationTracker = RequestTracker()

    val enginePollJobs = LinkedHashMap<Int, Job>()

    // Holds the whole screen state. Writers go through update or compareAndSet loops; on
    // contention these rerun their lambda on the fresh value, so a lambda can run more than once
    // before its write sticks.
    val uiState = MutableStateFlow(UiState())

    // Read-only view of uiState for the screen to collect.
    val stateFlowHolder: StateFlow<UiState> = uiState.asStateFlow()

    // Edit models stored by loadStyleOptions, which runs after the retouch models arrive.
    var styleOptions: List<EditModel> = emptyList()

    var adjustSettings: List<EditModel> = emptyList()

    var restyleModels: List<EditModel> = emptyList()

    var skinModels: List<EditModel> = emptyList()

    // Edit models stored by fetchStyles after the restyle models load; a failed request keeps the
    // earlier list.
    var fetchedStyles: List<EditModel> = emptyList()

    var relightModels: List<EditModel> = emptyList()

    var upscaleModels: List<EditModel> = emptyList()

    var availableEngines: List<EditModel> = emptyList()

    var colorOptions: List<ColorPalette> = emptyList()

    // Edit models stored by loadPresets. refreshCurrentSection starts loadPresets again for the
    // prompt-edit tool while this list is empty.
    var fetchedPresets: List<EditModel> = emptyList()

    // refreshCurrentSection calls loadTemplatesIfNeeded for tools without their own branch while
    // this list is empty.
    var effects: List<EditModel> = emptyList()

    // When true, the next ScreenResumed only lowers it and skips that one refresh of templates,
    // unlimited status and camera controls.
    var hasChanges2: Boolean = false

    // Number of jobs that may still be using the editor's bitmaps.
    val activeJobs = AtomicInteger(0)

    // Bitmaps waiting to be recycled. recycleLater appends under a lock on this list, and
    // drainRecycleQueue copies and clears it under the same lock, so a bitmap queued during a
    // drain waits for the next drain instead of being lost.
    val pendingRequests = ArrayList<Bitmap>()

    // Loads the relight config once: an already loaded config returns at once. A successful answer
    // with no config marks relight unavailable. A config keeps any resolution the user already
    // chose and otherwise uses the config's own default. A Left result changes nothing, so the
    // next call asks again.
    fun loadRelightConfig() {
        if (uiState.value.relightConfig != null) {
            return
        }
        viewModelScope.launch {
            val result = editorRepository.getRelightConfig()
            if (result is Either.Right) {
                val config = result.value
                if (config == null) {
                    uiState.update { it.copy(isRelightUnavailable = true) }
                } else {
                    uiState.update {
                        it.copy(
                            relightConfig = config,
                            isRelightUnavailable = false,
                            relightResolution = it.relightResolution ?: config.resolution
                        )
                    }
                }
            }
        }
    }

    // Selects relight light index if it exists. Any index outside 0 until the light count returns
    // the same state, e.g. 3 with three lights or -1 does nothing.
    fun selectBookmark(index: Int) {
        uiState.update { state ->
            if (index >= 0 && index < state.relightLights.size) {
                state.copy(selectedRelightLight = index)
            } else {
                state
            }
        }
    }

    // Chained after the restyle models load, in the same coroutine. Success replaces
    // fetchedStyles, and failure keeps the old list.
    suspend fun fetchStyles() {
        when (val result = editorRepository.getEditModels()) {
            is Either.Right -> {
                fetchedStyles = result.value
                isFetchingStyles = false
            }

            is Either.Left -> {
                isFetchingStyles = false
            }
        }
    }

    fun selectPage(index: Int) {
        // Same bounds rule as selectBookmark, checked against the camera shots.
        uiState.update { state ->
            if (index >= 0 && index < state.cameraShots.size) {
                state.copy(selectedCameraShot = index)
            } else {
                state
            }
        }
    }

    // Shared helpers and constant lists. The with* functions are pure state transforms of UiState,
    // while the polling helpers forward to a given view model instance.
    companion object {
        val presetCategories = listOf("presets", "optimised", "imagination")
        val engineCategories = listOf("engine")
        /**
         * Writes one info log line for each bitmap loaded; the width and height reads around it do
         * not enter the message.
         */
        fun logBitmapDimensions(bitmap: Bitmap) {
            bitmap.width
            bitmap.height
            Timber.i("Pixora Debug")
            bitmap.width
            bitmap.height
        }
        /**
         * Display text for a model: its name, else its slug, else null. Blank counts as missing,
         * e.g. name " " with slug "x" gives "x", and both blank give null.
         */
        fun preferredText(item: EditModel): String? {
            val customName = item.name
            if (!customName.isNullOrBlank()) {
                return customName
            }
            val defaultName = item.slug
            return if (!defaultName.isNullOrBlank()) defaultName else null
        }
        /**
         * Resets the resize tool: no image size, no photo or frame rectangle, nothing selected and
         * the free (custom) ratio.
         */
        fun withDefaultStyle(state: UiState): UiState {
            return state.copy(
                resizeImageWidth = 0,
                resizeImageHeight = 0,
                resizePhotoRect = null,
                resizeArtboard = null,
                resizeSelection = ResizeSelection.NONE,
                resizeSelectedRatio = ResizeAspectRatio.CUSTOM
            )
        }
        /**
         * Puts restyle back into style mode with no style or palette chosen. resolveState applies
         * it when any tool other than restyle is selected, and the apply path of restyle does not
         * call it.
         */
        fun withPresetStyle(state: UiState): UiState =
            state.copy(
                restyleMode = RestyleMode.STYLE,
                selectedRestyleStyle = null,
                selectedRestylePalette = null
            )
        /**
         * Restores the skin enhancer's starting values, the same as UiState's defaults: flexible
         * version, enhance-skin optimisation, detail 75, sharpen 0 and smart grain 2.
         */
        fun withFlexibleSkin(state: UiState): UiState =
            state.copy(
                skinEnhancerVersion = SkinEnhancerVersion.FLEXIBLE,
                skinEnhancerOptimization = SkinEnhancerOptimization.ENHANCE_SKIN,
                skinEnhancerSkinDetail = 75,
                skinEnhancerSharpen = 0,
                skinEnhancerSmartGrain = 2
            )
        /**
         * Returns the upscaler to the creative tab with no mode chosen and an empty form. Before
         * the next upscale can run, selectTool or selectEditModel must pick a mode again, since
         * canApplyUpscale requires one.
         */
        fun withCreativeStyle(state: UiState): UiState =
            state.copy(
                upscaleTab = EnhanceMode.CREATIVE,
                upscaleSelectedMode = null,
                upscaleFormValues = emptyMap()
            )
        // Replaces a scale the source size does not allow with the last allowed one.
        fun filterScaleParams(
            state: UiState,
            config: UpscaleConfig,
            params: Map<String, String>
        ): Map<String, String> {
            // Only a list-type scale spec can be checked against the source size; any other
            // config, or none, returns the params unchanged.
            val scaleSpec = config.params["scale"] as? ParamSpec.ListSpec ?: return params
            // allowed is the subset of the listed scales that PresetTables accepts for the current
            // upscale source width and height.
            val allowed = PresetTables.filterSizesWithinLimit(state.upscaleSourceWidth, state.upscaleSourceHeight, scaleSpec.values)
            val current = params["scale"]
            // Example: allowed ["2x", "4x"] with current "8x" becomes "4x". A missing current
            // scale, an allowed value, or an empty allowed list leaves the map as it was.
            if (allowed.isNotEmpty() && current != null && !allowed.contains(current)) {
                return params + ("scale" to allowed.last())
            }
            return params
        }
        fun resolutionLabel(state: UiState, option: EditModel): String? {
            // The output size of the resize canvas for this option, as OutputSizes works it out.
            // Only its longer side is used below.
            val size = OutputSizes.resolve(state.resizeImageWidth, state.resizeImageHeight, option).size
            val labels = option.resolutions
            if (labels.isEmpty()) {
                return null
            }
            // The target is the longer output side in units of 1024 px; 3000x2000 gives about
            // 2.93.
            val target = maxOf(size.width, size.height) / 1024.0f
            val candidates = ArrayList<Pair<String, Float>>()
            for (label in labels) {
                val lower = label.lowercase(Locale.ROOT)
                // Only labels ending in k with a number before it take part. "4K" becomes 4.0,
                // while a label such as "HD" is skipped, though it can still be returned as the
                // first label below.
                val kilo = if (lower.endsWith("k")) lower.dropLast(1).toFloatOrNull() else null
                if (kilo != null) {
                    candidates.add(label to kilo)
                }
            }
            // Smallest resolution that covers the output size, else the largest one, else the first label.
            val sorted = candidates.sortedBy { it.second }
            // Example: labels "1k", "2k", "4k" with target 2.93 pick "4k". Target 5.0 finds no
            // match and falls to the largest, "4k". Labels with no k-value at all return the first
            // label.
            val match = sorted.firstOrNull { it.second >= target }
            if (match != null) {
                return match.first
            }
            val largest = sorted.lastOrNull()
            if (largest != null) {
                return largest.first
            }
            return labels.first()
        }
        // A tool's started creations onto its placeholders, followed every 3 s at most 40 times.
        fun refreshWithDefaults(viewModel: ImageEditorViewModel, result: ImageResult, placeholderIds: List<String>) =
            viewModel.applyEditResult(result, placeholderIds, 3000L, 40)
        /**
         * Follows the unfinished creations of result every 3 s, at most 40 reads each, without
         * first writing them onto the placeholders the way refreshWithDefaults does.
         */
        fun startPolling(viewModel: ImageEditorViewModel, result: ImageResult, ids: List<String>) {
            viewModel.pollTasks(result, ids, 3000L, 40)
        }
        /**
         * A placeholder version shown while a job runs: no image and QUEUED status. The tool is
         * looked up by handing the mode's enum name to EditJobType.fromValue as it is.
         */
        fun newQueuedTask(id: String, mode: ImageEditorMode): EditorVersion =
            EditorVersion(id = id, imageUrl = null, status = LayoutMode.QUEUED, tool = EditJobType.fromValue(mode.name))
        /**
         * One placeholder per id, kept in order. Index i of the ids therefore lines up with
         * creation i when applyEditResult and pollTasks match results to placeholders.
         */
        fun toQueuedTasks(ids: List<String>, mode: ImageEditorMode): ArrayList<EditorVersion> {
            val tasks = ArrayList<EditorVersion>(ids.size)
            for (id in ids) {
                tasks.add(newQueuedTask(id, mode))
            }
            return tasks
        }
        val allPresetSources = PresetSource.entries
        /**
         * Every preset source except LUT.
         */
        val nonLutSources = allPresetSources - PresetSource.LUT
        val previewModes = PresetSource.entries
        val defaultFilter = BackgroundFill.None
        @JvmField
        val active: List<String> = listOf("presets", "optimised", "imagination")
        @JvmField
        val engine: List<String> = listOf("engine")
        val defaultPresetCategories: List<String> = listOf("presets", "optimised", "imagination")
        val defaultEngineCategories: List<String> = listOf("engine")
        val styleModes: List<String> = listOf("presets", "optimised", "imagination")
        val engineModes: List<String> = listOf("engine")
        val presetCategoryNames = listOf("presets", "optimised", "imagination")
        val engineCategoryNames = listOf("engine")
    }

    // In-flight flag of loadRetouchModels. It is raised when the request starts and lowered by
    // loadStyleOptions after success or by the failure branch, so a call in between returns early.
    var isLoadingRetouch = false

    // In-flight flag of loadRestyleModels, raised when its request starts. The failure branch
    // lowers it so the next call retries.
    var isLoadingRestyle = false


    var backgroundStyles: List<GenerationSettings> = emptyList()

    var lightingStyles: List<GenerationSettings> = emptyList()

    var expandStyles: List<GenerationSettings> = emptyList()

    var upscaleStyles: List<GenerationSettings> = emptyList()

    // Retouch models. A non-empty list stops loadRetouchModels from requesting again, and
    // selectItem searches it while retouch is open.
    var retouchModels: List<EditModel> = emptyList()

    // Expand models from getExpandModels. selectItem searches this list while resize is open, and
    // loadExpandModels skips its request once the list holds anything.
    var activeLayers: List<EditModel> = emptyList()

    // The first model becomes the default only when none is chosen yet. fetchStyles then runs in
    // the same coroutine, so the styles load only after the models succeed.
    fun loadRestyleModels() {
        if (isLoadingRestyle || restyleModels.isNotEmpty()) return
        isLoadingRestyle = true
        viewModelScope.launch {
            when (val result = editorRepository.getRestyleModels()) {
                is Either.Right -> {
                    restyleModels = result.value
                    uiState.update { state ->
                        state.copy(restyleSelectedModel = state.restyleSelectedModel ?: findRestyleModel())
                    }
                    fetchStyles()
                }

                is Either.Left -> {
                    isLoadingRestyle = false
                }
            }
        }
    }

    fun setLoadingState(isLoading: Boolean) {
        val tool = uiState.value.selectedTool
        // Nothing changes when no tool is selected, or for resize and retouch. Collapsing the tool
        // box forces the prompt and the folder picker closed, and expanding keeps their values.
        if (tool != null && tool != EditorTool.RESIZE && tool != EditorTool.RETOUCH) {
            uiState.update { state ->
                state.copy(
                    isPromptExpanded = if (isLoading) false else state.isPromptExpanded,
                    isToolBoxCollapsed = isLoading,
                    canPickFolder = if (isLoading) false else state.canPickFolder
                )
            }
        }
    }

    // Chained after loadRetouchModels succeeds. isRetouch's loading flag is lowered here rather
    // than in the caller, so the retouch guard stays up until both requests finish.
    suspend fun loadStyleOptions() {
        when (val result = editorRepository.getEditModels()) {
            is Either.Right -> {
                styleOptions = result.value
                isLoadingRetouch = false
            }

            is Either.Left -> {
                isLoadingRetouch = false
            }
        }
    }

    // Skin enhancer sliders. Input is clamped to 0..100, e.g. 130 becomes 100 and -5 becomes 0,
    // before it is stored in the field that matches the parameter.
    fun updateProgress(param: SkinEnhancerParam, progress: Int) {
        val safeProgress = progress.coerceIn(0, 100)
        uiState.update { state ->
            when (param) {
                SkinEnhancerParam.SKIN_DETAIL -> state.copy(skinEnhancerSkinDetail = safeProgress)
                SkinEnhancerParam.SHARPEN -> state.copy(skinEnhancerSharpen = safeProgress)
                SkinEnhancerParam.SMART_GRAIN -> state.copy(skinEnhancerSmartGrain = safeProgress)
            }
        }
    }

    fun loadRetouchModels() {
        if (isLoadingRetouch || retouchModels.isNotEmpty()) return
        isLoadingRetouch = true
        viewModelScope.launch {
            when (val result = editorRepository.getRetouchModels()) {
                is Either.Right -> {
                    retouchModels = result.value
                    uiState.update { state ->
                        val firstModel = result.value.firstOrNull()
                        // A model the user already chose is kept; otherwise the first loaded model
                        // is used.
                        val defaultModel = state.retouchSelectedModel ?: firstModel
                        state.copy(
                            retouchSelectedModel = defaultModel,
                            retouchNumImages = state.retouchNumImages.coerceIn(1, defaultModel?.maxImages ?: 1),
                            retouchResolution = defaultModel?.pickResolution()
                        )
                    }
                    loadStyleOptions()
                }

                is Either.Left -> {
                    isLoadingRetouch = false
                }
            }
        }
    }

    // Runs the pending segmentation, or only clears the skip flag when it is set.
    fun applyPendingSegmentation() {
        val segmentation = uiState.value.pendingSegmentation ?: return
        // When the skip flag is raised, this call only lowers it and returns without running
        // anything. The pending segmentation then runs on the following call.
        if (!uiState.value.skipNextSegmentation) {
            runSegmentation(segmentation)
            return
        }
        uiState.update { state ->
            state.copy(skipNextSegmentation = false)
        }
    }

    // Loads the subfolders under the semaphore, then imports each of them concurrently.
    suspend fun importImages(
        parent: FolderTreeNode,
        scope: Semaphore
    ) {
        // Only the folder listing holds a permit. The permit is released before recursing, so the
        // semaphore caps how many listings run at once without the tree walk waiting on itself.
        val folders = scope.withPermit {
            (adjustRepository.fetchFolderPage(parent.folder.reference, "", 1) as? FoldersPage)
                ?.folders?.map { it.toTreeFolderItem() }
        }
        // A failed or non-page answer, or a folder without subfolders, ends this branch of the
        // walk.
        if (folders.isNullOrEmpty()) return
        val children = folders.map { FolderTreeNode(it) }
        // Each level appends its own children to the parent's list before descending, so a
        // parent's list is complete before its grandchildren are fetched.
        parent.children.addAll(children)
        // coroutineScope returns only after every child's walk finishes. awaitAll rethrows the
        // first failure, and the scope then cancels the remaining siblings.
        coroutineScope {
            children.map { child ->
                async { importImages(child, scope) }
            }.awaitAll()
        }
    }

    fun refreshCurrentSection() {
        // Each open tool reloads its own models when none are loaded yet.
        val tool = uiState.value.selectedTool
        if (tool == EditorTool.RETOUCH) {
            if (retouchModels.isEmpty()) loadRetouchModels()
        } else if (tool == EditorTool.UPSCALE) {
            if (uiState.value.upscaleModes.isEmpty()) loadUpscaleModes()
        } else if (tool == EditorTool.BACKGROUND) {
            if (adjustments.isEmpty()) loadBackgroundModels()
        } else if (tool == EditorTool.RESTYLE) {
            if (restyleModels.isEmpty()) loadRestyleModels()
        } else if (tool == EditorTool.EDIT) {
            if (fetchedPresets.isEmpty()) viewModelScope.launch { loadPresets() }
        } else if (tool == EditorTool.RELIGHT) {
            if (uiState.value.relightConfig == null) loadRelightConfig()
        } else if (effects.isEmpty()) {
            // Any other tool, or none, loads the templates while effects is empty.
            loadTemplatesIfNeeded()
        }
        // canPickFolder is flipped on every call, whichever tool is open and whether or not
        // anything was loaded.
        uiState.update { state ->
            state.copy(canPickFolder = !state.canPickFolder)
        }
    }

    // --- Public state & events -----------------------------------------------------------------


    // The camera overlay's controller while one is attached (none is, in this editor).
    var resourceCleaner: Any? = null

    var imageMetadata: ImageMetadata? = null

    var pendingPrompt: String? = null

    var selectedModelId: String? = null

    // Version id whose bitmaps the adjust tool holds. onAction reloads the adjust sources only for
    // another version or when adjustSourceBitmap was dropped.
    var adjustVersionId: String? = null

    // Version id whose cut-out the background tool holds. onAction skips reloading while it
    // matches and the cut-out is still in state.
    var backgroundVersionId: String? = null

    // The resize preparation launched when resize opens on a finished version; the next opening
    // cancels it first.
    var expandJob: Job? = null

    // The change-camera source bitmap load (loadCameraFor). It is cancelled on the next opening
    // and when another tool is chosen.
    var cameraJob: Job? = null

    // The change-camera detection (swapCamera). It is cancelled on the next opening and when
    // another tool is chosen.
    var cameraSwapJob: Job? = null

    // The refreshCurrentSection run started by setImageSource; a new one starts only when none is
    // active.
    var sectionJob: Job? = null

    // The one-shot read of the stored unlimited-mode choice started by setImageSource. It starts
    // only while no resourceCleaner is attached and no earlier read is active.
    var overlayJob: Job? = null

    var restyleChoices: List<ModelOption> = emptyList()

    var relightChoices: List<ModelOption> = emptyList()

    var backgroundChoices: List<ModelOption> = emptyList()

    var expandChoices: List<ModelOption> = emptyList()

    // Edit models stored by loadModels, which runs after the expand models load.
    var availableModels: List<EditModel> = emptyList()

    var isFilterEnabled: Boolean = false

    // Raised when the restyle tool starts loading its styles, so reopening restyle while the first
    // request runs does not start a second one.
    var hasStyleMode: Boolean = false

    // In-flight flag of the restyle palettes. loadLayers lowers it on both outcomes.
    var hasOriginalMode: Boolean = false

    // In-flight flag of the upscale modes request in loadUpscaleModes, lowered on both outcomes.
    var hasFilterMode: Boolean = false

    // In-flight flag of the upscale presets request; loadEffects lowers it on both outcomes.
    var hasPresetSource: Boolean = false

    // Loads the upscaler's presets; the flag is cleared on both outcomes so a later call can retry.
    suspend fun loadEffects() {
        val presets = try {
            upscalerSource.getPresets()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            hasPresetSource = false
            Timber.tag("ImageEditor").d(e, "upscale presets unavailable")
            return
        }
        hasPresetSource = false
        // An empty preset list keeps whatever presets the state already holds.
        if (presets.isNotEmpty()) uiState.update { it.copy(upscalePresets = presets) }
    }

    // Two independent loads, each guarded by its own flag and by its list being empty: the presets
    // in one coroutine and the modes in another. A failed modes request only lowers the loading
    // spinner.
    fun loadUpscaleModes() {
        if (!hasPresetSource && uiState.value.upscalePresets.isEmpty()) {
            hasPresetSource = true
            viewModelScope.launch { loadEffects() }
        }

        if (!hasFilterMode && uiState.value.upscaleModes.isEmpty()) {
            hasFilterMode = true
            uiState.update {
                it.copy(isLoadingUpscaleModes = true)
            }
            viewModelScope.launch {
                when (val result = editorRepository.getUpscaleModes()) {
                    is Either.Right -> {
                        hasFilterMode = false
                        uiState.update {
                            it.copy(upscaleModes = result.value, isLoadingUpscaleModes = false)
                        }
                        // Once the modes arrive, the first mode of the current tab is selected.
                        // This replaces any earlier mode and its form values.
                        selectTool(uiState.value.upscaleTab)
                    }
                    is Either.Left -> {
                        hasFilterMode = false
                        uiState.update {
                            it.copy(isLoadingUpscaleModes = false)
                        }
                    }
                }
            }
        } else if (uiState.value.upscaleSelectedMode == null) {
            selectTool(uiState.value.upscaleTab)
        }
    }

    // Ignored unless the open tool and its model allow unlimited mode (canUseUnlimited). The flag
    // is flipped in state first, and the new value is then persisted in its own coroutine.
    fun toggleUnlimitedMode() {
        if (uiState.value.canUseUnlimited) {
            val newUnlimitedMode = !uiState.value.isUnlimitedModeEnabled
            uiState.update {
                it.copy(isUnlimitedModeEnabled = newUnlimitedMode)
            }
            viewModelScope.launch {
                filterLutFetchCaller.setUnlimitedMode(newUnlimitedMode)
            }
        }
    }

    // Tool switch. resolveState resets every other tool's options, and resetBitmapsForTool cancels
    // their jobs and queues their bitmaps. The branch for the tool's ordinal then loads what the
    // new tool needs.
    fun onAction(tool: EditorTool) {
        filterFileStore.trackToolSelected(tool.analyticsName())
        uiState.update { currentState ->
            resolveState(currentState.copy(selectedTool = tool, isCompareMode = false))
        }
        resetBitmapsForTool(tool)
        // The numbers are EditorTool ordinals, so reordering that enum changes which branch runs.
        // Branch 1 loads retouch data, 2 resize, 3 restyle, 4 background, 5 upscale, 7 adjust, 8
        // change camera and 9 relight.
        when (tool.ordinal) {
            1 -> {
                loadRetouchModels()
                // Loads the retouch preview bitmap and its segmentation for the current version,
                // using the cache when it has one.
                restartSelectionJob()
            }
            2 -> {
                resetSelection()
                loadExpandModels()
                // Resize needs a finished version with an image. Otherwise only the models load,
                // and these returns skip the frame setup.
                val layer = uiState.value.currentVersion() ?: return
                if (!layer.isCompleted || layer.imageUrl == null) return
                // The resize frame and image size are cleared before the preparation refills them,
                // so the old version's geometry is not reused.
                uiState.update { withDefaultStyle(it) }
                expandJob?.cancel()
                expandJob = viewModelScope.launch(block = prepareResizeSuspend(layer))
            }
            3 -> {
                resetSelection()
                loadRestyleModels()
                // Styles and palettes load once each. The flags stop a second request while the
                // first runs, and non-empty lists stop any further request.
                if (!hasStyleMode && uiState.value.restyleStyles.isEmpty()) {
                    hasStyleMode = true
                    uiState.update { it.copy(isLoadingRestyleStyles = true) }
                    viewModelScope.launch { loadPresets() }
                }
                if (!hasOriginalMode && uiState.value.restylePalettes.isEmpty()) {
                    hasOriginalMode = true
                    uiState.update { it.copy(isLoadingRestylePalettes = true) }
                    viewModelScope.launch { loadLayers() }
                }
                // Loads the version bitmap for restyle unless it was already loaded for this
                // version.
                restartPreviewJob()
            }
            4 -> {
                resetSelection()
                loadBackgroundModels()
                val layer = uiState.value.currentVersion() ?: return
                if (!layer.isCompleted) return
                // Skips reloading when this version's cut-out is already in state.
                if (backgroundVersionId == layer.id && uiState.value.backgroundCutout != null) return
                // Nothing sets a version's sourceImageUrl: the tool works on its best image then.
                val from = layer.sourceImageUrl ?: layer.bestImageUrl ?: return
                val fromPath = from.takeIf { !it.isBlank() } ?: return
                backgroundJob?.cancel()
                backgroundJob = viewModelScope.launch {
                    loadScaledBackground(fromPath, layer)
                }
            }
            5 -> {
                resetSelection()
                loadUpscaleModes()
                // Loads the source size that decides which upscale scales are allowed, unless it
                // is already known for this version.
                restartSourceJob()
            }
            // Branch 6 only clears the retouch selection.
            6 -> resetSelection()
            7 -> {
                resetSelection()
                val layer = uiState.value.currentVersion()?.takeIf { it.isCompleted }
                val fromPath = (layer?.sourceImageUrl ?: layer?.bestImageUrl)?.takeIf { !it.isBlank() }
                // Adjust reloads only for a different version or when its source bitmap is gone.
                // LUTs are requested either way, and loadAdjustLuts keeps its own guard.
                if (layer != null && fromPath != null &&
                    (adjustVersionId != layer.id || uiState.value.adjustSourceBitmap == null)
                ) {
                    adjustJob?.cancel()
                    adjustJob = viewModelScope.launch {
                        applyCurrentPrompt(fromPath, layer)
                    }
                }
                loadAdjustLuts()
            }
            8 -> {
                resetSelection()
                // The camera config is requested only until it is stored.
                if (uiState.value.changeCameraConfig == null) {
                    viewModelScope.launch { loadCameraConfig() }
                }
                val layer = uiState.value.currentVersion()?.takeIf { it.isCompleted }
                // The camera source uses the version's image url only, while background and adjust
                // first try sourceImageUrl and then bestImageUrl.
                val fromPath = layer?.imageUrl?.takeIf { !it.isBlank() }
                if (fromPath != null) {
                    cameraJob?.cancel()
                    cameraJob = viewModelScope.launch {
                        loadCameraFor(fromPath)
                    }
                }
                // Detection does not check that the version is finished; it runs whenever the
                // current image url is non-blank.
                val layerKey = uiState.value.currentVersion()?.imageUrl ?: return
                if (layerKey.isBlank()) return
                cameraSwapJob?.cancel()
                // The earlier detection is cleared and the busy flag raised before launching, so
                // the screen does not keep showing the old detection while the new one runs.
                uiState.update { it.copy(cameraDetection = null, isDetectingCamera = true) }
                // The active shot is read here, before the coroutine starts.
                val activePoint = uiState.value.activeCameraShot
                cameraSwapJob = viewModelScope.launch {
                    swapCamera(layerKey, activePoint)
                }
            }
            9 -> {
                resetSelection()
                // The relight config loads even when the version is unfinished; only the source
                // bitmap load needs a finished version with an image url.
                loadRelightConfig()
                val layer = uiState.value.currentVersion() ?: return
                if (!layer.isCompleted) return
                val from = layer.imageUrl ?: return
                val fromPath = from.takeIf { !it.isBlank() } ?: return
                relightJob?.cancel()
                relightJob = viewModelScope.launch {
                    saveLayer(fromPath)
                }
            }
            else -> resetSelection()
        }
    }

    // Reads the size of the local image first and falls back to the remote image info.
    suspend fun fetchImageDimensions(
        creationId: EditorVersion,
        prompt: String,
    ): Serializable? {
        val localPath = creationId.sourceImageUrl?.takeIf { !it.isBlank() }
        if (localPath != null) {
            // A readable local size is returned as is; when the local path is missing or
            // unreadable, the remote image info is tried.
            filterLutGenerator.readImageSize(localPath)?.let { return it }
        }
        val remoteUrl = creationId.imageUrl ?: return null
        return when (val result = imageInfoRepository.getImageInfo(remoteUrl)) {
            is ApiResult.LoadResultSuccess -> {
                val info = result.value
                val dimensions = Pair(info.width, info.height)
                // Non-positive sizes count as unknown, e.g. 0x600 returns null.
                if (info.width > 0 && info.height > 0) dimensions else null
            }

            is ApiResult.Failure -> {
                Timber.i("Acme Debug")
                Objects.toString(result.value)
                null
            }

            // ImageInfoRepository answers LoadResultSuccess or Failure only.
            is ApiResult.Success -> null
        }
    }

    // Handles UiReady. The version list is seeded only while it is empty, so a repeated UiReady
    // keeps the existing history. The observers below start on every call unless their job is
    // still active.
    fun setImageSource(
        imageUrl: String?,
        previewUrl: String?,
        requestedCreationId: Long?,
        versionKey: String?,
        workflowId: String?,
        tool: EditorTool?,
    ) {
        if (uiState.value.versions.isEmpty()) {
            // A numeric version key is taken as the creation id instead of a model name.
            val modelName = versionKey?.takeIf { !it.isBlank() && it.toLongOrNull() == null }
            val creationId = requestedCreationId
                ?: versionKey?.toLongOrNull()
            // The seeded version is FINISHED and selected at index 0. Its id is the model name, or
            // "source" when there is none.
            uiState.update {
                it.copy(
                    versions = listOf(
                        EditorVersion(
                            modelName ?: "source",
                            imageUrl,
                            previewUrl?.takeIf { url -> !url.isBlank() },
                            LayoutMode.FINISHED,
                            modelName,
                            creationId,
                            workflowId?.takeIf { id -> !id.isBlank() },
                        )
                    ),
                    currentVersionIndex = 0
                )
            }
            val downloadKey = modelName ?: "source"
            // classifyVersion runs only for a positive creation id and a non-blank image url. It
            // reselects this version when the member passes checkItem.
            if (creationId != null && creationId > 0 && imageUrl != null && !imageUrl.isBlank()) {
                viewModelScope.launch {
                    classifyVersion(creationId, imageUrl, downloadKey)
                }
            }
            // An initial tool is opened only when this call seeded the version list.
            if (tool != null) {
                onAction(tool)
            }
        }
        // observeFlags starts only when its collector is not active. observeUnlimited is a
        // one-shot read, so it is launched on every call.
        if (unlimitedModeJob?.isActive != true) unlimitedModeJob = viewModelScope.launch { observeFlags() }
        viewModelScope.launch { observeUnlimited() }
        // The tool-limit observer is started once and kept while it stays active.
        if (creditsJob?.isActive != true) creditsJob = viewModelScope.launch { ToolLimitsObserver(this@ImageEditorViewModel).observeToolLimits() }
        if (sectionJob == null || sectionJob?.isActive != true) {
            sectionJob = viewModelScope.launch { refreshCurrentSection() }
        }
        loadTemplatesIfNeeded()

        if (resourceCleaner == null && (overlayJob == null || overlayJob?.isActive != true)) {
            overlayJob = viewModelScope.launch { toggleUnlimitedModeCoroutine() }
        }
    }

    private var currentSqid: String = ""

    @JvmField
    var editSession: EditSession? = null

    // The folder picked for results (FolderSelected). The edit, background, camera, restyle,
    // retouch and relight requests, and the background save, send its reference; null sends none.
    private var activeJob: FolderItem? = null

    // The reference of the folder picked for the results (the folder popup marks it).
    val selectedFolderReference: String? get() = activeJob?.reference

    private var isRestoring = false

    private var isApplying = false

    private var maskJob: Job? = null

    private var uploadJob: Job? = null

    private var analysisJob: Job? = null

    private var generationJob: Job? = null

    private var availablePresets: List<PresetEntry> = emptyList()

    private var presetItems: List<CatalogItem> = emptyList()

    private var optimisedItems: List<CatalogItem> = emptyList()

    private var imaginationItems: List<CatalogItem> = emptyList()

    private var engineItems: List<CatalogItem> = emptyList()

    private var recentItems: List<CatalogItem> = emptyList()

    private var favoriteItems: List<CatalogItem> = emptyList()

    // The single entry point from the screen. Each action either writes one field of uiState
    // directly or forwards to the method that owns the rule. Every Apply action runs its tool only
    // when isValid() is false; otherwise it raises showPaywall, which PaywallShown lowers again.
    fun onAction(action: EditorAction) =
        when (action) {
            is EditorAction.UiReady -> {
                setImageSource(
                    imageUrl = action.imageUrl,
                    previewUrl = action.originalImageUrl,
                    requestedCreationId = action.creationId,
                    versionKey = action.creationSqid,
                    workflowId = action.family,
                    tool = action.initialTool,
                )
            }

            // Refreshes templates, unlimited status and camera controls; see syncEditorState.
            EditorAction.ScreenResumed -> syncEditorState()

            is EditorAction.ToolSelected -> onAction(action.tool)
            EditorAction.CloseTool -> closeTool()

            EditorAction.ExpandMenu -> uiState.update {
                it.copy(isMenuExpanded = true)
            }

            EditorAction.CollapseMenu -> uiState.update {
                it.copy(isMenuExpanded = false)
            }

            is EditorAction.PromptChanged -> uiState.update {
                it.copy(prompt = action.text)
            }

            is EditorAction.ReferenceAdded -> toggleFilter(action.reference)
            is EditorAction.ReferenceRemoved -> removeLayer(action.referenceId)
            is EditorAction.SetPromptExpanded -> uiState.update {
                it.copy(isPromptExpanded = action.expanded)
            }

            is EditorAction.SetToolBoxCollapsed -> setLoadingState(action.collapsed)
            EditorAction.ToggleSettingsMenu -> uiState.update { it.copy(isSettingsMenuVisible = !it.isSettingsMenuVisible) }

            EditorAction.DismissSettingsMenu -> uiState.update {
                it.copy(isSettingsMenuVisible = false)
            }

            EditorAction.ToggleUnlimitedMode -> toggleUnlimitedMode()

            // The +1 or -1 goes to the image count of whichever tool is open, clamped to 1 and
            // that tool's limit.
            EditorAction.IncreaseNumImages -> offsetPosition(1)

            EditorAction.DecreaseNumImages -> offsetPosition(-1)

            is EditorAction.ModelPicked -> selectItem(action.slug)
            is EditorAction.ResolutionPicked -> selectOption(action.resolution)
            is EditorAction.PageSelected -> setSelectedIndex(action.index)
            // A state that needs the paywall shows it instead of running the tool.
            EditorAction.ApplyEdit -> if (!uiState.value.isValid()) applyEdit() else uiState.update {
                it.copy(showPaywall = true)
            }

            is EditorAction.CanvasTapped -> onCanvasTapped(action.normalizedX, action.normalizedY)

            is EditorAction.RetouchModeChanged -> uiState.update {
                it.copy(retouchMode = action.mode)
            }

            EditorAction.ApplyRetouch -> if (!uiState.value.isValid()) applyRetouch() else uiState.update {
                it.copy(showPaywall = true)
            }

            EditorAction.ToggleClickableAreas -> uiState.update { it.copy(showClickableAreas = !it.showClickableAreas) }

            // Reloads the retouch preview and segmentation for the current version.
            EditorAction.RetryAnalysis -> restartSelectionJob()

            is EditorAction.ResizeWorkAreaMeasured -> setImageSize(action.width, action.height)
            is EditorAction.ResizeAspectRatioSelected -> updateCropFrame(action.ratio)
            is EditorAction.ResizeArtboardChanged -> uiState.update {
                it.copy(resizeArtboard = action.artboard)
            }

            is EditorAction.ResizeSelectionChanged -> uiState.update {
                it.copy(resizeSelection = action.selection)
            }

            is EditorAction.ResizePhotoRectChanged -> uiState.update {
                it.copy(resizePhotoRect = action.rect)
            }

            EditorAction.ApplyResize -> if (!uiState.value.isValid()) applyExpand() else uiState.update {
                it.copy(showPaywall = true)
            }

            is EditorAction.AdjustControlChanged -> setAdjustmentValue(action.control, action.value)
            is EditorAction.BackgroundModeChanged -> uiState.update {
                it.copy(backgroundMode = action.mode)
            }

            is EditorAction.BackgroundImageAdded -> uiState.update {
                it.copy(backgroundReferenceImage = action.reference)
            }

            EditorAction.BackgroundImageRemoved -> uiState.update {
                it.copy(backgroundReferenceImage = null)
            }

            is EditorAction.ColorFillModeChanged -> uiState.update {
                it.copy(colorFillMode = action.mode)
            }


            is EditorAction.AdjustSettingChanged -> uiState.update {
                it.copy(
                    adjustSettings = it.adjustSettings.with(
                        action.param,
                        action.value
                    )
                )
            }

            EditorAction.ResetAdjust -> uiState.update {
                it.copy(adjustSettings = AdjustSettings.DEFAULT)
            }

            // Saves the adjust edit as a new version; see applyPendingAdjustments for the premium
            // check it makes of its own.
            EditorAction.SaveAdjust -> if (!uiState.value.isValid()) applyPendingAdjustments() else uiState.update {
                it.copy(showPaywall = true)
            }

            // Requests the LUT list if needed and opens the selector.
            EditorAction.OpenLutSelector -> reset()
            EditorAction.CloseLutSelector -> uiState.update { it.copy(isLutSelectorOpen = false) }

            is EditorAction.LutSelected -> {
                // The chosen LUT is stored before its table arrives. The preview redraws when
                // loadLutData has the table, or at once when the table is cached or the LUT is
                // null.
                uiState.update { it.copy(adjustLut = action.lut) }
                loadLutData(action.lut)
            }

            is EditorAction.LutStrengthChanged -> setLutStrength(action.strength)
            EditorAction.ApplyRestyle -> if (!uiState.value.isValid()) applyRestyle() else uiState.update {
                it.copy(showPaywall = true)
            }

            is EditorAction.RestyleStyleSelected -> uiState.update {
                it.copy(selectedRestyleStyle = action.style)
            }

            is EditorAction.RestylePaletteSelected -> uiState.update {
                it.copy(selectedRestylePalette = action.palette)
            }

            is EditorAction.SkinEnhancerSettingChanged -> updateProgress(
                action.param,
                action.value
            )

            EditorAction.ApplySkinEnhancer -> if (!uiState.value.isValid()) applySkinEnhancer() else uiState.update {
                it.copy(showPaywall = true)
            }

            is EditorAction.RelightLightChanged -> applyAdjustment(action.param, action.value)
            // Appends a relight light while fewer than three exist and selects it.
            EditorAction.AddRelightLight -> resetLayers()
            is EditorAction.SelectRelightLight -> selectBookmark(action.index)
            EditorAction.DeleteSelectedRelightLight -> removeSelectedRelightLight()
            EditorAction.ApplyRelight -> if (!uiState.value.isValid()) applyRelight() else uiState.update {
                it.copy(showPaywall = true)
            }

            is EditorAction.CameraAngleChanged -> setPaddingForEdge(action.param, action.value)
            is EditorAction.RelightLightMoved -> setLayerPosition(action.index, action.azimuth, action.elevation)
            is EditorAction.RelightPositionSelected -> applyLayerTransform(action.position)
            // Appends a camera shot while under the limit and selects it.
            EditorAction.AddCameraShot -> clearAdjustments()
            is EditorAction.SelectCameraShot -> selectPage(action.index)
            EditorAction.DeleteSelectedCameraShot -> removeSelectedLayer()
            is EditorAction.RelightColorSelected -> setLayerColor(action.hexColor)
            EditorAction.OpenRelightColorPicker -> uiState.update {
                it.copy(isRelightColorPickerOpen = true)
            }

            EditorAction.CloseRelightColorPicker -> uiState.update {
                it.copy(isRelightColorPickerOpen = false)
            }

            EditorAction.ApplyChangeCamera -> if (!uiState.value.isValid()) applyChangeCamera() else uiState.update {
                it.copy(showPaywall = true)
            }

            is EditorAction.UpscaleTabChanged -> setEditMode(action.tab)
            is EditorAction.UpscaleInputChanged -> setParameter(action.field, action.value)
            EditorAction.ApplyUpscale -> if (!uiState.value.isValid()) applyUpscale() else uiState.update {
                it.copy(showPaywall = true)
            }

            is EditorAction.AdjustSectionSelected -> setBackgroundPreset(action.section)
            is EditorAction.AdjustFlipToggled -> updateAdjustments { if (action.horizontal) it.copy(flipX = !it.flipX) else it.copy(flipY = !it.flipY) }
            is EditorAction.AdjustTintColorSelected -> updateAdjustments { it.copy(tintColor = action.color) }
            is EditorAction.AdjustBlendModeSelected -> updateAdjustments { it.copy(blendMode = action.mode) }
            is EditorAction.AdjustmentChanged -> uiState.update { it.copy(adjustSettings = it.adjustSettings.with(action.type, action.value)) }
            is EditorAction.InputModeChanged -> uiState.update { it.copy(replaceInputMode = action.mode) }
            is EditorAction.SwatchSelected -> uiState.update { it.copy(backgroundFill = action.swatch, backgroundColorSelection = action.swatch) }
            is EditorAction.FramePickerImageSelected -> {
                // Picked images become references by their source URI; the background takes the first.
                val picked = action.images.map {
                    // An image without an identifier takes its URI string as id, so picking the
                    // same image twice yields the same id.
                    EditorReference(id = it.identifier ?: it.sourceUri.toString(), imageUrl = it.sourceUri.toString())
                }
                uiState.update { s ->
                    when (action.position) {
                        FramePickerPosition.BACKGROUND -> s.copy(backgroundReferenceImage = picked.firstOrNull() ?: s.backgroundReferenceImage)
                        // References skip ids already present, so picking an image that is already
                        // referenced adds nothing.
                        FramePickerPosition.REFERENCE -> s.copy(references = s.references + picked.filter { r -> s.references.none { it.id == r.id } })
                    }
                }
            }
            // Nothing changes when the picker is closed without a choice.
            EditorAction.FramePickerCanceled -> Unit

            // Resets the background tool and queues its original and cut-out bitmaps for
            // recycling.
            EditorAction.DiscardBackground -> uiState.update { withBackgroundTools(it) }
            EditorAction.DismissDiscardConfirm -> uiState.update {
                it.copy(showDiscardConfirm = false)
            }

            is EditorAction.SkinEnhancerVersionChanged -> uiState.update { it.copy(skinEnhancerVersion = action.version) }
            // Saves the cut-out straight away; unlike ApplyBackground, no isValid check runs
            // first.
            EditorAction.SaveBackground -> saveBackground()
            // REPLACE mode sends a background edit request; the other modes save the cut-out.
            EditorAction.ApplyBackground -> if (!uiState.value.isValid()) resetCurrentTool() else uiState.update {
                it.copy(showPaywall = true)
            }

            is EditorAction.FolderSelected -> {
                // Only a private field changes here and uiState gets no new value, so no
                // collector sees this selection.
                activeJob = action.folder
            }

            // Each Shown action clears the one-shot signal the screen has just shown, so it does
            // not show again on the next collection.
            EditorAction.PaywallShown -> uiState.update {
                it.copy(showPaywall = false)
            }

            EditorAction.ErrorSheetShown -> uiState.update {
                it.copy(errorBottomSheet = null)
            }

            EditorAction.UserBannedShown -> uiState.update {
                it.copy(userBanned = null)
            }

            EditorAction.ForbiddenPromptShown -> uiState.update {
                it.copy(forbiddenPromptType = null)
            }

            is EditorAction.RestyleModeChanged -> uiState.update { it.copy(restyleMode = action.mode) }
            is EditorAction.SkinEnhancerOptimizationChanged -> uiState.update {
                it.copy(skinEnhancerOptimization = action.optimization)
            }
            // The action names no control, so every adjustment goes back to its default.
            is EditorAction.AdjustControlReset -> updateAdjustments { AdjustEdit.DEFAULT }
        }

    val bitmapRegistry = LinkedHashMap<String, Bitmap?>()

    var activeEngines: List<EditModel> = emptyList()

    var activeEffects: List<EditModel> = emptyList()

    // Background models loaded by loadBackgroundModels. selectItem searches them while the
    // background tool is open, and findSeedreamModel picks the default from them.
    var adjustments: List<EditModel> = emptyList()

    var recentAssets: List<EditorReference> = emptyList()

    @JvmField
    var isProcessing: Boolean = false

    @JvmField
    var isSaving: Boolean = false

    // In-flight flag of loadBackgroundModels. loadPresets lowers it, also when loadPresets runs
    // alone from the edit or restyle tools.
    @JvmField
    var isDirty: Boolean = false

    var hasBitmapChanged: Boolean = false

    // Source of placeholder ids "gen-N". Each pre-increment gives a new N, so ids made by this
    // view model do not repeat.
    var placeholderCounter = 0

    // The pending debounce of recycleLater; each newly queued bitmap cancels and restarts it.
    var recycleJob: Job? = null

    // Holds the id of the version cached in sourceBitmap. loadBitmap compares it, and
    // resetBitmapsForTool clears it together with the bitmap.
    var currentPrompt: String? = null

    var adjustLutsLoading = false

    var presetsReady = false

    var editStateFlow: Job? = null

    // The adjust edit job that resetAdjustState cancels.
    var activeEditJob: Job? = null

    var backgroundTaskJob: Job? = null

    fun setParameter(paramName: String, paramValue: String) {
        // Without an upscale mode nothing is stored. The mode and its kind are read once, outside
        // the retry loop.
        val keyframe = uiState.value.upscaleSelectedMode ?: return
        val mode = keyframe.mode
        while (true) {
            val current = uiState.value
            val currentParams = current.upscaleFormValues
            val annotations = current.upscalePresets
            // A fresh copy is built on every pass, so a failed compareAndSet leaves nothing
            // half-written.
            val newParams = currentParams.toMutableMap().apply {
                put(paramName, paramValue)
            }
            // getPresetKey gives the form field that picks a preset for this mode, or null when
            // the mode has none.
            val presetKey = PresetTables.getPresetKey(keyframe)
            if (paramName == presetKey) {
                // Choosing a preset also writes every value the preset defines, overriding earlier
                // edits to those fields.
                val presetValues = PresetTables.getPresetValues(keyframe, annotations, paramValue)
                if (presetValues != null) {
                    newParams.putAll(presetValues)
                }
            } else if (presetKey != null) {
                // Editing a field that some preset of this mode sets switches the preset field to
                // "custom". The fields come from the loaded presets of this mode, or from the
                // built-in tables when none are loaded; a field no preset touches leaves the
                // preset field alone.
                val modeAnnotations = annotations.filter { it.mode == mode }
                var paramsInPresets = modeAnnotations.flatMap { it.effects.keys }
                if (paramsInPresets.isEmpty()) {
                    val allPresets =
                        if (mode == EnhanceMode.CREATIVE) PresetTables.creativePresets else PresetTables.precisionPresets
                    paramsInPresets = allPresets.values.flatMap { it.keys }
                }
                if (paramsInPresets.toSet().contains(paramName)) {
                    newParams[presetKey] = "custom"
                }
            }
            // If another writer changed the state between the read and the write, compareAndSet
            // fails and the whole merge is redone on the fresh state.
            if (uiState.compareAndSet(
                    current,
                    current.copy(upscaleFormValues = newParams)
                )
            ) break
        }
    }

    /**
     * This appends one camera shot with the config's starting angles and selects it. Once the
     * count reaches the config's maxSelections, or 12 when there is no config, it does nothing.
     */
    fun clearAdjustments() {
        while (true) {
            val current = uiState.value
            val range = current.changeCameraConfig
            val controls = current.cameraShots
            val limit = range?.maxSelections ?: 12
            if (controls.size >= limit) break
            // A new shot starts at the config's default angles, or at CameraAngles(0) with no
            // config.
            val defaultValue = current.changeCameraConfig?.toCameraAngles() ?: CameraAngles(0)
            // Example: two shots under a limit of 12 become three, and selectedCameraShot becomes
            // 2, the index of the new one.
            val newControls = controls + defaultValue
            if (uiState.compareAndSet(
                    current,
                    current.copy(
                        cameraShots = newControls,
                        selectedCameraShot = controls.size
                    )
                )
            ) break
        }
    }

    /** Selects the first upscale mode of the tab [mode] (creative or precision). */
    fun selectTool(mode: EnhanceMode) {
        // A tab with no mode in the list leaves the selection untouched.
        val config = uiState.value.upscaleModes.firstOrNull { it.mode == mode } ?: return
        selectEditModel(config)
    }

    fun setEditMode(mode: EnhanceMode) {
        // Re-selecting the current tab returns early, so the upscale mode and form values tied to
        // it are kept.
        if (uiState.value.upscaleTab == mode) return
        while (true) {
            val current = uiState.value
            if (uiState.compareAndSet(
                    current,
                    current.copy(
                        isSettingsMenuVisible = false,
                        upscaleTab = mode,
                        upscaleSelectedMode = null,
                        upscaleFormValues = emptyMap()
                    )
                )
            ) break
        }
        // The tab's first mode is picked after the reset, filling the form with its preset values.
        selectTool(mode)
    }

    /**
     * This appends a relight light and selects it, with a cap of 3. At the cap it returns without
     * writing.
     */
    fun resetLayers() {
        while (true) {
            val current = uiState.value
            val effects = current.relightLights
            if (effects.size < 3) {
                val count = effects.size
                // defaultRelightLight spreads the lights around the subject: the second at azimuth
                // 120 and the third at -120.
                val newEffects = effects + defaultRelightLight(count)
                val nextState = current.copy(relightLights = newEffects, selectedRelightLight = count)
                if (uiState.compareAndSet(current, nextState)) return
            } else return
        }
    }

    // The LUT strength slider reports 0..100; the edit keeps it as the LUT intensity fraction.
    fun setLutStrength(strength: Int) = setAdjustmentValue(AdjustmentType.LUT_INTENSITY, strength / 100f)

    fun setAdjustmentValue(key: AdjustmentType, value: Float) {
        val params = uiState.value.adjustEdit
        // grainWasZero and the seed are read once, before the retry loop, from the state at call
        // time.
        val grainWasZero = params.getValue(AdjustmentType.GRAIN_AMOUNT) == 0.0f
        // The grain step only advances when grain is first turned on.
        val currentStep = if (key == AdjustmentType.GRAIN_AMOUNT && grainWasZero && value != 0.0f) {
            ++grainStep
        } else {
            uiState.value.adjustGrainSeed
        }
        while (true) {
            val current = uiState.value
            val currentOps = current.adjustEdit
            // clamp keeps the value in the control's range. A value equal to the default removes
            // the key, so values lists only changed controls, e.g. brightness set back to its
            // default disappears from the map.
            val clamped = key.clamp(value)
            val defaultValue = key.defaultValue
            val currentValues = currentOps.values
            val updatedValues =
                if (clamped == defaultValue) currentValues - key else currentValues + (key to clamped)

            val nextOps = currentOps.copy(values = updatedValues)

            if (uiState.compareAndSet(
                    current,
                    current.copy(
                        adjustEdit = nextOps,
                        adjustGrainSeed = currentStep
                    )
                )
            ) break
        }
        // The preview redraws after schedulePreview's 140 ms debounce, so a dragged slider renders
        // once it rests.
        schedulePreview()
    }

    // Queues the bitmap and drains the queue once no new bitmap arrived for 500 ms.
    fun recycleLater(bitmap: Bitmap?) {
        if (bitmap == null) return
        synchronized(pendingRequests) {
            pendingRequests.add(bitmap)
        }
        // Each new bitmap restarts the 500 ms timer, so a steady stream of bitmaps postpones
        // recycling until the stream pauses.
        recycleJob?.cancel()
        recycleJob = viewModelScope.launch {
            delay(500L)
            drainRecycleQueue()
        }
    }

    // transform may run more than once when writers collide, so it must only compute the new edit.
    // The preview is scheduled after the write sticks.
    fun updateAdjustments(transform: (AdjustEdit) -> AdjustEdit) {
        while (true) {
            val current = uiState.value
            if (uiState.compareAndSet(
                    current,
                    current.copy(adjustEdit = transform(current.adjustEdit))
                )
            ) break
        }
        schedulePreview()
    }

    /**
     * Jobs for every tool except the given one (all of them for null) are cancelled. For example,
     * leaving RELIGHT cancels saveJob. Each field is nulled after being queued so that bitmap is not queued again.
     */
    fun resetBitmapsForTool(tool: EditorTool?) {
        if (tool != EditorTool.RETOUCH) {
            retouchJob?.cancel()
            // The retouch preview is queued, not recycled at once, since a job may still be
            // drawing from it.
            recycleLater(previewBitmap)
            previewBitmap = null
            cacheKey = null
        }
        if (tool != EditorTool.RESIZE) {
            resizeJob?.cancel()
            // sourceBitmap is the loadBitmap cache that several tools share; clearing
            // currentPrompt with it forces the next loadBitmap to download again.
            recycleLater(sourceBitmap)
            sourceBitmap = null
            currentPrompt = null
        }
        if (tool != EditorTool.ADJUST) {
            adjustJob?.cancel()
        }
        if (tool != EditorTool.BACKGROUND) {
            backgroundJob?.cancel()
        }
        if (tool != EditorTool.UPSCALE) {
            sourceJob?.cancel()
        }
        if (tool != EditorTool.RESTYLE) {
            editStateFlow?.cancel()
        }
        if (tool != EditorTool.CHANGE_CAMERA) {
            cameraJob?.cancel()
            cameraSwapJob?.cancel()
        }
        if (tool != EditorTool.RELIGHT) {
            saveJob?.cancel()
        }
    }

    fun setBackgroundPreset(preset: PresetSource) {
        // The LUT section is refused unless the adjust source has transparency; every other
        // section is set directly.
        if (preset == PresetSource.LUT && !uiState.value.adjustSourceHasTransparency) return
        while (true) {
            val current = uiState.value
            if (uiState.compareAndSet(
                    current,
                    current.copy(adjustSection = preset)
                )
            ) break
        }
    }

    // This runs inside uiState.update in applyPendingAdjustments, so its side effects (cancelling
    // the edit job, clearing the renderer caches and queueing bitmaps) happen each time the lambda
    // runs.
    fun resetAdjustState(state: UiState): UiState {
        activeEditJob?.cancel()
        currentId = null
        FilmEffectRenderer.clearCaches()
        val defaults = AdjustEdit.DEFAULT
        val original = state.adjustSourceBitmap
        recycleLater(original)
        val adjusted = state.adjustPreviewSource
        // The preview and refine sources can be the source bitmap itself, so each is queued only
        // when it is a different object.
        recycleLater(if (adjusted == null || adjusted === original) null else adjusted)
        val rendered = state.adjustRefineSource
        recycleLater(if (rendered != null && rendered !== original) rendered else null)
        recycleLater(state.adjustPreviewBitmap)
        return state.copy(
            adjustSection = PresetSource.LIGHT,
            adjustEdit = defaults,
            adjustLut = null,
            adjustLutData = null,
            adjustSourceBitmap = null,
            adjustPreviewSource = null,
            adjustRefineSource = null,
            adjustPreviewBitmap = null,
            adjustGrainSeed = 0,
            adjustSourceHasTransparency = false,
            isLutSelectorOpen = false
        )
    }

    fun resetCurrentTool() {
        // canGenerate needs a finished version and no cut-out refresh in progress.
        if (!uiState.value.canGenerate()) return
        val value = uiState.value
        // REPLACE sends a background request; TRANSPARENT, COLOR and ADJUST refresh the cut-out; any other
        // ordinal throws.
        when (value.backgroundMode.ordinal) {
            0 -> {
                val current = uiState.value
                val imageSource = current.currentVersion() ?: return
                val model = current.backgroundSelectedModel ?: return
                val reference = current.backgroundReferenceImage
                // The new background is an edit of the source with the background model: described
                // by the prompt, or shown by the reference image in IMAGE mode.
                val request = EditImageInput(
                    source = EditSource(imageSource.bestImageUrl, imageSource.creationSqid, imageSource.creationId),
                    prompt = current.prompt,
                    model = model,
                    numberOfImages = current.backgroundNumImages,
                    resolution = current.backgroundResolution,
                    references = ArrayList(listOfNotNull(reference?.imageUrl?.takeIf { current.replaceInputMode == InputMode.IMAGE })),
                    forceCredits = current.forceCredits(),
                    reusedFamily = imageSource.family,
                    folderReference = activeJob?.reference
                )
                eventTracker.trackStep(ProgressStep.REMOVE_BACKGROUND)
                val ids = ArrayList<String>()
                // One placeholder id is made per requested image. For example, backgroundNumImages 2 with
                // placeholderCounter at 4 gives "gen-5" and "gen-6". The ids are made outside the
                // retry loop, so they stay the same on retries.
                for (index in 0 until current.backgroundNumImages) {
                    ids.add("gen-${++placeholderCounter}")
                }
                while (true) {
                    val state = uiState.value
                    val pendingInputs = state.versions
                    // The new placeholders are appended, and currentVersionIndex becomes the old
                    // list size, which is the first new placeholder.
                    val updated = state.copy(
                        versions = pendingInputs + toQueuedTasks(ids, ImageEditorMode.REMOVE_BACKGROUND),
                        currentVersionIndex = state.versions.size,
                        isCompareMode = false,
                        selectedTool = null,
                        isMenuExpanded = false
                    )
                    if (uiState.compareAndSet(
                            state,
                            withBackgroundTools(updated)
                        )
                    ) break
                }
                // The request runs in its own coroutine; the screen already shows the queued
                // placeholders.
                launchSave { tryBackground(request, ids) }
            }
            1, 2, 3 -> {
                // The refresh needs a finished version with its cut-out loaded, and nothing starts
                // while a refresh is running.
                if (!value.isBackgroundProcessing) {
                    val imageSource = uiState.value.currentVersion()
                    if (imageSource != null) {
                        val finalImage = if (imageSource.isCompleted && uiState.value.backgroundCutout != null) imageSource else null
                        if (finalImage != null) {
                            // isBackgroundProcessing is set before updateSource is launched.
                            while (true) {
                                val current = uiState.value
                                if (uiState.compareAndSet(
                                        current,
                                        current.copy(isBackgroundProcessing = true)
                                    )
                                ) break
                            }
                            // saveBackground resets the tool through withBackgroundTools, which
                            // also lowers isBackgroundProcessing.
                            viewModelScope.launch {
                                saveBackground()
                            }
                        }
                    }
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * This resets background options, queues both background bitmaps for recycling, and clears
     * isBackgroundProcessing.
     */
    fun withBackgroundTools(state: UiState): UiState {
        val effectiveTarget = BackgroundFill.None
        recycleLater(state.backgroundOriginal)
        recycleLater(state.backgroundCutout)
        return state.copy(
            backgroundMode = BackgroundMode.REPLACE,
            replaceInputMode = InputMode.PROMPT,
            backgroundReferenceImage = null,
            colorFillMode = ColorMode.SOLID,
            backgroundFill = effectiveTarget,
            backgroundColorSelection = null,
            adjustSettings = AdjustSettings.DEFAULT,
            backgroundOriginal = null,
            backgroundCutout = null,
            isBackgroundProcessing = false
        )
    }

    fun applyChangeCamera() {
        if (!uiState.value.needsCameraSetup()) return
        val state = uiState.value
        val layer = state.currentVersion() ?: return
        val selected = state.cameraShots
        // The request names the version by image url, sqid and creation id.
        val sourceImage = EditSource(layer.imageUrl, layer.creationSqid, layer.creationId)
        // One request per shot moved off its starting angles (the same count as the placeholders).
        val taskAngles = selected.filter { it != CameraAngles(0) }
        val input = ChangeCameraInput(
            sourceImage = sourceImage,
            angles = taskAngles,
            angleCount = selected.size,
            shots = selected,
            outputDetection = state.cameraDetection,
            options = state.forceCredits(),
            messageRef = layer.family,
            layerId = activeJob?.id,
            folderReference = activeJob?.reference,
            width = state.changeCameraSourceBitmap?.width ?: 0,
            height = state.changeCameraSourceBitmap?.height ?: 0,
        )
        aiGenerator.trackStep(ProgressStep.CHANGE_CAMERA)
        // One placeholder per selection that is not left at its default angles.
        val placeholderIds = (0 until selected.count { it != CameraAngles(0) }).map { "gen-${++placeholderCounter}" }
        // withCameraPlaceholders goes back to one default shot and queues the camera source
        // bitmap, after the request input was built from the old shots.
        uiState.update {
            withCameraPlaceholders(
                it.copy(
                    versions = it.versions + toQueuedTasks(placeholderIds, ImageEditorMode.CHANGE_CAMERA),
                    currentVersionIndex = it.versions.size,
                    isCompareMode = false,
                    selectedTool = null,
                    isMenuExpanded = false
                )
            ) }
        launchSave {
            // The use case runs on its own dispatcher, and its result is handled back in the view
            // model's scope.
            when (val result = withContext(changeCameraUseCase.dispatcher) { changeCameraUseCase.execute(input) }) {
                is Either.Right -> refreshWithDefaults(
                    viewModel = this@ImageEditorViewModel,
                    result = result.value,
                    placeholderIds = placeholderIds
                )
                is Either.Left -> handleFailure(result.value, placeholderIds)
            }
        }
    }

    /**
     * Resize: a crop frame inside the photo is not sent; a frame beyond the photo is expanded by
     * the selected expand model, one placeholder per requested image. The on-screen frame is mapped
     * into the source image's pixels, relative to the photo's origin.
     */
    fun applyExpand() {
        val state = uiState.value
        // A frame inside the photo (within half a pixel) is a crop, and only an expanding frame
        // reaches the request.
        if (state.expandState != ExpandState.EXPAND) return
        val version = state.currentVersion()?.takeIf { it.isCompleted } ?: return
        val photo = state.resizePhotoRect ?: return
        val frame = state.resizeArtboard ?: return
        // Each model picks how the expanded area is sent; no model means pads, an unlisted one a mask.
        val strategy = when (state.resizeSelectedModel?.slug) {
            null, "expand-auto", "expand-bfl-outpainting", "expand-flux-2-klein-expand-lora" -> ExpandStrategy.ZOOM_OUT
            "expand-flux-2-klein-loras" -> ExpandStrategy.KONTEXT
            "expand-seedream-4-5", "expand-imagen-nano-banana-2-flash" -> ExpandStrategy.RED_BACKGROUND
            else -> ExpandStrategy.SMART_FILL
        }
        val count = state.resizeNumImages
        featureTracker.track(EditorFeature.RESIZE)
        // One placeholder id per requested result; the same ids go to the request.
        val placeholderIds = (0 until count).map { "gen-${++placeholderCounter}" }
        uiState.update {
            withDefaultStyle(
                it.copy(
                    versions = it.versions + toQueuedTasks(placeholderIds, ImageEditorMode.RESIZE),
                    currentVersionIndex = it.versions.size,
                    isCompareMode = false,
                    selectedTool = null,
                    isMenuExpanded = false,
                )
            )
        }
        launchSave {
            val original = loadBitmap(version)
            if (original == null) {
                handleFailure(ApiError.UnknownError, placeholderIds)
                return@launchSave
            }
            // Screen pixels to image pixels; a zero-width photo keeps the factor at 1.
            val scale = if (photo.width > 0f) original.width / photo.width else 1f
            // Example: a photo shown at left 100 and width 500 from a 2000 px image gives scale 4.
            // A frame at left 50 then maps to -200, i.e. 200 image pixels of new canvas on the
            // left.
            val frameSrc = Bounds((frame.left - photo.left) * scale, (frame.top - photo.top) * scale, frame.width * scale, frame.height * scale)
            val photoSrc = Bounds(0f, 0f, original.width.toFloat(), original.height.toFloat())
            // The overload with the computed geometry builds and sends the expand request for
            // these placeholders.
            applyExpand(version, state, strategy, count, original, frameSrc, photoSrc, placeholderIds)
        }
    }

    /** Restyle: the selected style or palette is applied to the current version. */
    fun applyRestyle() {
        val state = uiState.value
        val version = state.currentVersion() ?: return
        val style = state.selectedRestyleStyle
        val palette = state.selectedRestylePalette
        // Nothing is sent unless a style or a palette is chosen.
        if (style == null && palette == null) return
        val input = RestyleImageInput(
            source = EditSource(version.imageUrl, version.creationSqid, version.creationId),
            style = style,
            palette = palette,
            forceCredits = state.forceCredits(),
            reusedFamily = version.family,
            folderReference = activeJob?.reference,
        )
        featureTracker.track(EditorFeature.RESTYLE)
        // Restyle always produces one result, so one placeholder is queued.
        val placeholderIds = listOf("gen-${++placeholderCounter}")
        uiState.update {
            it.copy(
                versions = it.versions + toQueuedTasks(placeholderIds, ImageEditorMode.RESTYLE),
                currentVersionIndex = it.versions.size,
                isCompareMode = false,
                selectedTool = null,
                isMenuExpanded = false,
            )
        }
        launchSave {
            // Success and failure both resolve the single placeholder id.
            when (val result = withContext(restyleUseCase.dispatcher) { restyleUseCase.execute(input) }) {
                is Either.Right -> refreshWithDefaults(viewModel = this@ImageEditorViewModel, result = result.value, placeholderIds = placeholderIds)
                is Either.Left -> handleFailure(result.value, placeholderIds)
            }
        }
    }

    /**
     * Retouch: the selected area is replaced from the prompt (or erased) on the preview bitmap.
     * Prompt, model and mask are captured before the update below clears them.
     */
    fun applyRetouch() {
        val state = uiState.value
        val version = state.currentVersion() ?: return
        // No preview bitmap means the retouch source has not loaded, and nothing is queued.
        val bitmap = previewBitmap ?: return
        val mask = state.selectionMask ?: return
        val segmented = state.segmentedImage
        val selectedIds = state.selectedObjectIds
        val mode = state.retouchMode
        val prompt = state.prompt
        val model = state.retouchSelectedModel
        val resolution = state.retouchResolution
        val forceCredits = state.forceCredits()
        featureTracker.track(EditorFeature.RETOUCH)
        // Erasing always yields a single result.
        val count = if (mode == ErasingMode.ERASE) 1 else state.retouchNumImages
        val placeholderIds = (0 until count).map { "gen-${++placeholderCounter}" }
        uiState.update {
            clearBitmaps(
                it.copy(
                    versions = it.versions + toQueuedTasks(placeholderIds, ImageEditorMode.RETOUCH),
                    currentVersionIndex = it.versions.size,
                    prompt = "",
                    isPromptExpanded = false,
                    isCompareMode = false,
                    selectedTool = null,
                    isMenuExpanded = false,
                )
            )
        }
        launchSave {
            // The mask is encoded on the IO dispatcher from the segmentation and the ids chosen at
            // tap time, captured before the state reset.
            val encodedMask = withContext(ioDispatcher) { retouchMaskEncodeTask(segmented, selectedIds, bitmap, mask, this@ImageEditorViewModel) }
            val input = RetouchImageInput(
                source = EditSource(version.imageUrl, version.creationSqid, version.creationId),
                mode = mode,
                prompt = prompt,
                modelSlug = model?.slug,
                resolution = resolution,
                seedImageBase64 = BitmapUtils.encodeBase64(2, Bitmap.CompressFormat.JPEG, bitmap),
                maskPngBase64 = encodedMask,
                width = bitmap.width,
                height = bitmap.height,
                numberOfImages = count,
                forceCredits = forceCredits,
                reusedFamily = version.family,
                folderReference = activeJob?.reference,
            )
            when (val result = withContext(retouchUseCase.dispatcher) { retouchUseCase.execute(input) }) {
                is Either.Right -> refreshWithDefaults(viewModel = this@ImageEditorViewModel, result = result.value, placeholderIds = placeholderIds)
                is Either.Left -> handleFailure(result.value, placeholderIds)
            }
        }
    }

    // Back to a single shot at the config's defaults (or CameraAngles(0)), selection 0 and no
    // detection. The camera source bitmap is queued for recycling.
    fun withCameraPlaceholders(state: UiState): UiState {
        val angles = listOf(state.changeCameraConfig?.toCameraAngles() ?: CameraAngles(0))
        recycleLater(state.changeCameraSourceBitmap)
        return state.copy(
            cameraShots = angles,
            selectedCameraShot = 0,
            cameraDetection = null,
            isDetectingCamera = false,
            changeCameraSourceBitmap = null
        )
    }

    fun applyEdit() {
        val layer = uiState.value.currentVersion() ?: return
        val controls = uiState.value.selectedModel ?: return
        val state = uiState.value
        // A blank prompt or no model sends nothing, and the version must also be finished.
        if (state.prompt.isBlank() || state.selectedModel == null) return
        state.currentVersion()?.takeIf { it.isCompleted } ?: return
        val sourceInput = EditSource(layer.imageUrl, layer.creationSqid, layer.creationId)
        // The reference images go by their url; the chosen folder by its reference.
        val input = EditImageInput(
            source = sourceInput,
            prompt = uiState.value.prompt,
            model = controls,
            numberOfImages = uiState.value.numImages,
            resolution = uiState.value.selectedResolution,
            references = ArrayList(uiState.value.references.mapNotNull { it.imageUrl }),
            forceCredits = uiState.value.forceCredits(),
            reusedFamily = layer.family,
            folderReference = activeJob?.reference
        )
        aiGenerator.trackStep(ProgressStep.PROMPT)
        // The placeholder count and numOutputs both come from numImages. If numImages is zero,
        // nothing is queued but the request is still sent.
        val placeholderIds = (0 until uiState.value.numImages).map { "gen-${++placeholderCounter}" }
        uiState.update {
            it.copy(
                versions = it.versions + toQueuedTasks(placeholderIds, ImageEditorMode.PROMPT),
                currentVersionIndex = it.versions.size,
                isCompareMode = false,
                selectedTool = null,
                isPromptExpanded = false,
                isMenuExpanded = false
            ) }
        launchSave {
            when (val result = withContext(imageEditorUseCase.dispatcher) { imageEditorUseCase.execute(input) }) {
                is Either.Right -> refreshWithDefaults(
                    viewModel = this@ImageEditorViewModel,
                    result = result.value,
                    placeholderIds = placeholderIds
                )
                is Either.Left -> handleFailure(result.value, placeholderIds)
            }
        }
    }

    fun withRelightPlaceholders(state: UiState): UiState {
        // The relight tool returns to one light with index 0 and one image. The chosen resolution
        // is kept.
        val queued = listOf(defaultRelightLight(0))
        recycleLater(state.relightSourceBitmap)
        return state.copy(
            relightLights = queued,
            selectedRelightLight = 0,
            relightNumImages = 1,
            isRelightColorPickerOpen = false,
            relightSourceBitmap = null
        )
    }

    fun applyRelight() {
        val state = uiState.value
        if (!state.hasValidMask()) return
        // A GIF source is refused with the Forbidden error sheet before anything is queued.
        if (state.animated) {
            uiState.update {
                it.copy(
                    errorBottomSheet = ApiError.Forbidden
                )
            }
            return
        }
        val layer = state.currentVersion() ?: return
        val sessionImage = EditSource(layer.imageUrl, layer.creationSqid, layer.creationId)
        val layers = state.relightLights
        val panned = state.relightNumImages
        // The resolution sent is the chosen one if the config lists it, else the config's default,
        // else "2k".
        val strength = state.resolvedRelightResolution
        val messageRef = layer.family
        val input = RelightInput(
            source = sessionImage,
            lights = layers,
            numberOfImages = panned,
            resolution = strength,
            forceCredits = state.forceCredits(),
            reusedFamily = messageRef,
            folderReference = activeJob?.reference
        )
        aiGenerator.trackStep(ProgressStep.RELIGHT)
        // The placeholder count is the same number of images that is sent in the request.
        val placeholderIds = (0 until state.relightNumImages).map { "gen-${++placeholderCounter}" }
        uiState.update {
            withRelightPlaceholders(
                it.copy(
                    versions = it.versions + toQueuedTasks(placeholderIds, ImageEditorMode.RELIGHT),
                    currentVersionIndex = it.versions.size,
                    isCompareMode = false,
                    selectedTool = null,
                    isMenuExpanded = false
                )
            ) }
        launchSave {
            when (val result = withContext(relightUseCase.dispatcher) { relightUseCase.execute(input) }) {
                is Either.Right -> refreshWithDefaults(
                    viewModel = this@ImageEditorViewModel,
                    result = result.value,
                    placeholderIds = placeholderIds
                )
                is Either.Left -> handleFailure(result.value, placeholderIds)
            }
        }
    }

    // Cached preview data per version id
    private val previewCache = LinkedHashMap<String, SegmentedImage>()

    private var editorSession: EditSession? = null

    // The folder whose reference the skin enhancer and upscale requests send.
    internal var folder: Folder? = null

    private var projectId: String? = null

    private var hasLoadedProject = false

    private var hasLoadedStyles = false

    private var hasLoadedModels = false

    private var hasLoadedQualities = false

    private var hasLoadedUpscaleConfig = false

    private var hasLoadedAnalysis = false

    private var hasTrackedOpen = false

    private var hasShownTutorial = false

    private var isClosing = false

    private var generationCounter = 0

    // Version whose size loadSource stored; restartSourceJob skips reloading for it.
    private var sourceVersionId: String? = null

    // Version whose bitmap loadPreview finished loading. restartPreviewJob skips it, and clears it
    // before a new load so a load that is still running is not taken as done.
    private var previewVersionId: String? = null

    private var selectionJob: Job? = null

    // Shared by restartPreviewJob and schedulePreview, so starting either one cancels whatever the
    // other left running here.
    private var previewJob: Job? = null

    // The tool-limit observer started by setImageSource once and kept while active.
    private var creditsJob: Job? = null

    // resetToolOptions restores the last entry of each history list, when it has one.
    private var styleHistory: List<ModelOption> = emptyList()

    private var templates: List<EditorTemplate> = emptyList()

    private var modelHistory: List<ModelOption> = emptyList()

    private var qualityHistory: List<ModelOption> = emptyList()

    fun applySkinEnhancer() {
        // The skin enhancer needs a finished version.
        if (!uiState.value.canApplySkinEnhancer()) return
        val state = uiState.value
        val source = state.currentVersion() ?: return

        // The arguments are positional, so their order must match SkinEnhancerImageInput's
        // constructor: sharpen comes before smart grain and skin detail.
        val input = SkinEnhancerImageInput(
            EditSource(source.imageUrl, source.creationSqid, source.creationId),
            state.skinEnhancerVersion,
            state.skinEnhancerSharpen,
            state.skinEnhancerSmartGrain,
            state.skinEnhancerSkinDetail,
            state.skinEnhancerOptimization,
            source.family,
            folder?.reference
        )

        featureTracker.track(EditorFeature.SKIN_ENHANCER)
        val placeholderId = "gen-${++placeholderCounter}"
        uiState.update {
            withFlexibleSkin(
                it.copy(
                    versions = it.versions + newQueuedTask(placeholderId, ImageEditorMode.SKIN_ENHANCER),
                    currentVersionIndex = it.versions.size,
                    isCompareMode = false,
                    selectedTool = null,
                    isMenuExpanded = false
                )
            )
        }
        launchSave {
            // enhanceSkin is invoked as a function. A LoadResultSuccess is followed every 5 s for
            // up to 80 reads (about 400 s). A Failure marks the placeholder failed, and any other
            // result kind leaves it queued.
            when (val result = enhanceSkin(input)) {
                is ApiResult.LoadResultSuccess -> applyEditResult(result.value, listOf(placeholderId), 5000L, 80)
                is ApiResult.Failure -> handleFailure(result.value, listOf(placeholderId))
                else -> Unit
            }
        }
    }

    // Restores the last used options and re-syncs every tool's derived state
    fun resetToolOptions(state: UiState): UiState {
        val styleOption = styleHistory.lastOrNull() ?: state.styleOption
        val modelOption = modelHistory.lastOrNull() ?: state.modelOption
        val qualityOption = qualityHistory.lastOrNull() ?: state.qualityOption

        // The upscale and analysis defaults come from the lateinit option lists when they are set.
        val upscaleOption = selectedUpscaleOption() ?: state.upscaleOption
        val analysisOption = selectedAnalysisOption() ?: state.analysisOption

        // The revisions are set to 1 here, marking that options were restored, while UiState
        // starts them at 0.
        val reset = state.copy(
            prompt = "",
            promptImages = emptyList(),
            isPromptExpanded = false,
            isMenuExpanded = false,
            styleOption = styleOption,
            styleOptionRevision = 1,
            styleOptionId = styleOption?.id,
            applyMode = ApplyMode.REPLACE,
            modelOption = modelOption,
            modelOptionRevision = 1,
            modelOptionId = modelOption?.id,
            qualityOption = qualityOption,
            qualityOptionRevision = 1,
            qualityOptionId = qualityOption?.id,
            upscaleOption = upscaleOption,
            upscaleOptionRevision = 1,
            analysisOption = analysisOption
        )
        // The sync steps run inside out: prompt first and toolbar last. Each returns a copy; for
        // example syncUpscaleState recomputes the label from upscaleOption, and
        // syncSkinEnhancerState resets the skin options unless that tool is open.
        return syncToolbarState(
            syncUpscaleState(
                syncAnalysisState(
                    syncQualityState(
                        syncSkinEnhancerState(
                            syncModelState(
                                syncStyleState(
                                    syncPromptState(
                                        reset.copy(
                                            upscaleOptionLabel = if (upscaleOption != null) optionLabel(reset, upscaleOption) else null
                                        )
                                    )
                                )
                            )
                        )
                    )
                )
            )
        )
    }

    fun applyUpscale() {
        if (!uiState.value.canApplyUpscale()) return
        val state = uiState.value
        val source = state.currentVersion()
        val prompt = state.prompt
        if (source == null) return
        val config = state.upscaleSelectedMode ?: return
        val configFields = config.params
        // The prompt is sent only when the mode has an enabled prompt field and the prompt is not
        // blank.
        val promptField = configFields["prompt"]
        val promptValue = if (promptField?.enabled == true &&
            !prompt.isBlank()
        ) {
            prompt
        } else {
            null
        }

        // Values of fields the config disables are dropped, while keys the config does not list
        // are kept.
        val fields = state.upscaleFormValues
            .filterKeys { key ->
                val field = configFields[key]
                field == null || field.enabled
            }
            .toMutableMap()
        // "prompt" is always overwritten or removed here, whatever upscaleFormValues held. A blank
        // prompt, a disabled prompt field or a config without one sends no prompt.
        if (promptValue == null) {
            fields.remove("prompt")
        } else {
            fields["prompt"] = promptValue
        }

        val input = UpscaleImageInput(
            EditSource(source.imageUrl, source.creationSqid, source.creationId),
            config.model,
            LinkedHashMap<String, Any?>(fields),
            state.forceCredits(),
            folder?.reference
        )

        featureTracker.track(EditorFeature.UPSCALER)
        val placeholderId = "gen-${++placeholderCounter}"
        uiState.update {
            withCreativeStyle(
                it.copy(
                    versions = it.versions + newQueuedTask(placeholderId, ImageEditorMode.UPSCALE),
                    currentVersionIndex = it.versions.size,
                    isCompareMode = false,
                    selectedTool = null,
                    isMenuExpanded = false
                )
            )
        }
        launchSave {
            // On success, the placeholder takes the upscale's id, url and status at once, and
            // storeUpscaleResult follows it only while it is unfinished.
            when (val result = upscaleImage(input)) {
                is ApiResult.LoadResultSuccess -> {
                    val upscaled = result.value
                    updatePage(placeholderId) { it.withUpscaleResult(upscaled) }
                    // Following runs in its own coroutine, so this save coroutine ends right after
                    // the first update.
                    viewModelScope.launch { storeUpscaleResult(upscaled, placeholderId) }
                }
                is ApiResult.Failure -> handleFailure(result.value, listOf(placeholderId))
                else -> Unit
            }
        }
    }

    /**
     * Puts each started creation on its placeholder, in order; placeholders beyond the creations
     * fail. Unfinished creations are then followed every [intervalMs], at most [maxAttempts] times.
     */
    fun applyEditResult(result: ImageResult, placeholderIds: List<String>, intervalMs: Long, maxAttempts: Int) {
        placeholderIds.forEachIndexed { index, id ->
            val creation = result.creations.getOrNull(index)
            updatePage(id) { page ->
                if (creation == null) {
                    page.copy(status = LayoutMode.FAILED)
                } else {
                    page.copy(
                        imageUrl = creation.url.ifBlank { null } ?: page.imageUrl,
                        creationSqid = creation.identifier,
                        creationId = creation.id.takeIf { it > 0L },
                        family = result.family,
                        status = creation.status,
                    )
                }
            }
        }
        pollTasks(result, placeholderIds, intervalMs, maxAttempts)
    }

    /** Follows each unfinished creation of [result] (by its placeholder in [ids]) until it is done. */
    fun pollTasks(result: ImageResult, ids: List<String>, intervalMs: Long, maxAttempts: Int) {
        ids.forEachIndexed { index, id ->
            val creation = result.creations.getOrNull(index) ?: return@forEachIndexed
            if (creation.status == LayoutMode.FINISHED || creation.status == LayoutMode.COMPLETED) return@forEachIndexed
            // Each unfinished creation gets its own coroutine, so several results are followed
            // side by side.
            viewModelScope.launch { followCreation(creation.id, id, intervalMs, maxAttempts) }
        }
    }

    /** Re-reads creation [creationId] until it finishes or fails; a creation still running after [maxAttempts] reads fails. */
    suspend fun followCreation(creationId: Long, placeholderId: String, intervalMs: Long, maxAttempts: Int) {
        repeat(maxAttempts) {
            // The wait comes before each read, so the first check happens one interval after
            // start; 3 s and 40 reads give a creation about 120 s.
            delay(intervalMs)
            val current = try {
                // Every tool's creation is re-read through the upscaler source's getCreation.
                upscalerSource.getCreation(creationId)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // A failed read uses up one attempt but does not stop following.
                null
            } ?: return@repeat
            when (current.status.toCreationStatus()) {
                LayoutMode.FINISHED, LayoutMode.COMPLETED -> {
                    updatePage(placeholderId) { it.withUpscaleResult(current) }
                    return
                }
                LayoutMode.FAILED -> {
                    handleFailure(ApiError.GenerateFailed, listOf(placeholderId))
                    return
                }
                else -> Unit
            }
        }
        handleFailure(ApiError.GenerateFailed, listOf(placeholderId))
    }

    /** Follows the started upscale until its image is ready. */
    suspend fun storeUpscaleResult(upscaled: UpscaleGeneration, placeholderId: String) {
        val status = upscaled.status.toCreationStatus()
        if (status == LayoutMode.FINISHED || status == LayoutMode.COMPLETED) return
        followCreation(upscaled.id, placeholderId, 5000L, 80)
    }

    /** The background replacement (an edit of the source with the background model) for the queued [ids]. */
    internal suspend fun tryBackground(request: EditImageInput, ids: List<String>) {
        when (val result = withContext(imageEditorUseCase.dispatcher) { imageEditorUseCase.execute(request) }) {
            is Either.Right -> refreshWithDefaults(viewModel = this, result = result.value, placeholderIds = ids)
            is Either.Left -> handleFailure(result.value, ids)
        }
    }

    // Loads the preview bitmap of [version], retrying twice with a growing pause.
    suspend fun loadPreview(version: EditorVersion) {
        var attempt = 0
        while (true) {
            val bitmap = loadBitmap(version)
            if (bitmap != null) {
                previewBitmap = bitmap
                previewVersionId = version.id
                uiState.update { it.copy(previewProgress = 100) }
                return
            }
            // Three attempts in all, waiting 1 s and then 2 s. After the third failure the
            // progress stays where it was and previewVersionId is not set.
            if (++attempt >= 3) return
            uiState.update { it.copy(previewRetryCount = attempt) }
            delay(1000L * attempt)
        }
    }

    // The upscale tool's source size (the scales it allows depend on it).
    suspend fun loadSource(version: EditorVersion) {
        // Nothing changes when the bitmap cannot be loaded, so the allowed scales stay as before.
        val bitmap = loadBitmap(version) ?: return
        sourceVersionId = version.id
        uiState.update { it.copy(upscaleSourceWidth = bitmap.width, upscaleSourceHeight = bitmap.height) }
    }

    // The retouch tool's source: the version's bitmap as the preview, with its objects (the cached
    // segmentation of the version, else the one the service finds in the bitmap, then cached).
    suspend fun loadPreviewData(version: EditorVersion, cached: SegmentedImage?) {
        val bitmap = loadBitmap(version)
        if (bitmap == null) {
            uiState.update { it.copy(isPreviewLoading = false, previewError = ApiError.UnknownError) }
            return
        }
        previewBitmap = bitmap
        // A cached segmentation skips the service call, and only a successful one is cached.
        val result = if (cached != null) Result2.Success(cached) else segmentationService.segment(bitmap)
        val segmented = (result as? Result2.Success)?.value
        if (segmented != null) previewCache[version.id] = segmented
        uiState.update {
            it.copy(
                isPreviewLoading = false,
                isPreviewShown = true,
                retouchSourceSize = StyleRequestSizes(bitmap.width, bitmap.height),
                previewData = segmented,
                previewError = (result as? Result2.Failure)?.error,
                segmentedImage = segmented,
            )
        }
    }

    // A new version is selected for the retouch tool: its object selection starts empty.
    fun syncPreviewState(state: UiState): UiState = state.copy(selectedObjectIds = emptySet(), segmentedImage = null)

    fun selectPreset(preset: PresetEntry) {
        uiState.update { it.copy(isMenuExpanded = false, selectedPreset = preset) }
    }

    fun restartPreviewJob() {
        val preview = uiState.value.currentVersion()
        // No version, or a version whose preview is already loaded, starts nothing.
        if (preview == null || previewVersionId == preview.id) return
        previewJob?.cancel()
        previewVersionId = null
        uiState.update { it.copy(previewProgress = 0, previewRetryCount = 0) }
        previewJob = viewModelScope.launch {
            loadPreview(preview)
        }
    }

    fun setPaddingForEdge(
        edge: CameraAngleParam,
        value: Int
    ) {
        uiState.update { state ->
            val layer = state.changeCameraConfig
            val angle = state.activeCameraShot
            // Each angle is
            // clamped to the config range, or the default range when no config is loaded. For
            // example, 150 with a range of -90..90 becomes 90.
            val updated = when (edge) {
                CameraAngleParam.ROTATE -> {
                    val range = layer?.rotate ?: ChangeCameraConfig.DEFAULT_HORIZONTAL
                    angle.copy(rotate = value.coerceIn(range.min, range.max))
                }
                CameraAngleParam.VERTICAL -> {
                    val range = layer?.vertical ?: ChangeCameraConfig.DEFAULT_VERTICAL
                    angle.copy(vertical = value.coerceIn(range.min, range.max))
                }
                CameraAngleParam.CLOSEUP -> {
                    val range = layer?.closeup ?: ChangeCameraConfig.DEFAULT_ZOOM
                    angle.copy(closeup = value.coerceIn(range.min, range.max))
                }
            }
            // An unchanged angle returns the same state, so collectors see no new value. A change
            // also clears the detection's prompt.
            if (updated != angle) {
                state.copy(
                    cameraShots = state.cameraShots.mapIndexed { index, item ->
                        if (index == state.selectedCameraShot) updated else item
                    },
                    cameraDetection = state.cameraDetection?.withPrompt(null)
                )
            } else {
                state
            }
        }
    }

    fun restartSourceJob() {
        val source = uiState.value.currentVersion()
        // No version, or one whose size is already known, starts nothing.
        if (source == null || sourceVersionId == source.id) return
        sourceJob?.cancel()
        sourceJob = viewModelScope.launch {
            loadSource(source)
        }
    }

    fun restartSelectionJob() {
        // The preview needs a finished version with an image url; otherwise the preview is hidden.
        val preview = uiState.value.currentVersion()?.takeIf { it.isCompleted && it.imageUrl != null }
        if (preview == null) {
            uiState.update {
                it.copy(
                    previewData = null,
                    isPreviewLoading = false,
                    isPreviewShown = false
                )
            }
            return
        }

        val cachedPreview = previewCache[preview.id]
        // A cached segmentation is shown at once, and the loading flag goes up only when there is
        // none. The object selection is reset for the new version.
        uiState.update { state ->
            syncPreviewState(state).copy(
                previewData = cachedPreview,
                previewError = null,
                isPreviewLoading = cachedPreview == null
            )
        }
        selectionJob?.cancel()
        selectionJob = viewModelScope.launch {
            loadPreviewData(preview, cachedPreview)
        }
    }

    @JvmField
    var originalBitmap: Bitmap? = null

    var imageUrl: String? = null

    var isImageLoaded: Boolean = false

    var hasUnsavedChanges: Boolean = false

    @JvmField
    var isExporting: Boolean = false

    var isSegmenting: Boolean = false

    var isPremiumUser: Boolean = false

    var sessionId: String? = null

    var lastPrompt: String? = null

    // Serialises canvas taps so each toggle applies, in tap order, to the selection the previous
    // tap left.
    val mutex = Mutex()

    var stylePresets: List<GenerationSettings> = emptyList()

    var filteredStylePresets: List<GenerationSettings> = emptyList()

    var toolItems: List<ToolItem> = emptyList()

    var visibleToolItems: List<ToolItem> = emptyList()

    fun onCanvasTapped(normalizedX: Float, normalizedY: Float) {
        val segmented = uiState.value.segmentedImage ?: return
        viewModelScope.launch {
            mutex.withLock {
                // A tap outside every segment changes nothing.
                val segmentId = segmented.segmentAt(normalizedX, normalizedY)
                val selected = uiState.value.selectedObjectIds
                if (segmentId != null) {
                    // Tapping a segment toggles it in the selection
                    val newSelection = if (selected.contains(segmentId)) {
                        selected - segmentId
                    } else {
                        selected + segmentId
                    }
                    // The mask is drawn at most 1024 px on its longer side.
                    val mask = segmented.renderMask(newSelection, maxSize = 1024)
                    // getAndUpdate hands back the old state, whose mask is queued for recycling
                    // once the new one is stored.
                    val previous = uiState.getAndUpdate {
                        it.copy(selectionMask = mask, selectedObjectIds = newSelection)
                    }
                    recycleLater(previous.selectionMask)
                }
            }
        }
    }

    fun schedulePreview() {
        val state = uiState.value
        // The small preview source is preferred; with no adjust source at all there is nothing to
        // draw.
        val previewSource = state.adjustPreviewSource ?: state.adjustSourceBitmap ?: return
        val refineSource = state.adjustRefineSource
        previewJob?.cancel()
        previewJob = viewModelScope.launch {
            // Debounce rapid adjustment changes
            delay(140L)
            val current = uiState.value
            val recipe = current.adjustEdit
            val lut = current.adjustLutData
            val lutIntensity = recipe.getValue(AdjustmentType.LUT_INTENSITY)
            // With no change, no flip, no straighten and no active LUT, the preview is removed so
            // the screen shows the plain source.
            if (!recipe.hasChanges() && !recipe.flipX && !recipe.flipY &&
                recipe.getValue(AdjustmentType.STRAIGHTEN) == 0.0F && (lut == null || lutIntensity <= 0.0F)
            ) {
                val previous = uiState.getAndUpdate { it.copy(adjustPreviewBitmap = null) }
                recycleLater(previous.adjustPreviewBitmap)
                return@launch
            }
            val preview = withContext(ioDispatcher) {
                renderAdjustments(previewSource, recipe, lut, lutIntensity, current)
            }
            // If the tool closed during rendering, the new bitmap is recycled at once, since
            // nothing else holds it.
            if (uiState.value.selectedTool != EditorTool.ADJUST) {
                recycleBitmap(preview)
                return@launch
            }
            val previous = uiState.getAndUpdate { it.copy(adjustPreviewBitmap = preview) }
            recycleLater(previous.adjustPreviewBitmap)
            // Render again from the full-resolution source once the quick preview is shown
            if (refineSource != null && refineSource !== previewSource) {
                val refined = withContext(ioDispatcher) {
                    renderAdjustments(refineSource, recipe, lut, lutIntensity, current)
                }
                if (uiState.value.selectedTool == EditorTool.ADJUST) {
                    val replaced = uiState.getAndUpdate { it.copy(adjustPreviewBitmap = refined) }
                    recycleLater(replaced.adjustPreviewBitmap)
                } else {
                    recycleBitmap(refined)
                }
            }
        }
    }

    // The category of the upscale modes is their tab (creative / precision); upscale modes carry no lock.
    fun selectCategory(category: EnhanceMode) {
        val models = uiState.value.upscaleModes.filter { it.mode == category }
        // Takes the category's first mode. An empty category clears the selection. The mode list
        // is reloaded either way.
        val model = models.firstOrNull()
        if (model == null) {
            uiState.update { it.copy(upscaleSelectedMode = null, upscaleFormValues = emptyMap()) }
        } else {
            selectEditModel(model)
        }
        loadUpscaleModes()
    }

    /**
     * The state once the selected tool changed: the options of every other tool go back to their
     * defaults (the bitmaps they hold are released by resetBitmapsForTool).
     */
    fun resolveState(state: UiState): UiState {
        var s = state
        if (s.selectedTool != EditorTool.RESIZE) s = withDefaultStyle(s)
        if (s.selectedTool != EditorTool.RESTYLE) s = withPresetStyle(s)
        if (s.selectedTool != EditorTool.SKIN_ENHANCER) s = withFlexibleSkin(s)
        if (s.selectedTool != EditorTool.UPSCALE) s = withCreativeStyle(s)
        return s
    }

    // A segmentation that arrived for the retouch tool.
    fun runSegmentation(segmented: SegmentedImage) = onSegmentationReady(segmented)

    // Draws the segmentation's objects as the retouch overlay and shows it.
    suspend fun createMaskOverlay(segmented: SegmentedImage) {
        val overlay = withContext(ioDispatcher) { segmented.renderMask(segmented.areas.keys, maxSize = 1024) } ?: return
        val previous = uiState.getAndUpdate { it.copy(maskOverlay = overlay, isSegmentationVisible = true, segmentedImage = segmented) }
        recycleLater(previous.maskOverlay)
    }

    // Renders the adjust recipe over [source] (the grain seed of [state]).
    fun renderAdjustments(source: Bitmap, recipe: AdjustEdit, lut: LutData?, intensity: Float, state: UiState): Bitmap =
        FilmEffectRenderer.render(source, recipe, lut, intensity, state.adjustGrainSeed, true)

    // Clears the tool bitmaps, resets the other tools' options and cancels every tool job.
    // selectedTool is not changed here, so resolveState keeps the open tool's own options;
    // handleBack sets it to null afterwards.
    fun closeTool() {
        uiState.update {
            resolveState(clearBitmaps(it.copy(isMenuExpanded = false, isCompareMode = false)))
        }
        resetBitmapsForTool(null)
    }

    /** Replaces the version with this id (a queued placeholder) by [transform]'s result, in place. */
    fun updatePage(id: String, transform: (EditorVersion) -> EditorVersion) {
        uiState.update { s -> s.copy(versions = s.versions.map { if (it.id == id) transform(it) else it }) }
    }

    /** Runs a tool's apply or save request in the view model's scope. */
    fun launchSave(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch(block = block)

    /** Another tool was chosen: the retouch selection (mask and picked objects) is cleared. */
    fun resetSelection() {
        uiState.update { it.copy(selectionMask = null, selectedObjectIds = emptySet()) }
    }

    /** Back closes the open tool; false when none is open, so the screen itself goes back. */
    fun handleBack(): Boolean {
        if (uiState.value.selectedTool == null) return false
        closeTool()
        uiState.update { it.copy(selectedTool = null) }
        return true
    }

    fun selectEditModel(model: UpscaleConfig) {
        val presets: Map<String, Map<String, String>> = PresetTables.creativePresets
        // The form starts from the preset values PresetTables resolves for this mode, and its
        // scale is then fixed to one the source size allows.
        val params = PresetTables.resolvePresetParams(model, uiState.value.upscalePresets)
        uiState.update {
            it.copy(upscaleSelectedMode = model, upscaleFormValues = filterScaleParams(it, model, params))
        }
    }

    /**
     * The state without the bitmaps made from the current version (retouch mask and overlay,
     * background cut-out, camera, relight and adjust sources and previews); each distinct one is
     * queued for recycling.
     */
    fun clearBitmaps(state: UiState): UiState {
        listOf(
            state.selectionMask, state.clickableAreasOverlay, state.backgroundCutout, state.backgroundOriginal,
            state.changeCameraSourceBitmap, state.relightSourceBitmap, state.adjustSourceBitmap,
            state.adjustPreviewSource, state.adjustRefineSource, state.adjustPreviewBitmap,
        ).distinct().forEach { recycleLater(it) }
        return state.copy(
            selectionMask = null,
            clickableAreasOverlay = null,
            backgroundCutout = null,
            backgroundOriginal = null,
            changeCameraSourceBitmap = null,
            relightSourceBitmap = null,
            adjustSourceBitmap = null,
            adjustPreviewSource = null,
            adjustRefineSource = null,
            adjustPreviewBitmap = null,
        )
    }

    fun clearTemporaryBitmaps() {
        uiState.update { clearBitmaps(it) }
    }

    fun toggleOption(option: ToolOption) {
        uiState.update {
            // Choosing the active option again resets the selection
            val isSame = it.selectedOption == option
            it.copy(
                selectedOption = if (isSame) null else option,
                appliedOption = if (isSame) null else option,
            )
        }
    }

    fun onSegmentationReady(segmented: SegmentedImage) {
        // An overlay already drawn is only shown again; otherwise it is drawn off the main thread
        // first.
        if (uiState.value.maskOverlay != null) {
            uiState.update { it.copy(isSegmentationVisible = true) }
            return
        }
        viewModelScope.launch { createMaskOverlay(segmented) }
    }

    fun removeSelectedRelightLight() {
        uiState.update { state ->
            val index = state.selectedRelightLight
            val lights = state.relightLights
            // As for camera shots: light 0 is never removed and selection moves to the light below.
            if (index != 0 && index >= 0 && index < lights.size) {
                state.copy(
                    relightLights = lights.filterIndexed { i, _ -> i != index },
                    selectedRelightLight = index - 1,
                )
            } else {
                state
            }
        }
    }

    fun removeSelectedLayer() {
        uiState.update { state ->
            val index = state.selectedCameraShot
            val layers = state.cameraShots
            // Shot 0 is never removed. After removal, selection moves to the shot below; for
            // example, with 3 shots and index 2, 2 shots remain and index becomes 1.
            if (index != 0 && index >= 0 && index < layers.size) {
                state.copy(
                    cameraShots = layers.filterIndexed { i, _ -> i != index },
                    selectedCameraShot = index - 1,
                )
            } else {
                state
            }
        }
    }


    var stateFlag: Boolean = false

    var stateKey: String? = null

    var activeTask: Job? = null

    // Inpainting templates from loadTemplatesIfNeeded. selectItem searches them when no tool with
    // its own model list is open.
    var alphaMap: List<EditModel> = emptyList()

    fun selectItem(slug: String) {
        // Upscale selects from upscaleModes by model and ignores the model lists; an unknown key
        // does nothing.
        if (uiState.value.isUpscale) {
            val config = uiState.value.upscaleModes.firstOrNull { it.model == slug }
            if (config != null) {
                selectEditModel(config)
                return
            }
            return
        }
        // The list is chosen by the open tool: retouch, resize, background, restyle, or the
        // templates for any other.
        val models = when {
            uiState.value.isRetouch -> retouchModels
            uiState.value.isResize -> activeLayers
            uiState.value.isRemoveBackground -> adjustments
            (uiState.value.selectedTool == EditorTool.RESTYLE) -> restyleModels
            else -> alphaMap
        }
        // An unknown slug changes nothing.
        val model = models.firstOrNull { it.slug == slug } ?: return
        val maxImages = model.maxImages
        uiState.update { state ->
            val preferred = when {
                state.isRetouch -> state.retouchResolution
                state.isResize -> state.resizeResolution
                state.isRemoveBackground -> state.backgroundResolution
                (state.selectedTool == EditorTool.RESTYLE) -> null
                else -> state.selectedResolution
            }
            // The earlier resolution survives when the new model offers it; otherwise the model's
            // pick is used. For example "2k" is kept for a model listing "1k" and "2k".
            val res = if (preferred != null && preferred in model.resolutions) preferred else model.pickResolution()
            when {
                (state.selectedTool == EditorTool.RESTYLE) ->
                    state.copy(restyleSelectedModel = model)
                state.isRetouch ->
                    state.copy(
                        retouchResolution = res,
                        retouchSelectedModel = model,
                        retouchNumImages = MathUtils.clamp(state.retouchNumImages, 1, maxImages)
                    )
                state.isResize ->
                    state.copy(
                        resizeResolution = res,
                        resizeSelectedModel = model,
                        resizeNumImages = MathUtils.clamp(state.resizeNumImages, 1, maxImages)
                    )
                state.isRemoveBackground ->
                    state.copy(
                        backgroundResolution = pickPreferredSize(state, model),
                        backgroundSelectedModel = model,
                        backgroundNumImages = MathUtils.clamp(state.backgroundNumImages, 1, maxImages)
                    )
                else ->
                    state.copy(
                        selectedResolution = res,
                        selectedModel = model,
                        numImages = MathUtils.clamp(state.numImages, 1, maxImages)
                    )
            }
        }
    }

    fun offsetPosition(delta: Int) {
        uiState.update { state ->
            when {
                state.isRetouch ->
                    state.copy(retouchNumImages = MathUtils.clamp(state.retouchNumImages + delta, 1, state.retouchSelectedModel?.maxImages ?: 1))
                state.isResize ->
                    state.copy(resizeNumImages = MathUtils.clamp(state.resizeNumImages + delta, 1, state.resizeSelectedModel?.maxImages ?: 1))
                state.isRemoveBackground ->
                    state.copy(backgroundNumImages = MathUtils.clamp(state.backgroundNumImages + delta, 1, state.backgroundSelectedModel?.maxImages ?: 1))
                state.selectedTool == EditorTool.RELIGHT ->
                    state.copy(relightNumImages = MathUtils.clamp(state.relightNumImages + delta, 1, state.relightImageLimit))
                else -> {
                    // Without a selected model the upper bound is 1, so the count stays at 1.
                    val maxImages = state.selectedModel?.maxImages ?: 1
                    state.copy(numImages = MathUtils.clamp(state.numImages + delta, 1, maxImages))
                }
            }
        }
    }

    // Waits until no job is running, then recycles every queued bitmap.
    suspend fun drainRecycleQueue() {
        // Polls every 500 ms while any job counts itself active.
        while (activeJobs.get() > 0) delay(500)
        val snapshot = synchronized(pendingRequests) {
            // The queue is copied and cleared under the lock, and the bitmaps are recycled outside
            // it.
            ArrayList(pendingRequests).also { pendingRequests.clear() }
        }
        snapshot.forEach(::recycleBitmap)
    }

    fun reset() {
        loadAdjustLuts()
        uiState.update { it.copy(isLutSelectorOpen = true) }
    }

    // Decodes the remote image off the main thread; null when it cannot be loaded.
    suspend fun fetchBitmap(url: String): Bitmap? = withContext(ioDispatcher) { bitmapRepository.loadBitmap(url) }

    /**
     * Loads the change-camera config; a loaded config replaces the untouched default shot with its
     * own default angles while the change-camera tool is open. A failure leaves the state as it is.
     */
    suspend fun loadCameraConfig() {
        val result = editorRepository.getChangeCameraConfig()
        val config = (result as? Either.Right)?.value ?: return
        uiState.update { state ->
            state.copy(
                changeCameraConfig = config,
                cameraShots = if (state.cameraShots == listOf(CameraAngles(0)) && state.selectedTool == EditorTool.CHANGE_CAMERA) {
                    listOf(config.toCameraAngles())
                } else {
                    state.cameraShots
                },
            )
        }
    }

    // The change-camera tool's source bitmap; dropped again when the tool was left meanwhile.
    suspend fun loadCameraFor(url: String) {
        val bitmap = fetchBitmap(url) ?: return
        uiState.update { state ->
            if (state.selectedTool == EditorTool.CHANGE_CAMERA) {
                // The replaced source bitmap is queued before the new one is stored.
                recycleLater(state.changeCameraSourceBitmap)
                state.copy(changeCameraSourceBitmap = bitmap)
            } else {
                recycleLater(bitmap)
                state
            }
        }
    }

    // The restyle tool's palettes; the flag is cleared on both outcomes so a later call can retry.
    suspend fun loadLayers() {
        val result = paletteRepository.getColorPalettes()
        // The flag is lowered before the state write, whatever the outcome.
        hasOriginalMode = false
        uiState.update {
            if (result is Result2.Success) {
                it.copy(restylePalettes = result.value, isLoadingRestylePalettes = false)
            } else {
                it.copy(isLoadingRestylePalettes = false)
            }
        }
    }

    // The relight tool's source bitmap; dropped again when the tool was left meanwhile.
    suspend fun saveLayer(url: String) {
        val bitmap = fetchBitmap(url) ?: return
        uiState.update { state ->
            if (state.selectedTool == EditorTool.RELIGHT) {
                recycleLater(state.relightSourceBitmap)
                state.copy(relightSourceBitmap = bitmap)
            } else {
                recycleLater(bitmap)
                state
            }
        }
    }

    // The user's stored unlimited-mode choice (toggleUnlimitedMode persists it).
    suspend fun observeUnlimited() {
        // A missing preference leaves the state unchanged.
        val enabled = filterLutFetchCaller.collectPreferences()?.unlimitedMode ?: return
        uiState.update { it.copy(isUnlimitedModeEnabled = enabled) }
    }

    // Whether the member's plan includes unlimited tools.
    suspend fun observeFlags() {
        // collect suspends for as long as the member flow runs, so this coroutine lives until its
        // job or scope is cancelled.
        unlimitedMode.observeMember().collect { unlimited ->
            uiState.update { it.copy(hasUnlimitedTools = unlimited) }
        }
    }

    // Returns the cached bitmap when it belongs to the same version id. Otherwise it downloads,
    // queues the previous bitmap for recycling and caches the new one; callers share this object
    // with the cache and must not recycle it.
    suspend fun loadBitmap(version: EditorVersion): Bitmap? {
        val cur = sourceBitmap
        if (cur != null && currentPrompt == version.id) return cur
        val url = version.imageUrl ?: return null
        val bitmap = fetchBitmap(url) ?: return null
        logBitmapDimensions(bitmap)
        recycleLater(sourceBitmap)
        sourceBitmap = bitmap
        currentPrompt = version.id
        return bitmap
    }

    fun setSelectedIndex(index: Int) {
        val selectionChanged = index != uiState.value.currentVersionIndex
        // Switching versions is refused while a tool is open, while reselecting the current index
        // is allowed.
        if (selectionChanged && uiState.value.selectedTool != null) return
        uiState.update {
            // An index out of range keeps the state.
            if (index < 0 || index >= it.versions.size) return@update it
            if (selectionChanged) {
                // A real switch clears the bitmaps made from the old version.
                clearBitmaps(it.copy(currentVersionIndex = index))
            } else {
                it.copy(currentVersionIndex = index)
            }
        }
        if (selectionChanged && uiState.value.isRetouch) restartSelectionJob()
        if (selectionChanged && uiState.value.isUpscale) restartSourceJob()
        if (selectionChanged && uiState.value.selectedTool == EditorTool.RESTYLE) restartPreviewJob()
    }

    // Loads the preview bitmap with both sides rounded to a multiple of 8 (at least 8).
    suspend fun loadScaledBitmap(version: EditorVersion): Bitmap? {
        // The lock makes concurrent calls wait in turn, so the second caller finds the bitmap the
        // first one cached.
        val bitmap: Bitmap = clipboardState.withLock {
            val existing = previewBitmap
            if (existing != null && cacheKey == version.id) {
                existing
            } else {
                val url = version.imageUrl ?: return null
                val source = fetchBitmap(url) ?: return null
                // Each side is rounded to the nearest multiple of 8, at least 8: 1001x667 becomes
                // 1000x664.
                val targetW = maxOf(8, (source.width / 8.0).roundToInt() * 8)
                val targetH = maxOf(8, (source.height / 8.0).roundToInt() * 8)
                val scaled = if (targetW == source.width && targetH == source.height) {
                    source
                } else {
                    Bitmap.createScaledBitmap(source, targetW, targetH, true)
                }
                // The unscaled download is recycled at once, since only this method held it.
                if (scaled !== source) {
                    recycleBitmap(source)
                }
                logBitmapDimensions(scaled)
                // The previous preview bitmap is queued before the new one replaces it.
                recycleLater(previewBitmap)
                previewBitmap = scaled
                cacheKey = version.id
                scaled
            }
        }

        // The retouch request size follows the bitmap returned, cached or new.
        uiState.update {
            it.copy(
                retouchSourceSize = StyleRequestSizes(bitmap.width, bitmap.height),
            )
        }
        return bitmap
    }

    fun toggleFilter(filter: EditorReference) {
        uiState.update {
            // References match by id; adding one already present leaves the list unchanged.
            if (it.references.any { entry -> entry.id == filter.id }) return@update it
            it.copy(
                references = it.references + filter
            )
        }
    }

    var pendingProgressWidth: String = ""

    var flagExportComplete = false

    var transitionJob: Job? = null

    val imagePrompt = LinkedHashMap<String, Any?>()

    fun removeLayer(assetId: String) {
        // This removes every reference with a matching id. An unknown id changes nothing.
        uiState.update { state ->
            state.copy(references = state.references.filter { !it.id.equals(assetId) })
        }
    }

    fun setLayerColor(color: String) {
        uiState.update { state ->
            val idx = state.selectedRelightLight
            val effects = state.relightLights
            // An empty light list or a stale selection leaves the state as it was.
            if (idx !in effects.indices) return@update state
            val updatedEffects = effects.mapIndexed { i, layerItem ->
                if (i == idx) {
                    // The white check ignores case, so "#FFFFFF" also becomes a neutral light. Any
                    // other color is stored lowercased as a gel.
                    if (color.equals("#ffffff", ignoreCase = true)) {
                        layerItem.copy(color = "#ffffff", type = LightType.NEUTRAL)
                    } else {
                        layerItem.copy(color = color.lowercase(), type = LightType.GEL)
                    }
                } else layerItem
            }
            state.copy(relightLights = updatedEffects)
        }
    }

    fun reportError(error: ErrorInfo) {
        Timber.i("Studio Debug")
        Timber.d("Studio debug - editor operation failed: $error")
        // Ignored errors show nothing; moderation refusals and bans have their own dialogs; any
        // other error goes to the error sheet.
        when (error) {
            is ApiError.Ignored -> Unit
            is ApiError.MinorsContent -> uiState.update { it.copy(forbiddenPromptType = ForbiddenPromptType.MINORS) }
            is ApiError.SexualContent -> uiState.update { it.copy(forbiddenPromptType = ForbiddenPromptType.SEXUAL_CONTENT) }
            is ApiError.UserBanned -> uiState.update { it.copy(userBanned = error) }
            else -> uiState.update { it.copy(errorBottomSheet = error) }
        }
    }

    fun applyAdjustment(type: RelightParameter, value: Int) {
        uiState.update { state ->
            val idx = state.selectedRelightLight
            val effects = state.relightLights
            // An empty light list or a stale selection leaves the state as it was.
            if (idx !in effects.indices) return@update state
            val updatedEffects = effects.mapIndexed { i, layerItem ->
                if (i == idx) {
                    when (type) {
                        // Azimuth stays in -180..180 and elevation in -90..90, e.g. 200 becomes
                        // 180.
                        RelightParameter.AZIMUTH -> layerItem.copy(azimuth = value.coerceIn(-180, 180))
                        RelightParameter.ELEVATION -> layerItem.copy(elevation = value.coerceIn(-90, 90))
                        // Intensity never drops below 1, so a light cannot be switched off
                        // here.
                        RelightParameter.INTENSITY -> layerItem.copy(intensity = value.coerceIn(1, 10))
                    }
                } else layerItem
            }
            state.copy(relightLights = updatedEffects)
        }
    }

    public override fun onCleared() {
        // Bitmaps stay alive while jobs may still be using them.
        val jobs = activeJobs.get()
        // While any job is counted, nothing is recycled here and only a log line is written; the
        // bitmap fields are still dropped below.
        if (jobs > 0) {
            Timber.i("Studio Debug")
        } else {
            recycleBitmap(previewBitmap)
            recycleBitmap(sourceBitmap)
            val cleared = uiState.value
            recycleBitmap(cleared.adjustSourceBitmap)
            // These slots may alias the adjust source bitmap; recycle it only once.
            val processed = cleared.adjustPreviewSource
            recycleBitmap((if (processed === cleared.adjustSourceBitmap) null else processed))
            val display = cleared.adjustRefineSource
            recycleBitmap((if (display === cleared.adjustSourceBitmap) null else display))
            recycleBitmap(cleared.adjustPreviewBitmap)
            recycleBitmap(cleared.selectionMask)
            recycleBitmap(cleared.clickableAreasOverlay)
            recycleBitmap(cleared.backgroundCutout)
            recycleBitmap(cleared.backgroundOriginal)
            recycleBitmap(cleared.changeCameraSourceBitmap)
            recycleBitmap(cleared.relightSourceBitmap)
        }
        previewBitmap = null
        sourceBitmap = null
        // The pending queue is likewise recycled and emptied only when no job is running.
        if (jobs == 0) {
            synchronized(pendingRequests) {
                for (bitmap in pendingRequests) {
                    recycleBitmap(bitmap)
                }
                pendingRequests.clear()
            }
        }
        imagePrompt.clear()
        lruCache.clear()
        FilmEffectRenderer.clearCaches()
        super.onCleared()
    }

    /**
     * The background tool's sources for [layer]: the original (at most 2048 px) and its cut-out
     * (remove-background over the creation, else over the image url). Kept only while the tool is
     * still open; a failed cut-out is reported.
     */
    suspend fun loadScaledBackground(url: String, layer: EditorVersion) {
        val loaded = fetchBitmap(url) ?: return
        // The original is kept at most 2048 px on its longer side. The download is queued for
        // recycling only when a smaller copy was made.
        val original = FilmEffectRenderer.downscale(loaded, 2048)
        if (original !== loaded) recycleLater(loaded)
        // The cut-out request names the creation when creationRef gives one, else the url.
        val image = EditSource(layer.imageUrl, layer.creationSqid, layer.creationId).creationRef() ?: url
        val cutout = withContext(ioDispatcher) {
            when (val result = safeApiCall { bgRemover.removeBackground(image).image }) {
                is Result2.Success -> Either.Right(BitmapFactory.decodeByteArray(result.value, 0, result.value.size))
                is Result2.Failure -> Either.Left(result.value)
            }
        }
        val bitmap = (cutout as? Either.Right)?.value
        // A missing cut-out, or a background tool closed in the meantime, releases both bitmaps;
        // only a failed request is reported.
        if (bitmap == null || uiState.value.selectedTool != EditorTool.BACKGROUND) {
            recycleLater(original)
            recycleLater(bitmap)
            if (cutout is Either.Left) reportError(cutout.value)
            return
        }
        // Recorded only once the bitmaps are stored, so onAction reloads if this load was dropped.
        backgroundVersionId = layer.id
        val stale = uiState.getAndUpdate {
            it.copy(
                backgroundOriginal = original,
                backgroundCutout = bitmap,
                backgroundSourceWidth = original.width,
                backgroundSourceHeight = original.height,
            )
        }
        recycleLater(stale.backgroundOriginal)
        recycleLater(stale.backgroundCutout)
    }

    /**
     * The adjust tool's sources for [version]: the image, a copy of at most 512 px for the live
     * preview and one of at most 2048 px for the refine pass. Released again when the tool was
     * left meanwhile.
     */
    suspend fun applyCurrentPrompt(url: String, version: EditorVersion) {
        val sized = fetchBitmap(url) ?: return
        // Downscaling runs on the IO dispatcher, and a cancellation recycles whatever was made so
        // far before rethrowing.
        val (process, refine, hasAlpha) = try {
            withContext(ioDispatcher) {
                val scaled = Triple(FilmEffectRenderer.downscale(sized, 512), FilmEffectRenderer.downscale(sized, 2048), hasTransparentPixels(sized))
                try {
                    // Checks for cancellation right after the copies are made, before they are
                    // handed out.
                    ensureActive()
                    scaled
                } catch (cancellation: CancellationException) {
                    recycleBitmap(if (scaled.first === sized) null else scaled.first)
                    recycleBitmap(if (scaled.second !== sized) scaled.second else null)
                    throw cancellation
                }
            }
        } catch (cancellation: CancellationException) {
            recycleBitmap(sized)
            throw cancellation
        }
        // If the adjust tool closed in the meantime, the source and any separate copies are
        // recycled at once.
        if (uiState.value.selectedTool != EditorTool.ADJUST) {
            recycleBitmap(sized)
            if (process !== sized) recycleBitmap(process)
            if (refine !== sized) recycleBitmap(refine)
            return
        }
        adjustVersionId = version.id
        val stale = uiState.getAndUpdate {
            it.copy(
                adjustSourceBitmap = sized,
                adjustSourceHasTransparency = hasAlpha,
                adjustPreviewSource = process,
                adjustRefineSource = refine,
                adjustPreviewBitmap = null,
            )
        }
        recycleLater(stale.adjustSourceBitmap)
        recycleLater(stale.adjustPreviewSource)
        recycleLater(stale.adjustRefineSource)
        recycleLater(stale.adjustPreviewBitmap)
        // Draws the preview for the current edit on the new sources.
        schedulePreview()
    }

    /** change-camera/detect for the image at [url]: the subject (face or object) and its prompt. */
    suspend fun swapCamera(url: String, shot: CameraAngles) {
        val layer = uiState.value.currentVersion()
        val image = layer?.let { EditSource(it.imageUrl, it.creationSqid, it.creationId).creationRef() } ?: url
        val detection = changeCameraUseCase.detect(image)
        uiState.update {
            // A null detection keeps the earlier one, and the busy flag drops either way.
            it.copy(cameraDetection = detection ?: it.cameraDetection, isDetectingCamera = false)
        }
    }

    // The first version opens the editor only when the member may use it (checkItem).
    suspend fun classifyVersion(creationId: Long?, url: String, versionId: String) {
        if (checkItem(creationId, url)) {
            val index = uiState.value.versions.indexOfFirst { it.id == versionId }
            // The seeded version is reselected only if it is still in the list.
            if (index >= 0) setSelectedIndex(index)
        }
    }

    // The stored unlimited-mode choice, read when the source is set.
    suspend fun toggleUnlimitedModeCoroutine() = observeUnlimited()

    // The restored tool options' derived fields (resetToolOptions).
    fun selectedUpscaleOption(): ModelOption? = if (::scaleOptions.isInitialized) scaleOptions.firstOrNull { it.isDefault } else null
    // isInitialized avoids reading a lateinit list before it is assigned, which would throw.
    fun selectedAnalysisOption(): ModelOption? = if (::toolOptions.isInitialized) toolOptions.firstOrNull { it.isDefault } else null
    fun optionLabel(state: UiState, option: ModelOption): String = option.displayName
    fun syncPromptState(s: UiState): UiState = s.copy(promptImages = s.references)
    fun syncStyleState(s: UiState): UiState = s.copy(styleOptionId = s.styleOption?.id)
    fun syncModelState(s: UiState): UiState = s.copy(modelOptionId = s.modelOption?.id)
    // The skin options are reset unless the skin enhancer is the open tool.
    fun syncSkinEnhancerState(s: UiState): UiState = if (s.selectedTool == EditorTool.SKIN_ENHANCER) s else withFlexibleSkin(s)
    fun syncQualityState(s: UiState): UiState = s.copy(qualityOptionId = s.qualityOption?.id)
    // Restoring the options clears the analysis failure.
    fun syncAnalysisState(s: UiState): UiState = s.copy(analysisFailed = false)
    fun syncUpscaleState(s: UiState): UiState = s.copy(upscaleOptionLabel = s.upscaleOption?.let { optionLabel(s, it) })
    fun syncToolbarState(s: UiState): UiState = s.copy(isSettingsMenuVisible = false)

    // Every listed placeholder is marked failed, and the error is shown once for the whole batch.
    fun handleFailure(error: ErrorInfo, workItems: List<String>) {
        workItems.forEach { nodeId -> updatePage(nodeId) { page -> page.copy(status = LayoutMode.FAILED) } }
        reportError(error)
    }

    fun setLayerPosition(idx: Int, x: Int, y: Int) {
        uiState.update { state ->
            val effects = state.relightLights
            if (idx !in effects.indices) return@update state
            // x becomes azimuth and y becomes elevation, with the same clamps as applyAdjustment.
            // Moving a light also selects it.
            val moved = effects[idx].copy(azimuth = x.coerceIn(-180, 180), elevation = y.coerceIn(-90, 90))
            val updatedEffects = effects.mapIndexed { i, layerItem ->
                if (i == idx) moved else layerItem
            }
            state.copy(relightLights = updatedEffects, selectedRelightLight = idx)
        }
    }

    fun fitLayerToFrame() {
        uiState.update { state ->
            val canvasWidth = state.resizeWorkWidth
            val canvasHeight = state.resizeWorkHeight
            val frame = if (canvasWidth > 0 && canvasHeight > 0) {
                Bounds(0f, 0f, canvasWidth.toFloat(), canvasHeight.toFloat())
            } else {
                null
            }
            val w = state.resizeImageWidth
            val h = state.resizeImageHeight
            // Fits only when both the work area and the image size are known and no photo rect
            // exists yet, so the user's placement survives later measurements.
            if (frame == null || w <= 0 || h <= 0 || state.resizePhotoRect != null) return@update state
            // Fit the source into 70% of the canvas, centred.
            val wRatio = frame.width / w
            val hRatio = frame.height / h
            // Example: a 1000x800 canvas and a 2000x1000 image give ratios 0.5 and 0.8, so scale
            // 0.35. The photo is 700x350 at left 150 and top 225.
            val fitScale = min(wRatio, hRatio) * 0.7f
            val fitW = w * fitScale
            val fitH = h * fitScale
            val fitRect = Bounds(
                left   = frame.centerX() - fitW / 2f,
                top    = frame.centerY() - fitH / 2f,
                width  = fitW,
                height = fitH,
            )
            state.copy(resizePhotoRect = fitRect, resizeArtboard = fitRect, resizeSelection = ResizeSelection.FRAME)
        }
    }

    fun applyLayerTransform(t: LightPosition) {
        uiState.update { state ->
            val idx = state.selectedRelightLight
            val effects = state.relightLights
            // An empty light list or a stale selection leaves the state as it was.
            if (idx !in effects.indices) return@update state
            val u = effects.mapIndexed { i, layerItem -> if (i == idx) t.applyTo(layerItem) else layerItem }
            state.copy(relightLights = u)
        }
    }

    // No valid id or key gives false without asking; otherwise the premium checker answers.
    suspend fun checkItem(itemId: Long?, itemKey: String?): Boolean {
        if (itemId == null || itemId <= 0L || itemKey == null || itemKey.isBlank()) {
            return false
        }
        return blendMode()
    }

    // Stops the version transition, clears the renderer caches and queues its bitmap for
    // recycling.
    fun cancelTransition() {
        transitionJob?.cancel()
        FilmEffectRenderer.clearCaches()
        uiState.update { state ->
            recycleLater(state.transitionBitmap)
            state.copy(
                transitionMode = TransitionMode.NONE,
                transitionSource = null,
                transitionTarget = null,
                transitionBitmap = null,
                transitionProgress = 0,
            )
        }
    }

    // The same handling as onAction, run inside a coroutine on the view model scope.
    fun runAction(action: EditorAction) {
        viewModelScope.launch { onAction(action) }
    }

    var hasPendingUpdate: Boolean = false

    fun updateCropFrame(cropFrame: ResizeAspectRatio) {
        uiState.update { state ->
            val imgWidth = state.resizeWorkWidth
            val imgHeight = state.resizeWorkHeight
            val image = if (imgWidth > 0 && imgHeight > 0) {
                Bounds(0f, 0f, imgWidth.toFloat(), imgHeight.toFloat())
            } else null
            // Until the work area is measured, only the ratio is stored.
            if (image == null) {
                return@update state.copy(resizeSelectedRatio = cropFrame)
            }
            val frameH = image.height
            val frameW = image.width

            val canvasW = state.resizeImageWidth
            val canvasH = state.resizeImageHeight
            if (canvasW <= 0 || canvasH <= 0) {
                return@update state.copy(resizeSelectedRatio = cropFrame)
            }
            // Canvas fitted into 70% of the view, centered
            val canvasFrame = if (canvasW > 0 && canvasH > 0) {
                val cw = canvasW.toFloat()
                val ch = canvasH.toFloat()
                // The canvas is fitted into 70% of the view, as in fitLayerToFrame.
                val scale = minOf(frameW / cw, frameH / ch) * 0.7f
                val fittedW = cw * scale
                val fittedH = ch * scale
                Bounds(
                    image.centerX() - fittedW / 2f,
                    image.centerY() - fittedH / 2f,
                    fittedW,
                    fittedH
                )
            } else image

            val finalFrame = cropFrame.ratioValue
            val cropType = ResizeSelection.FRAME

            // A ratio with no value uses the fitted canvas itself as the frame.
            if (finalFrame == null) {
                return@update state.copy(
                    resizePhotoRect = canvasFrame,
                    resizeArtboard = canvasFrame,
                    resizeSelection = cropType,
                    resizeSelectedRatio = cropFrame
                )
            }

            // Frame with the crop aspect ratio that covers the canvas frame
            val aspectRatio: Float = finalFrame
            val containerW = canvasFrame.width
            val containerH = canvasFrame.height
            val containerAspect = if (containerH == 0f) 1f else containerW / containerH
            // The frame covers the fitted canvas. Example: a 700x350 canvas (aspect 2) with ratio
            // 1 gives a 700x700 frame, while ratio 3 gives 1050x350.
            val pair = if (aspectRatio > containerAspect) {
                Pair2(aspectRatio * containerH, containerH)
            } else {
                Pair2(containerW, containerW / aspectRatio)
            }
            val baseW = pair.first
            val baseH = pair.second

            val previewLeft = canvasFrame.centerX() - baseW / 2f
            val previewTop = canvasFrame.centerY() - baseH / 2f

            // The zoom is min(1, view width over frame width, view height over frame height). A
            // 1000x800 view with a 700x700 frame gives 1 (it fits); with a 1050x350 frame it gives
            // about 0.95.
            val earlyZoomScale = minOf(
                1f,
                minOf(
                    if (baseW > 0f) frameW * 1f / baseW else 1f,
                    if (baseH > 0f) frameH * 1f / baseH else 1f
                )
            )

            val resolved = if (earlyZoomScale >= 1f) {
                // Frame fits into the view: only keep it inside the view bounds
                var useTop = image.top
                var useLeft = image.left
                // Clamping is skipped when the frame is at least as wide or tall as the image,
                // since image.right() - baseW would then fall below image.left.
                if (!(baseW >= frameW)) {
                    useLeft = MathUtils.clamp(previewLeft, useLeft, image.right() - baseW)
                }
                if (!(baseH >= frameH)) {
                    useTop = MathUtils.clamp(previewTop, useTop, image.bottom() - baseH)
                }
                Pair2(Bounds(useLeft, useTop, baseW, baseH), canvasFrame)
            } else {
                // Frame larger than the view: scale frame and canvas down around the frame center,
                // then move both so the frame is centered in the view
                val cx = baseW / 2f + previewLeft
                val cy = baseH / 2f + previewTop
                val resolvedZoom = Bounds(
                    cx + (previewLeft - cx) * earlyZoomScale,
                    cy + (previewTop - cy) * earlyZoomScale,
                    baseW * earlyZoomScale,
                    baseH * earlyZoomScale
                )
                // The canvas is scaled by the same factor around the frame's centre so the two
                // stay aligned.
                val zooAnchored = scaleAround(canvasFrame, cx, cy, earlyZoomScale)
                val dx = image.centerX() - resolvedZoom.centerX()
                val dy = image.centerY() - resolvedZoom.centerY()
                val adjustedZoom = Bounds(
                    resolvedZoom.left + dx,
                    resolvedZoom.top + dy,
                    resolvedZoom.width,
                    resolvedZoom.height
                )
                val adjustedEditorFrame = Bounds(
                    zooAnchored.left + dx,
                    zooAnchored.top + dy,
                    zooAnchored.width,
                    zooAnchored.height
                )
                Pair2(adjustedZoom, adjustedEditorFrame)
            }

            val resolvedFrame = resolved.first
            state.copy(
                resizePhotoRect = resolved.second,
                resizeArtboard = resolvedFrame,
                resizeSelection = cropType,
                resizeSelectedRatio = cropFrame,
            )
        }
    }

    fun loadAdjustLuts() {
        // LUTs load only when the state allows them, no request is running and none are loaded
        // yet.
        if (!uiState.value.adjustLutsEnabled || adjustLutsRequested || uiState.value.adjustLuts.isNotEmpty()) {
            return
        }
        adjustLutsRequested = true
        uiState.update { it.copy(isLoadingAdjustLuts = true) }
        viewModelScope.launch {
            when (val result = editorRepository.getAdjustLuts()) {
                is Either.Left -> {
                    adjustLutsRequested = false
                    uiState.update { it.copy(isLoadingAdjustLuts = false) }
                }
                is Either.Right -> {
                    adjustLutsRequested = false
                    uiState.update { it.copy(adjustLuts = result.value, isLoadingAdjustLuts = false) }
                }
            }
        }
    }

    // The tables of the last LUTs chosen, by LUT id.
    private val lutDataCache = LruIntMap(8, 0.75f, true)

    private var lutJob: Job? = null

    /** Loads the chosen LUT's table into adjustLutData (null for no LUT) and redraws the adjust preview. */
    fun loadLutData(lut: LutPreset?) {
        lutJob?.cancel()
        val cached = lut?.let { lutDataCache[it.id] }
        // No LUT stores null, and a cached table skips the request.
        if (lut == null || cached != null) {
            uiState.update { it.copy(adjustLutData = cached) }
            schedulePreview()
            return
        }
        lutJob = viewModelScope.launch {
            val result = editorRepository.getLutData(lut.id)
            // A failed load leaves the previous table and preview in place.
            if (result is Either.Right) {
                lutDataCache[lut.id] = result.value
                uiState.update { it.copy(adjustLutData = result.value) }
                schedulePreview()
            }
        }
    }

    fun setImageSize(width: Int, height: Int) {
        // Zero or negative sizes are ignored.
        if (width > 0 && height > 0) {
            uiState.update { it.copy(resizeWorkWidth = width, resizeWorkHeight = height) }
            fitLayerToFrame()
        }
    }

    // Also ends the background-models load, since it lowers isDirty on both outcomes.
    suspend fun loadPresets() {
        when (val result = editorRepository.getEditModels()) {
            is Either.Left -> isDirty = false
            is Either.Right -> {
                fetchedPresets = result.value
                isDirty = false
            }
        }
    }

    fun selectOption(option: String) {
        // Upscale routes the scale through setParameter, so preset bookkeeping runs. A resolution
        // the open tool does not offer is ignored.
        if (uiState.value.isUpscale) {
            if (uiState.value.allowedResolutions.contains(option)) {
                setParameter("scale", option)
            }
            return
        }
        uiState.update { state ->
            if (state.allowedResolutions.contains(option)) {
                when {
                    state.isRetouch -> state.copy(retouchResolution = option)
                    state.isResize -> state.copy(resizeResolution = option)
                    state.selectedTool == EditorTool.RELIGHT -> state.copy(relightResolution = option)
                    else -> state.copy(selectedResolution = option)
                }
            } else state
        }
    }

    /** The background model's resolution: the one chosen before when [model] offers it, else the model's own pick. */
    fun pickPreferredSize(state: UiState, model: EditModel): String? =
        state.backgroundResolution?.takeIf { it in model.resolutions } ?: model.pickResolution()

    /** The background tool's default model: the Seedream one when listed, else the first. */
    fun findSeedreamModel(): EditModel? =
        adjustments.firstOrNull { it.slug.contains("seedream", ignoreCase = true) } ?: adjustments.firstOrNull()

    /** The restyle tool's default model: the first one loaded. */
    fun findRestyleModel(): EditModel? = restyleModels.firstOrNull()

    fun loadBackgroundModels() {
        if (isDirty || adjustments.isNotEmpty()) {
            return
        }
        isDirty = true
        viewModelScope.launch {
            when (val result = editorRepository.getEditModels()) {
                is Either.Left -> isDirty = false
                is Either.Right -> {
                    adjustments = result.value
                    uiState.update { state ->
                        val selected = state.backgroundSelectedModel ?: findSeedreamModel()
                        state.copy(
                            backgroundSelectedModel = selected,
                            backgroundNumImages = MathUtils.clamp(state.backgroundNumImages, 1, selected?.maxImages ?: 1),
                            backgroundResolution = if (selected != null) pickPreferredSize(state, selected) else null,
                        )
                    }
                    // loadPresets runs in the same coroutine and lowers isDirty.
                    loadPresets()
                }
            }
        }
    }

    var cachedBitmap: Bitmap? = null

    var cachedPath: String? = null

    var isLoadingFavoriteModels: Boolean = false

    var isLoadingExpandModels: Boolean = false

    var isStarted: Boolean = false

    var isRestored: Boolean = false

    var isFinished: Boolean = false

    var renderSession: RenderSession? = null

    var lastQuery: String? = null

    private val taskCache = LinkedHashMap<Any, Any>()

    var favoriteModels: List<EditModel> = emptyList()

    var selectedLayers: List<EditModel> = emptyList()

    public fun loadExpandModels() {
        if (isLoadingExpandModels || activeLayers.isNotEmpty()) return
        isLoadingExpandModels = true
        viewModelScope.launch {
            when (val result = editorRepository.getExpandModels()) {
                is Either.Right -> {
                    val models = result.value
                    activeLayers = models
                    uiState.update { state ->
                        val firstTab = state.resizeSelectedModel ?: models.firstOrNull()
                        state.copy(
                            resizeSelectedModel = firstTab,
                            resizeNumImages = state.resizeNumImages.coerceIn(1, firstTab?.maxImages ?: 1),
                            resizeResolution = firstTab?.pickResolution(),
                        )
                    }
                    loadModels()
                }
                is Either.Left -> {
                    isLoadingExpandModels = false
                }
            }
        }
    }

    public fun applyPendingAdjustments() {
        val state = uiState.value
        val src = state.adjustSourceBitmap ?: return
        val ditModel = state.currentVersion()
        val edit = state.adjustEdit
        val lutData = state.adjustLutData
        val lutIntensity = edit.getValue(AdjustmentType.LUT_INTENSITY)
        // The same "anything to render" test schedulePreview uses.
        val hasAdjustments = edit.hasChanges() || edit.flipX || edit.flipY ||
            edit.getValue(AdjustmentType.STRAIGHTEN) != 0f || lutData != null && lutIntensity > 0f
        if (!hasAdjustments) return
        // A LUT or grain is only applied for premium users; otherwise the paywall is shown instead.
        if (!(state.adjustLut == null && edit.getValue(AdjustmentType.GRAIN_AMOUNT) == 0f || state.isPremiumUser)) {
            uiState.update { it.copy(showPaywall = true) }
            return
        }
        val grainSeed = state.adjustGrainSeed
        val previewSource = state.adjustPreviewSource
        val adjustRefineSource = state.adjustRefineSource
        val previewBitmap = state.adjustPreviewBitmap
        // The save flushes the running adjust preview (its job and the renderer's buffers).
        val session = RenderSession(previewJob).also { renderSession = it }
        eventTracker.trackStep(ProgressStep.ADJUST)
        val taskId = "gen-${++placeholderCounter}"
        uiState.update { s ->
            resetAdjustState(
                s.copy(
                    versions = s.versions + newQueuedTask(taskId, ImageEditorMode.ADJUST),
                    currentVersionIndex = s.versions.size,
                    isCompareMode = false,
                    selectedTool = null,
                    isMenuExpanded = false,
                ),
            )
        }
        launchSave {
            // The bitmaps passed here were captured before resetAdjustState queued them for
            // recycling. That queue waits while activeJobs is above zero.
            saveAdjustTask(
                session,
                this@ImageEditorViewModel,
                state,
                src,
                previewSource,
                adjustRefineSource,
                previewBitmap,
                ditModel,
                edit,
                lutData,
                lutIntensity,
                grainSeed,
                taskId,
            )
        }
    }

    public fun setActiveModel(model: ColorPalette?) {
        // A non-null palette for a user without premium only raises the paywall and leaves the
        // selection unchanged. A null palette always clears it.
        if (model != null && !uiState.value.isPremiumUser) {
            uiState.update { state ->
                state.copy(showPaywall = true)
            }
        } else {
            uiState.update { state ->
                if (model == null) {
                    state.copy(selectedRestylePalette = null)
                } else {
                    val gi = model.id
                    var updatedBrushes = state.restylePalettes
                    if (state.selectedRestylePalette?.id == gi) {
                        // Selecting the active model again clears the selection.
                        state.copy(selectedRestylePalette = null)
                    } else {
                        if (updatedBrushes.none { it.id == gi }) {
                            // Keeps at most the ten most recent models.
                            updatedBrushes = (updatedBrushes + listOf(model)).takeLast(10)
                        }
                        state.copy(restylePalettes = updatedBrushes, selectedRestylePalette = model)
                    }
                }
            }
        }
    }

    public fun toggleSelection(ww: GenerationSettings?) {
        uiState.update { state ->
            if (ww == null) {
                state.copy(selectedRestyleStyle = null)
            } else {
                val gi = ww.id
                var updatedStrokes = state.restyleStyles
                if (state.selectedRestyleStyle?.id == gi) {
                    // Selecting the active item again clears the selection.
                    state.copy(selectedRestyleStyle = null)
                } else {
                    if (updatedStrokes.none { it.id == gi }) {
                        // Keeps at most the ten most recent items.
                        updatedStrokes = (updatedStrokes + listOf(ww)).takeLast(10)
                    }
                    state.copy(restyleStyles = updatedStrokes, selectedRestyleStyle = ww)
                }
            }
        }
    }

    // Chained after loadExpandModels succeeds and lowers its in-flight flag on both outcomes.
    public suspend fun loadModels() {
        when (val result = editorRepository.getEditModels()) {
            is Either.Right -> {
                availableModels = result.value
                isLoadingExpandModels = false
            }
            is Either.Left -> {
                isLoadingExpandModels = false
            }
        }
    }

    // Lowers isLoadingFavoriteModels on both outcomes.
    public suspend fun loadFavoriteModels() {
        when (val result = editorRepository.getEditModels()) {
            is Either.Right -> {
                favoriteModels = result.value
                isLoadingFavoriteModels = false
            }
            is Either.Left -> {
                isLoadingFavoriteModels = false
            }
        }
    }

    // The bitmaps and sizes passed together for an expand request; mask, raw and pads may each be
    // absent.
    data class ExpandAssets(
        val seed: Bitmap,
        val mask: Bitmap?,
        val raw: Bitmap?,
        val width: Int,
        val height: Int,
        val pads: ExpandPads?,
    )

    fun saveBackground() {
        val snap = uiState.value
        val preview = snap.backgroundCutout ?: return
        val activeVersion = snap.currentVersion()
        val fill = snap.backgroundFill
        val adjust = snap.adjustSettings
        val source = snap.backgroundOriginal
        /**
         * compositeOver is true only in ADJUST mode with the original loaded.
         */
        val compositeOver = snap.backgroundMode == BackgroundMode.ADJUST && source != null
        eventTracker.trackStep(ProgressStep.REMOVE_BACKGROUND)
        val placeholderId = "gen-${++placeholderCounter}"
        uiState.update { s ->
            newQueuedTask(placeholderId, ImageEditorMode.REMOVE_BACKGROUND)
                .let { task ->
                    withBackgroundTools(
                        s.copy(
                            versions = s.versions + task,
                            currentVersionIndex = s.versions.size,
                            isCompareMode = false,
                            selectedTool = null,
                            isMenuExpanded = false,
                        ),
                    )
                }
        }
        launchSave {
            val composed = withContext(ioDispatcher) {
                PreviewIO.buildComposedBitmap(
                    compositeOver = compositeOver,
                    source = source,
                    preview = preview,
                    settings = adjust,
                    background = fill,
                )
            }
            // PNG keeps transparency when nothing is drawn behind the cut-out; otherwise JPEG.
            val transparent = !compositeOver && fill is BackgroundFill.None
            val format = if (transparent) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
            val outUrl = BitmapUtils.encodeBase64(
                2,
                format = format,
                bitmap = composed,
            )
            // composed can be the cut-out itself, so each bitmap is recycled only once.
            recycleBitmap(if (composed === preview) null else composed)
            recycleBitmap(preview)
            recycleBitmap(if (source == null || source === preview) null else source)
            val result = filterRepository.createCreation(
                imagePath = outUrl,
                basedOn = activeVersion?.creationSqid,
                type = "background",
                model = activeVersion?.creationId,
                transparent = transparent,
                style = "creation",
                ownerSqid = activeJob?.reference,
            )
            when (result) {
                is Result2.Success -> {
                    val creation = result.value
                    val url = previewUrlOf(creation)
                    updatePage(placeholderId) {
                        // On success, the placeholder is replaced by a finished version carrying
                        // the saved creation's ids and preview url.
                        EditorVersion(
                            id = placeholderId,
                            creationId = creation.resolvedCreationId,
                            creationSqid = creation.sqid,
                            imageUrl = url,
                            status = LayoutMode.FINISHED,
                            tool = EditJobType.REMOVE_BACKGROUND,
                        )
                    }
                }
                is Result2.Failure -> handleFailure(result.value, listOf(placeholderId))
            }
        }
    }

    fun loadTemplatesIfNeeded() {
        if (hasChanges || alphaMap.isNotEmpty()) return
        hasChanges = true
        viewModelScope.launch {
            val result = exposureState.getInpaintingTemplates()
            if (result is Either.Right) {
                // A null list counts as empty.
                val list = result.value ?: emptyList()
                // The templates are the edit models the model picker offers (alphaMap).
                alphaMap = list
                uiState.update { it.copy(inpaintingTemplates = list) }
            }
        }
    }

    fun syncEditorState() {
        if (hasChanges2) {
            hasChanges2 = false
            return
        }
        viewModelScope.launch {
            val result = exposureState.getInpaintingTemplates()
            if (result is Either.Right) {
                val list = result.value ?: emptyList()
                uiState.update { it.copy(inpaintingTemplates = list) }
            }
        }
        viewModelScope.launch {
            val unlimited = unlimitedMode.observeMember().firstOrNull() ?: false
            uiState.update { it.copy(hasUnlimitedTools = unlimited) }
        }
        // Camera controls are refreshed only when a change-camera config is loaded.
        val camInfo = uiState.value.getCameraInfo() ?: return
        viewModelScope.launch {
            val result = exposureState.getCameraControls(camInfo)
            if (result is Either.Right) {
                val resp = result.value
                if (resp != null) {
                    uiState.update { s ->
                        val cam = s.currentCameraState().getOrNull() ?: return@update s
                        val updated = cam.copy(
                            availableBlurTypes = resp.availableBlurKeys(),
                            maxAperture = resp.maxBlurValue,
                            availableCameraTypes = resp.availableCameraKeys(),
                            maxAngleRange = resp.maxCamValue,
                        )
                        // The updated controls are stored under the camera state's modelName.
                        val cams = s.cameraStates.toMutableMap().also { it[cam.modelName] = updated }
                        s.copy(cameraStates = cams)
                    }
                }
            }
        }
    }

    // Everything the screen can ask of the editor; onAction handles each case.
    sealed interface EditorAction {
        data object CloseTool : EditorAction
        data object ApplyResize : EditorAction
        data object ApplySkinEnhancer : EditorAction
        data object ApplyUpscale : EditorAction
        data object ApplyBackground : EditorAction
        data object ApplyRetouch : EditorAction
        data object ApplyEdit : EditorAction
        data object ApplyRelight : EditorAction
        data object ApplyChangeCamera : EditorAction
        data object ApplyRestyle : EditorAction
        data object AddRelightLight : EditorAction
        data object AddCameraShot : EditorAction
        data object CloseRelightColorPicker : EditorAction
        data object CloseLutSelector : EditorAction
        data object CollapseMenu : EditorAction
        data class BackgroundModeChanged(val mode: BackgroundMode) : EditorAction
        data class CanvasTapped(val normalizedX: Float, val normalizedY: Float) : EditorAction
        data class BackgroundImageAdded(val reference: EditorReference) : EditorAction
        data object BackgroundImageRemoved : EditorAction
        data class AdjustSettingChanged(val param: AdjustType, val value: Int) : EditorAction
        data class CameraAngleChanged(val param: CameraAngleParam, val value: Int) : EditorAction
        data class AdjustBlendModeSelected(
            val mode: ColorRole
        ) : EditorAction
        // The control is always null, so hashing fails like a null receiver would.
        class AdjustControlReset : EditorAction {
            override fun equals(other: Any?): Boolean = this === other || other is AdjustControlReset
            override fun hashCode(): Int = throw NullPointerException()
            override fun toString(): String = "AdjustControlReset(control=null)"
        }
        data class AdjustTintColorSelected(val color: Int?) : EditorAction
        data class AdjustControlChanged(
            val control: AdjustmentType,
            val value: Float
        ) : EditorAction
        data class AdjustFlipToggled(
            val horizontal: Boolean
        ) : EditorAction
        data class AdjustSectionSelected(val section: PresetSource) : EditorAction
        data class ToolSelected(val tool: EditorTool) : EditorAction
        data class UiReady(
            val imageUrl: String?,
            val originalImageUrl: String?,
            val creationId: Long?,
            val creationSqid: String?,
            val family: String?,
            val initialTool: EditorTool?,
        ) : EditorAction
        data object RetryAnalysis : EditorAction
        data object ScreenResumed : EditorAction
        data object ToggleClickableAreas : EditorAction
        data object ToggleUnlimitedMode : EditorAction
        data object SaveBackground : EditorAction
        data object SaveAdjust : EditorAction
        data object UserBannedShown : EditorAction
        data class SetPromptExpanded(val expanded: Boolean) : EditorAction
        data class SetToolBoxCollapsed(val collapsed: Boolean) : EditorAction
        data class UpscaleTabChanged(val tab: EnhanceMode) : EditorAction
        data object ToggleSettingsMenu : EditorAction
        data class UpscaleInputChanged(val field: String, val value: String) : EditorAction
        data class RetouchModeChanged(val mode: ErasingMode) : EditorAction
        data class RestyleModeChanged(val mode: RestyleMode) : EditorAction
        data class RestyleStyleSelected(val style: GenerationSettings?) : EditorAction
        data class RestylePaletteSelected(val palette: ColorPalette?) : EditorAction
        data class SelectCameraShot(val index: Int) : EditorAction
        data class SelectRelightLight(val index: Int) : EditorAction
        data class SkinEnhancerVersionChanged(val version: SkinEnhancerVersion) : EditorAction
        data class SkinEnhancerOptimizationChanged(val optimization: SkinEnhancerOptimization) : EditorAction
        data class SkinEnhancerSettingChanged(val param: SkinEnhancerParam, val value: Int) : EditorAction
        data object ExpandMenu : EditorAction
        data object DismissSettingsMenu : EditorAction
        data object IncreaseNumImages : EditorAction
        data object DecreaseNumImages : EditorAction
        data object OpenLutSelector : EditorAction
        data object ResetAdjust : EditorAction
        data object DeleteSelectedRelightLight : EditorAction
        data object DeleteSelectedCameraShot : EditorAction
        data object OpenRelightColorPicker : EditorAction
        data object DiscardBackground : EditorAction
        data object DismissDiscardConfirm : EditorAction
        data object PaywallShown : EditorAction
        data object ErrorSheetShown : EditorAction
        data object ForbiddenPromptShown : EditorAction
        data class PromptChanged(val text: String) : EditorAction
        data class ReferenceAdded(val reference: EditorReference) : EditorAction
        data class ReferenceRemoved(val referenceId: String) : EditorAction
        data class AdjustmentChanged(val type: AdjustType, val value: Int) : EditorAction
        data class InputModeChanged(val mode: InputMode) : EditorAction
        data class SwatchSelected(val swatch: BackgroundFill) : EditorAction
        data class FramePickerImageSelected(
            val position: FramePickerPosition,
            val images: List<com.daltarel.freepik.features.editchat.domain.model.ImageMetadata>,
        ) : EditorAction
        data object FramePickerCanceled : EditorAction
        data class ModelPicked(val slug: String) : EditorAction
        data class ResolutionPicked(val resolution: String) : EditorAction
        data class PageSelected(val index: Int) : EditorAction
        data class ResizeWorkAreaMeasured(val width: Int, val height: Int) : EditorAction
        data class ResizeAspectRatioSelected(val ratio: ResizeAspectRatio) : EditorAction
        data class ResizeArtboardChanged(val artboard: Bounds?) : EditorAction
        data class ResizeSelectionChanged(val selection: ResizeSelection) : EditorAction
        data class ResizePhotoRectChanged(val rect: Bounds?) : EditorAction
        data class ColorFillModeChanged(val mode: ColorMode) : EditorAction
        data class LutSelected(val lut: LutPreset?) : EditorAction
        data class LutStrengthChanged(val strength: Int) : EditorAction
        data class RelightLightChanged(val param: RelightParameter, val value: Int) : EditorAction
        data class RelightLightMoved(val index: Int, val azimuth: Int, val elevation: Int) : EditorAction
        data class RelightPositionSelected(val position: LightPosition) : EditorAction
        data class RelightColorSelected(val hexColor: String) : EditorAction
        data class FolderSelected(val folder: FolderItem?) : EditorAction
    }

    var screenActive: Boolean = false

    var entries: List<EditorVersion> = emptyList()

    var savedEntries: List<EditorVersion> = emptyList()

    @JvmField
    var exportRequest: EditorVersion? = null

    @JvmField
    var imagePath: String? = null

    @JvmField
    var isInitialized: Boolean = false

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

    @JvmField
    var editCount: Int = 0

    @JvmField
    var selectedCategory: String? = null

    @JvmField
    var selectedPresetId: String? = null

    @JvmField
    var sourceUri: String? = null

    @JvmField
    var loadJob: Job? = null

    @JvmField
    var isBitmapChanged: Boolean = false

    @JvmField
    var previewKey: String? = null

    @JvmField
    var presetGroups: List<String>? = null

    @JvmField
    var lutGroups: List<String>? = null

    @JvmField
    var styleGroups: List<String>? = null

    @JvmField
    var filterGroups: List<String>? = null

    @JvmField
    var effectGroups: List<String>? = null

    @JvmField
    var engineGroups: List<String>? = null

    @JvmField
    var presets: List<EffectItem>? = null

    @JvmField
    var luts: List<EffectItem>? = null

    @JvmField
    var styles: List<EffectItem>? = null

    @JvmField
    var filters: List<EffectItem>? = null

    @JvmField
    val pendingAssets = ArrayList<Any?>()

    var isBeforeAfter: Boolean = false

    // A field (no setter), so it does not clash with setSelectedIndex(index).
    @JvmField
    var selectedIndex: Int = 0

    var currentToolName: String? = null

    var cameraShotState: UiState? = null

    // Reading these before assignment throws. toolOptions and scaleOptions are guarded with
    // isInitialized where they are read.
    lateinit var editModels: List<EditModel>

    lateinit var toolOptions: List<ModelOption>

    lateinit var presetOptions: List<ModelOption>

    lateinit var lightOptions: List<ModelOption>

    lateinit var cameraOptions: List<ModelOption>

    lateinit var scaleOptions: List<ModelOption>

    lateinit var resizeModels: List<EditModel>

    lateinit var backgroundModels: List<EditModel>

    var generationSession: EditSession? = null

    var maskData: Bitmap? = null

    var isBusy: Boolean = false

    var sourceImageUrl: String? = null

    var isUploading: Boolean = false

    var isPaywallShown: Boolean = false

    var isFirstLaunch: Boolean = false

    var isTutorialShown: Boolean = false

    var lastPresetKey: String? = null

    var previousStyleState: UiState? = null

    var pendingStyleState: UiState? = null

    var appliedStyleState: UiState? = null

    var currentEngine: String? = null

    val resultCache = LinkedHashMap<Any?, Any?>()

    var presetEvents: List<GenerationSettings>? = null

    var styleEvents: List<GenerationSettings>? = null

    var effectEvents: List<GenerationSettings>? = null

    var filterEvents: List<GenerationSettings>? = null

    var lutEvents: List<GenerationSettings>? = null

    var adjustEvents: List<GenerationSettings>? = null

    var recentModels: List<EditModel>? = null

    var featuredModels: List<EditModel>? = null

    var customModels: List<EditModel>? = null

    var isCancelled: Boolean = false

    var saveTask: Job? = null

    var previewTask: Job? = null

    var estimateTask: Job? = null

    var loadTask: Job? = null

    var hasPlaceholder: Boolean = false

    var models: List<EditModel> = emptyList()

    var lutPresets: List<LutPreset> = emptyList()

    var presetCategories: List<String> = emptyList()

    var hasLayers: Boolean = false

    // The member's plan: whether the editor's premium features are open to them.
    suspend fun loadInitialData() {
        val premium = try {
            blendMode()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // A failed check keeps isPremiumUser at its default, false.
            return
        }
        uiState.update { it.copy(isPremiumUser = premium) }
    }

    // Keeps the member's unlimited tools and stored unlimited-mode choice in the state.
    suspend fun observeUpdates() {
        // observeUnlimited is a single read, and observeFlags then collects for as long as the
        // scope lives.
        observeUnlimited()
        observeFlags()
    }

    // The URL a saved creation is shown by: its preview, else its image.
    fun previewUrlOf(creation: SavedCreation): String? = creation.preview?.takeIf { it.isNotBlank() } ?: creation.url

    // Both loads start when the view model is created, before the screen sends UiReady.
    init {
        viewModelScope.launch { loadInitialData() }
        viewModelScope.launch { observeUpdates() }
    }

    /** A version transition's kind: none, or a cross-fade between two versions. */
    enum class TransitionMode { NONE, CROSSFADE }

    /** How a restored tool option applies: replacing the current one. */
    enum class ApplyMode { REPLACE }

    // A snapshot of the whole screen. Each tool has its own prefixed fields, and the bitmaps
    // stored here are owned by the view model and released through recycleLater or clearBitmaps.
    data class UiState(
        val versions: List<EditorVersion> = emptyList(),
        val currentVersionIndex: Int = 0,
        val isMenuExpanded: Boolean = false,
        val isCompareMode: Boolean = false,
        val selectedTool: EditorTool? = null,
        val prompt: String = "",
        val references: List<EditorReference> = emptyList(),
        val isPromptExpanded: Boolean = false,
        val isToolBoxCollapsed: Boolean = false,
        val isSettingsMenuVisible: Boolean = false,
        val canPickFolder: Boolean = false,
        val selectedModel: EditModel? = null,
        val numImages: Int = 1,
        val selectedResolution: String? = null,
        val retouchMode: ErasingMode = ErasingMode.REPLACE,
        val retouchSelectedModel: EditModel? = null,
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
        val resizePhotoRect: Bounds? = null,
        val resizeArtboard: Bounds? = null,
        val resizeSelection: ResizeSelection = ResizeSelection.NONE,
        val resizeSelectedRatio: ResizeAspectRatio = ResizeAspectRatio.CUSTOM,
        val resizeSelectedModel: EditModel? = null,
        val resizeNumImages: Int = 1,
        val resizeResolution: String? = null,
        val backgroundMode: BackgroundMode = BackgroundMode.REPLACE,
        val replaceInputMode: InputMode = InputMode.PROMPT,
        val backgroundReferenceImage: EditorReference? = null,
        val colorFillMode: ColorMode = ColorMode.SOLID,
        val backgroundFill: BackgroundFill = BackgroundFill.None,
        val backgroundColorSelection: BackgroundFill? = null,
        val adjustSettings: AdjustSettings = AdjustSettings.DEFAULT,
        val backgroundCutout: Bitmap? = null,
        val backgroundOriginal: Bitmap? = null,
        val isBackgroundProcessing: Boolean = false,
        val backgroundSelectedModel: EditModel? = null,
        val backgroundNumImages: Int = 1,
        val backgroundResolution: String? = null,
        val backgroundSourceWidth: Int = 0,
        val backgroundSourceHeight: Int = 0,
        val restyleMode: RestyleMode = RestyleMode.STYLE,
        val restyleStyles: List<GenerationSettings> = emptyList(),
        val restylePalettes: List<ColorPalette> = emptyList(),
        val selectedRestyleStyle: GenerationSettings? = null,
        val selectedRestylePalette: ColorPalette? = null,
        val restyleSourceWidth: Int = 0,
        val restyleSourceHeight: Int = 0,
        val restyleSelectedModel: EditModel? = null,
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
        val relightLights: List<RelightLight> = listOf(defaultRelightLight(0)),
        val selectedRelightLight: Int = 0,
        val relightNumImages: Int = 1,
        val relightResolution: String? = null,
        val isRelightColorPickerOpen: Boolean = false,
        val relightSourceBitmap: Bitmap? = null,
        val upscaleTab: EnhanceMode = EnhanceMode.CREATIVE,
        val upscaleModes: List<UpscaleConfig> = emptyList(),
        val upscaleSelectedMode: UpscaleConfig? = null,
        val upscalePresets: List<PresetEntry> = emptyList(),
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
        val userBanned: ApiError.UserBanned? = null,
        val forbiddenPromptType: ForbiddenPromptType? = null,
        // Set when the editor is done and the screen should close (the fragment pops itself).
        val isFinished: Boolean = false,
        // The confirmation shown before a background edit is discarded.
        val showDiscardConfirm: Boolean = false,
        // Whether the adjust tool offers LUTs (loadAdjustLuts runs only then).
        val adjustLutsEnabled: Boolean = true,
        // The retouch tool's preview (version bitmap and its segmentation).
        val previewData: SegmentedImage? = null,
        val isPreviewLoading: Boolean = false,
        val isPreviewShown: Boolean = false,
        val previewError: ErrorInfo? = null,
        val previewProgress: Int = 0,
        val previewRetryCount: Int = 0,
        val pendingSegmentation: SegmentedImage? = null,
        val skipNextSegmentation: Boolean = false,
        val maskOverlay: Bitmap? = null,
        val isSegmentationVisible: Boolean = false,
        // The prompt edit's templates (loadTemplatesIfNeeded) and the camera controls per model.
        val inpaintingTemplates: List<EditorTemplate> = emptyList(),
        val cameraStates: Map<String, CameraControlState> = emptyMap(),
        val selectedPreset: PresetEntry? = null,
        val selectedOption: ToolOption? = null,
        val appliedOption: ToolOption? = null,
        // The version transition (cancelTransition).
        val transitionMode: TransitionMode = TransitionMode.NONE,
        val transitionSource: EditorVersion? = null,
        val transitionTarget: EditorVersion? = null,
        val transitionBitmap: Bitmap? = null,
        val transitionProgress: Int = 0,
        // The restored tool options (resetToolOptions).
        val promptImages: List<EditorReference> = emptyList(),
        val styleOption: ModelOption? = null,
        val styleOptionRevision: Int = 0,
        val styleOptionId: String? = null,
        val applyMode: ApplyMode = ApplyMode.REPLACE,
        val modelOption: ModelOption? = null,
        val modelOptionRevision: Int = 0,
        val modelOptionId: String? = null,
        val qualityOption: ModelOption? = null,
        val qualityOptionRevision: Int = 0,
        val qualityOptionId: String? = null,
        val upscaleOption: ModelOption? = null,
        val upscaleOptionRevision: Int = 0,
        val upscaleOptionLabel: String? = null,
        val analysisOption: ModelOption? = null,
    ) {
        /** A GIF source (the relight tool refuses animated images). */
        val animated: Boolean
            get() = currentVersion()?.imageUrl?.substringBefore('?')?.endsWith(".gif", ignoreCase = true) == true

        /** The background tool can run: a finished version and no cut-out being processed. */
        fun canGenerate(): Boolean = currentVersion()?.isCompleted == true && !isBackgroundProcessing

        /** The change-camera config whose controls syncEditorState reads. */
        fun getCameraInfo(): ChangeCameraConfig? = changeCameraConfig

        /** The camera controls of the selected model (a new entry when none is stored). */
        fun currentCameraState(): Result<CameraControlState> = runCatching {
            // Camera controls are keyed by the model slug, or by the change-camera tool's
            // analytics name when no model is chosen.
            val key = selectedModel?.slug ?: EditorTool.CHANGE_CAMERA.analyticsName()
            cameraStates[key] ?: CameraControlState(key)
        }

        /** The version shown, or null when the index is out of range. */
        fun currentVersion(): EditorVersion? = versions.getOrNull(currentVersionIndex)

        /**
         * True when the selected tool is locked for this user, so applying it shows the paywall
         * instead. Most tools lock only users without premium, and only for premium models or
         * settings; relight locks every user without premium, and the background tool only its
         * REPLACE mode.
         */
        fun isValid(): Boolean {
            val subscribed = isPremiumUser
            return when (selectedTool) {
                null -> false
                EditorTool.EDIT -> !subscribed && selectedModel?.isPremium == true
                // Change camera locks every user while the config is disabled.
                EditorTool.CHANGE_CAMERA -> changeCameraConfig?.disabled == true
                EditorTool.RETOUCH -> !subscribed && retouchSelectedModel?.isPremium == true
                // Cropping is never locked; expanding is, for a premium model.
                EditorTool.RESIZE -> expandState != ExpandState.CROP && !subscribed && resizeSelectedModel?.isPremium == true
                EditorTool.BACKGROUND -> backgroundMode == BackgroundMode.REPLACE && !subscribed
                EditorTool.UPSCALE -> false
                EditorTool.RESTYLE -> !subscribed &&
                        (selectedRestyleStyle?.isPremium == true || restyleSelectedModel?.isPremium == true)
                EditorTool.RELIGHT -> !subscribed
                // A null count of uses left never locks.
                EditorTool.SKIN_ENHANCER -> {
                    val remaining = toolLimitUsesLeft
                    !subscribed && remaining != null && remaining <= 0
                }
                // A LUT or any grain locks users without premium.
                EditorTool.ADJUST -> !subscribed && (adjustLut != null || adjustEdit.getValue(AdjustmentType.GRAIN_AMOUNT) != 0.0f)
            }
        }

        /** The tool-limit key of the selected tool (the skin enhancer's, the only tool isValid() counts uses of); null for the others. */
        val commandName: String?
            get() = if (selectedTool == EditorTool.SKIN_ENHANCER) "skin-enhancer" else null

        /** Skin enhancer can run on a finished version. */
        fun canApplySkinEnhancer(): Boolean = currentVersion()?.isCompleted == true

        /** Upscale can run on a finished version once a mode is selected. */
        fun canApplyUpscale(): Boolean = currentVersion()?.isCompleted == true && upscaleSelectedMode != null

        /** Relight can run on a finished version with at least one light. */
        fun hasValidMask(): Boolean = currentVersion()?.isCompleted == true && relightLights.isNotEmpty()

        /** Change camera can run: a finished version and at least one shot moved off the initial CameraAngles(0). */
        fun needsCameraSetup(): Boolean =
            currentVersion()?.isCompleted == true && cameraShots.any { it != CameraAngles(0) }

        /** True while the adjust edit uses a Pro-only feature (a LUT or grain) that the user has not unlocked. */
        fun isToolActive(): Boolean =
            !isPremiumUser && (adjustLut != null || adjustEdit.getValue(AdjustmentType.GRAIN_AMOUNT) != 0f)

        /**
         * Whether the request must be paid with credits: null when the selected tool offers no
         * unlimited mode to this user, otherwise true while unlimited mode is switched off.
         */
        fun forceCredits(): Boolean? = if (canUseUnlimited) !isUnlimitedModeEnabled else null

        /** Unlimited mode is switched on and the selected tool may use it. */
        fun isUnlimitedActive(): Boolean = isUnlimitedModeEnabled && canUseUnlimited

        /** The selected camera shot; an index out of range falls back to the first shot. */
        val activeCameraShot: CameraAngles
            get() = cameraShots.getOrNull(selectedCameraShot) ?: cameraShots.firstOrNull() ?: CameraAngles(0)

        /**
         * The output sizes the selected tool offers. Upscale offers its model's scales that the
         * source size allows; background removal none; relight its config's (or the defaults);
         * the others their selected model's resolutions.
         */
        val allowedResolutions: List<String>
            get() = when (selectedTool) {
                EditorTool.UPSCALE -> {
                    // Only an enabled list-type scale spec offers scales.
                    val spec = upscaleSelectedMode?.params?.get("scale") as? ParamSpec.ListSpec
                    if (spec == null || !spec.enabled) emptyList()
                    else PresetTables.filterSizesWithinLimit(upscaleSourceWidth, upscaleSourceHeight, spec.values)
                }
                EditorTool.BACKGROUND -> emptyList()
                EditorTool.RELIGHT -> relightConfig?.resolutions ?: RelightConfig.DEFAULT_RESOLUTIONS
                EditorTool.RETOUCH -> retouchSelectedModel?.resolutions ?: emptyList()
                EditorTool.RESIZE -> resizeSelectedModel?.resolutions ?: emptyList()
                EditorTool.RESTYLE -> restyleSelectedModel?.resolutions ?: emptyList()
                else -> selectedModel?.resolutions ?: emptyList()
            }

        val isRetouch: Boolean get() = selectedTool == EditorTool.RETOUCH
        val isResize: Boolean get() = selectedTool == EditorTool.RESIZE
        val isRemoveBackground: Boolean get() = selectedTool == EditorTool.BACKGROUND
        val isUpscale: Boolean get() = selectedTool == EditorTool.UPSCALE

        /** The swatches act on the cut-out subject, so they replace the hint once it exists. */
        fun isColorOperation(): Boolean = backgroundMode == BackgroundMode.COLOR && backgroundCutout != null

        /** The sliders act on the cut-out subject, so they replace the hint once it exists. */
        fun isAdjustment(): Boolean = backgroundMode == BackgroundMode.ADJUST && backgroundCutout != null

        /** The solid/gradient switch belongs to the swatches. */
        val showColorModeSwitch: Boolean get() = isColorOperation()

        /** The references as the model's reference limit counts them: characters and images. */
        fun items(): List<IdentifiableItem> = references.map { ref ->
            val index = ref.characterIndex
            if (ref.type == EditorReference.Type.CHARACTER && index != null) {
                IdentifiableItem.Character(ref.id, index, ref.name.orEmpty())
            } else {
                IdentifiableItem.Image(ref.id, null, ref.imageUrl)
            }
        }

        // Number of relight images allowed, clamped to the range 1..2
        val relightImageLimit: Int
            get() {
                // Example: config max 4 with unlimited off gives min(4, 2) = 2; with unlimited on
                // and a limit of 1 it gives 1. Without a config, unlimited on gives 1 and off
                // gives 2.
                val config = this.relightConfig
                if (config != null) {
                    val isPremiumEnabled = isUnlimitedActive()
                    val maxImages = config.numberOfImages.max ?: 4
                    val limitForFreeUsers = min(maxImages, 2)
                    val aliveLimit = config.numberOfImages.unlimitedModeLimit
                    return if (aliveLimit != null && isPremiumEnabled) {
                        aliveLimit.coerceAtMost(2).coerceAtLeast(1)
                    } else {
                        limitForFreeUsers.coerceAtLeast(1)
                    }
                }
                return if (isUnlimitedActive()) 1 else 2
            }

        val resolvedRelightResolution: String
            get() {
                val contextEvent = this.relightResolution
                val currentConfig = this.relightConfig
                // Example: a chosen "4k" the config does not list falls back to the config's
                // default. Without a config the choice is kept, and with nothing at all "2k" is
                // used.
                val resolvedQuality = if (contextEvent != null) {
                    if (currentConfig?.resolutions?.contains(contextEvent) == true) {
                        contextEvent
                    } else {
                        currentConfig?.resolution
                    }
                } else {
                    currentConfig?.resolution
                }
                return resolvedQuality ?: contextEvent ?: "2k"
            }

        val currentRelightLight: RelightLight
            get() {
                val contextEvent = this.selectedRelightLight
                val flowEvents = this.relightLights
                // An out-of-range selection falls back to the first light, and an empty list to a
                // default light.
                return flowEvents.getOrNull(contextEvent) ?: flowEvents.firstOrNull() ?: defaultRelightLight(0)
            }

        val expandState: ExpandState?
            get() {
                val layer1 = this.resizeArtboard
                val layer0 = this.resizePhotoRect
                if (layer1 == null || layer0 == null) return null
                // A half-pixel tolerance keeps rounding from turning a crop into an expansion,
                // e.g. an artboard left of 99.6 with the photo at 100 still counts as a crop.
                val isEffectivelyCrop = layer1.left >= layer0.left - 0.5f && layer1.top >= layer0.top - 0.5f && layer1.right() <= layer0.right() + 0.5f && layer1.bottom() <= layer0.bottom() + 0.5f
                return if (isEffectivelyCrop) ExpandState.CROP else ExpandState.EXPAND
            }

        val canUseUnlimited: Boolean
            get() {
                if (isBannedFromUnlimited) return false
                val creationEvents = this.modelSource
                if (creationEvents == null || !hasUnlimitedTools) return false
                // A model that states no unlimited rules cannot use unlimited mode.
                val access = creationEvents.supportsInputs ?: return false
                val resolutions = creationEvents.outputOptions
                // With no resolutions the access is checked once without one, else any allowed resolution suffices
                if (!access.allowed || access.profile == "none") return false
                // Without resolutions there is none the rules could block.
                return resolutions.isEmpty() || resolutions.any { !access.isResolutionBlocked(it) }
            }

        val modelSource: ModelSource?
            get() {
                // The model whose unlimited rules apply to the open tool. Background counts only
                // in REPLACE mode, and resize, skin enhancer and adjust have none.
                return when (this.selectedTool) {
                    EditorTool.EDIT -> ModelSource(
                        supportsInputs = selectedModel?.unlimitedMode,
                        outputOptions = selectedModel?.resolutions ?: emptyList(),
                        getSuggestions = if (selectedModel?.hasResolutions == true) selectedResolution else null,
                    )
                    EditorTool.RETOUCH -> ModelSource(
                        supportsInputs = retouchSelectedModel?.unlimitedMode,
                        outputOptions = retouchSelectedModel?.resolutions ?: emptyList(),
                        getSuggestions = if (retouchMode == ErasingMode.REPLACE && retouchSelectedModel?.hasResolutions == true) retouchResolution else null,
                    )
                    EditorTool.BACKGROUND -> if (backgroundMode == BackgroundMode.REPLACE) {
                        ModelSource(
                            supportsInputs = backgroundSelectedModel?.unlimitedMode,
                            getSuggestions = backgroundResolution,
                        )
                    } else {
                        null
                    }
                    EditorTool.UPSCALE -> ModelSource(
                        supportsInputs = upscaleSelectedMode?.unlimitedMode,
                    )
                    EditorTool.RESTYLE -> ModelSource(
                        supportsInputs = restyleSelectedModel?.unlimitedMode,
                    )
                    EditorTool.CHANGE_CAMERA -> ModelSource(
                        supportsInputs = changeCameraConfig?.unlimitedMode,
                    )
                    EditorTool.RELIGHT -> ModelSource(
                        supportsInputs = relightConfig?.unlimitedMode,
                        outputOptions = relightConfig?.resolutions ?: emptyList(),
                        getSuggestions = resolvedRelightResolution,
                    )
                    EditorTool.RESIZE, EditorTool.SKIN_ENHANCER, EditorTool.ADJUST, null -> null
                }
            }
    }
}

/**
 * The relight light added at position [index]: neutral white, level with the subject (elevation 0),
 * at the middle of the 1..10 intensity range; the lights are spread around the subject, the first
 * in front (azimuth 0), the next at 120 and -120 degrees.
 */
fun defaultRelightLight(index: Int): RelightLight = RelightLight((index * 120 + 180) % 360 - 180, 0, 5)

/** This version carrying the upscale's creation (id, sqid, image) and its status. */
private fun EditorVersion.withUpscaleResult(result: UpscaleGeneration): EditorVersion = copy(
    creationId = result.id.takeIf { it > 0L } ?: creationId,
    creationSqid = result.identifier.ifBlank { null } ?: creationSqid,
    imageUrl = result.url ?: result.largePreview ?: imageUrl,
    status = result.status.toCreationStatus(),
)

/** [bounds] scaled by [scale] around the point ([cx], [cy]). */
private fun scaleAround(bounds: Bounds, cx: Float, cy: Float, scale: Float): Bounds =
    Bounds(cx + (bounds.left - cx) * scale, cy + (bounds.top - cy) * scale, bounds.width * scale, bounds.height * scale)
