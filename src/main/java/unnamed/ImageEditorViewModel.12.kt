package unnamed

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import java.util.LinkedHashMap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ImageEditorViewModel(
    private val imageProcessor: ImageProcessor,
    private val bitmapCache: ModelsUseCase,
    private val analytics2: ConfigHolder,
    private val imageRepository: ImageRepository,
    private val dispatcherProvider: DispatcherProvider,
    private val analyticsTracker3: AnalyticsTracker,
    private val assetLoader: AssetLoader,
    private val featureFlags: FeatureFlags,
    private val modelsUseCase: ModelsUseCase,
    private val eventTracker: ApiSession,
    private val editorStorage: EditorStorage,
    private val editorPreferences: EditorPreferences,
) : BaseViewModel() {

    var cachedBitmap: Bitmap? = null
    var cachedPath: String? = null
    var isLoadingFavoriteModels: Boolean = false
    var isLoadingExpandModels: Boolean = false
    var isStarted: Boolean = false
    var isRestored: Boolean = false
    var isFinished: Boolean = false
    var placeholderCounter: Int = 0
    var lastPrompt: String? = null
    var renderSession: RenderSession? = null
    var lastQuery: String? = null

    private val taskCache = LinkedHashMap<Any, Any>()

    private val _uiState = MutableStateFlow(EditState())

    public val uiState: StateFlow<EditState> = _uiState.asStateFlow()

    var favoriteModels: List<ModelItem> = emptyList()
    var availableModels: List<ModelItem> = emptyList()
    var activeLayers: List<EditModel> = emptyList()
    var selectedLayers: List<EditModel> = emptyList()

    /**
     * Returns early while a load is running or once layers exist. On success the loading flag
     * stays set until loadModels finishes, so a second call cannot start another load in between.
     */
    public fun loadExpandModels() {
        if (isLoadingExpandModels || activeLayers.isNotEmpty()) return
        isLoadingExpandModels = true
        viewModelScope.launch {
            when (val result = analytics2.config.getExpandModels()) {
                is Either.Right -> {
                    val models = result.value
                    activeLayers = models
                    _uiState.update { state ->
                        val firstTab = state.activeLayer ?: models.firstOrNull()
                        state.copy(
                            activeLayer = firstTab,
                            currentLayerIndex = state.currentLayerIndex.coerceIn(1, firstTab?.maxImages ?: 1),
                            activeDitModel = firstTab?.pickResolution(),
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
        // The state is read once, before the reset below, so the save task gets the pre-reset
        // values.
        val state = _uiState.value
        val src = state.adjustSourceBitmap ?: return
        val ditModel = state.currentDitModel
        val edit = state.adjustEdit
        val lutData = state.adjustLutData
        val lutIntensity = edit.amount(AdjustParam.LUT_INTENSITY)
        // A LUT counts as an adjustment only when data is present and its intensity is above zero.
        val hasAdjustments = edit.hasAdjustments() || edit.isFlippedHorizontally || edit.isFlippedVertically ||
            edit.amount(AdjustParam.STRAIGHTEN) != 0f || lutData != null && lutIntensity > 0f
        if (!hasAdjustments) return
        // A preset or grain is only applied when bypassed; otherwise the banner is shown instead.
        if (!(edit.preset == null && edit.amount(AdjustParam.GRAIN_AMOUNT) == 0f || state.bypassed)) {
            _uiState.update { it.copy(showBypassBanner = true) }
            return
        }
        val grainSeed = state.adjustGrainSeed
        val previewSource = state.adjustPreviewSource
        val adjustRefineSource = state.adjustRefineSource
        val previewBitmap = state.adjustPreviewBitmap
        val session = renderSession
        eventTracker.trackTool(ProgressStep.ADJUST)
        // The counter is per view model, giving ids such as "gen-1" and "gen-2".
        val taskId = "gen-${++placeholderCounter}"
        _uiState.update { s ->
            resetEditorState(
                s.copy(
                    editHistory = s.editHistory + newQueuedTask(taskId, ImageEditorMode.ADJUST),
                    revisionCounter = s.editHistory.size,
                    isShowingOriginal = false,
                    selectedVersion = null,
                    isVersionMenuOpen = false,
                ),
            )
        }
        launchSave(
            SaveAdjustTask(
                session,
                this,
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
                null,
            ),
        )
    }

    public fun setActiveModel(model: ColorItem?) {
        // A non-null model without bypass only raises the banner and leaves the selection
        // unchanged. A null model always clears it.
        if (model != null && !_uiState.value.bypassed) {
            _uiState.update { state ->
                state.copy(showBypassBanner = true)
            }
        } else {
            _uiState.update { state ->
                if (model == null) {
                    state.copy(activeBrush = null)
                } else {
                    val gi = model.id
                    var updatedBrushes = state.brushes
                    if (state.activeBrush?.id == gi) {
                        // Selecting the active model again clears the selection.
                        state.copy(activeBrush = null)
                    } else {
                        if (updatedBrushes.none { it.id == gi }) {
                            // Keeps at most the ten most recent models.
                            updatedBrushes = (updatedBrushes + listOf(model)).takeLast(10)
                        }
                        state.copy(brushes = updatedBrushes, activeBrush = model)
                    }
                }
            }
        }
    }

    public fun toggleSelection(ww: ItemEvent?) {
        _uiState.update { state ->
            if (ww == null) {
                state.copy(activeStroke = null)
            } else {
                val gi = ww.id
                var updatedStrokes = state.strokes
                if (state.activeStroke?.id == gi) {
                    // Selecting the active item again clears the selection.
                    state.copy(activeStroke = null)
                } else {
                    // Same rule as the brushes: new items go at the end and only the last ten are
                    // kept.
                    if (updatedStrokes.none { it.id == gi }) {
                        // Keeps at most the ten most recent items.
                        updatedStrokes = (updatedStrokes + listOf(ww)).takeLast(10)
                    }
                    state.copy(strokes = updatedStrokes, activeStroke = ww)
                }
            }
        }
    }

    public suspend fun loadModels() {
        // The loading flag is cleared on both outcomes. On failure the previous availableModels is
        // kept.
        when (val result = imageRepository.api.getModels()) {
            is Either.Right -> {
                availableModels = result.value
                isLoadingExpandModels = false
            }
            is Either.Left -> {
                isLoadingExpandModels = false
            }
        }
    }

    public suspend fun loadFavoriteModels() {
        // This only clears isLoadingFavoriteModels and never sets it. On failure the previous
        // favoriteModels is kept.
        when (val result = bitmapCache.repository.getFavoriteModels()) {
            is Either.Right -> {
                favoriteModels = result.value
                isLoadingFavoriteModels = false
            }
            is Either.Left -> {
                isLoadingFavoriteModels = false
            }
        }
    }
}
