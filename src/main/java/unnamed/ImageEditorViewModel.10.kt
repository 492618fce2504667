package unnamed

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.min
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class ImageEditorViewModel(
    val imageRepository: ImageRepository,
    val analyticsLogger: AnalyticsLogger,
    val defaultDispatcher: ConfigHolder,
    val exposureState: ExposureState,
    val dispatcherProvider: DispatcherProvider,
    val billingManager: BillingManager,
    val analyticsTracker3: EventTracker,
    val exportOptions: ExportOptions,
    val analyticsTracker: AnalyticsTracker,
    val aiGenerator: SourceCreator,
    val analyticsRepository: AnalyticsRepository,
    val authProvider: AuthProvider,
    val cache: ImageCache,
    val unlimitedModeUseCase: UnlimitedModeUseCase,
    val cropTool: CropTool,
    val blendMode: BlendModeService,
    val adjustmentStore: AdjustmentStore,
    val editorDelegate: EditorDelegate,
) : BaseViewModel() {

    companion object {
        val defaultFilter: PresetKey = PresetSource.DEFAULT
    }

    var sourceBitmap: Bitmap? = null
    var pendingProgressWidth: String = ""
    var isSaving = false
    var isProcessing = false
    var flagExportComplete = false
    var transitionJob: Job? = null
    var autoSaveJob: Job? = null
    var saveJob: Job? = null
    var adjustLutsRequested = false
    var previewBitmap: Bitmap? = null

    val imagePrompt = LinkedHashMap<String, Any?>()
    val uiState: MutableStateFlow<EditorState> = MutableStateFlow(EditorState())
    var restyleModels: List<EditModel> = emptyList()
    var styleOptions: List<Moderated> = emptyList()

    // Number of jobs that may still be using the editor's bitmaps.
    val activeJobs = AtomicInteger(0)
    val pendingRequests = ArrayList<Bitmap>()

    fun removeLayer(assetId: String) {
        // This removes every filter with a matching id. An unknown id changes nothing.
        uiState.update { state ->
            state.copy(filters = state.filters.filter { !it.id.equals(assetId) })
        }
    }

    fun setLayerColor(color: String) {
        uiState.update { state ->
            val idx = state.selectedIndex
            val effects = state.effects
            // An empty layer list or a stale selection leaves the state as it was.
            if (idx !in effects.indices) return@update state
            val updatedEffects = effects.mapIndexed { i, layerItem ->
                if (i == idx) {
                    // The white check ignores case, so "#FFFFFF" also becomes a neutral layer. Any
                    // other color is stored lowercased as a gel.
                    if (color.equals("#ffffff", ignoreCase = true)) {
                        layerItem.copy(color = "#ffffff", kind = LayerKind.NEUTRAL)
                    } else {
                        layerItem.copy(color = color.lowercase(), kind = LayerKind.GEL)
                    }
                } else layerItem
            }
            state.copy(effects = updatedEffects)
        }
    }

    fun reportError(error: ErrorInfo) {
        Timber.i("Studio Debug")
        Timber.a("Studio debug - editor operation failed: $error")
        val failure: EditorFailure = when (error) {
            is ErrorInfo.Ignored -> SilentFailure
            is ErrorInfo.MinorsContent -> ModerationFailure(QuestionType.MINORS)
            is ErrorInfo.SexualContent -> ModerationFailure(QuestionType.SEXUAL)
            is ErrorInfo.SheetError -> SheetFailure(error)
            else -> MessageFailure(authProvider.errorMessage(error))
        }
        when (failure) {
            is SilentFailure -> Unit  // silent — no UI feedback required
            is MessageFailure -> uiState.update { it.copy(error = failure.msgResId) }
            is SheetFailure -> uiState.update { it.copy(errorSheet = failure.error) }
            is ModerationFailure -> uiState.update { it.copy(moderation = failure.reason) }
        }
    }

    fun applyAdjustment(type: LayerAdjustment, value: Int) {
        uiState.update { state ->
            val idx = state.selectedIndex
            val effects = state.effects
            // An empty layer list or a stale selection leaves the state as it was.
            if (idx !in effects.indices) return@update state
            val updatedEffects = effects.mapIndexed { i, layerItem ->
                if (i == idx) {
                    when (type) {
                        LayerAdjustment.ROTATION -> layerItem.copy(rotation = value.coerceIn(-180, 180))
                        LayerAdjustment.TILT -> layerItem.copy(tilt = value.coerceIn(-90, 90))
                        // Opacity never drops below 1, so a layer cannot be made fully invisible
                        // here.
                        LayerAdjustment.OPACITY -> layerItem.copy(opacity = value.coerceIn(1, 10))
                    }
                } else layerItem
            }
            state.copy(effects = updatedEffects)
        }
    }

    /**
     * The job count is read once, so both checks below see the same value. While any job is
     * active, no bitmap is recycled, but the references are still dropped below.
     */
    public override fun onCleared() {
        // Bitmaps stay alive while jobs may still be using them.
        val jobs = activeJobs.get()
        if (jobs > 0) {
            Timber.i("Studio Debug")
        } else {
            previewBitmap.recycleSafely()
            sourceBitmap.recycleSafely()
            val cleared = uiState.value
            cleared.originalBitmap.recycleSafely()
            // These slots may alias the original bitmap; recycle it only once.
            val processed = cleared.processedBitmap
            (if (processed === cleared.originalBitmap) null else processed).recycleSafely()
            val display = cleared.displayBitmap
            (if (display === cleared.originalBitmap) null else display).recycleSafely()
            cleared.transitionBitmap.recycleSafely()
            cleared.maskBitmap.recycleSafely()
            cleared.thumbnailBitmap.recycleSafely()
            cleared.beforeBitmap.recycleSafely()
            cleared.afterBitmap.recycleSafely()
            cleared.cropBitmap.recycleSafely()
            cleared.exportBitmap.recycleSafely()
        }
        previewBitmap = null
        sourceBitmap = null
        // Pending bitmaps are recycled only when no job is active. The lock matches other users of
        // the list.
        if (jobs == 0) {
            synchronized(pendingRequests) {
                for (bitmap in pendingRequests) {
                    bitmap.recycleSafely()
                }
                pendingRequests.clear()
            }
        }
        imagePrompt.clear()
        adjustmentStore.clear()
        EditorSession.reset()
        super.onCleared()
    }

    fun handleFailure(error: ErrorInfo, workItems: List<String>) {
        // Loading is cleared on every listed page before the error reaches the UI.
        workItems.forEach { nodeId -> updatePage(nodeId) { page -> page.copy(isLoading = false) } }
        reportError(error)
    }

    fun setLayerPosition(idx: Int, x: Int, y: Int) {
        uiState.update { state ->
            val effects = state.effects
            // An index out of range changes nothing, not even the selection.
            if (idx !in effects.indices) return@update state
            // x becomes rotation and y becomes tilt, with the same clamps as applyAdjustment.
            // Moving a layer also selects it.
            val moved = effects[idx].copy(rotation = x.coerceIn(-180, 180), tilt = y.coerceIn(-90, 90))
            val updatedEffects = effects.mapIndexed { i, layerItem ->
                if (i == idx) moved else layerItem
            }
            state.copy(effects = updatedEffects, selectedIndex = idx)
        }
    }

    fun fitLayerToFrame() {
        uiState.update { state ->
            val canvasWidth = state.canvasWidth
            val canvasHeight = state.canvasHeight
            val frame = if (canvasWidth > 0 && canvasHeight > 0) {
                Rect(0f, 0f, canvasWidth.toFloat(), canvasHeight.toFloat())
            } else {
                null
            }
            val w = state.srcWidth
            val h = state.srcHeight
            // This runs only while no preview rect exists, so a rect already set is never
            // refitted. A zero-sized canvas or source leaves the state unchanged.
            if (frame == null || w <= 0 || h <= 0 || state.adjustPreviewSource != null) return@update state
            // Fit the source into 70% of the canvas, centred.
            val wRatio = frame.width / w
            val hRatio = frame.height / h
            // Example: a 1000x800 canvas and a 2000x1000 source give ratios 0.5 and 0.8. The
            // smaller one times 0.7 is 0.35, so the fit is 700x350 at left 150, top 225.
            val fitScale = min(wRatio, hRatio) * 0.7f
            val fitW = w * fitScale
            val fitH = h * fitScale
            val fitRect = Rect(
                left   = frame.centerX() - fitW / 2f,
                top    = frame.centerY() - fitH / 2f,
                width  = fitW,
                height = fitH,
            )
            state.copy(adjustPreviewSource = fitRect, adjustRefineSource = fitRect, fade = FrameFade.FRAME)
        }
    }

    fun applyLayerTransform(t: LayerTransform) {
        uiState.update { state ->
            val idx = state.selectedIndex
            val effects = state.effects
            // An empty layer list or a stale selection leaves the state as it was.
            if (idx !in effects.indices) return@update state
            val u = effects.mapIndexed { i, layerItem -> if (i == idx) t.applyTo(layerItem) else layerItem }
            state.copy(effects = u)
        }
    }

    suspend fun checkItem(itemId: Long?, itemKey: String?): Boolean {
        // A missing or non-positive id or a blank key returns false without calling the service.
        // Only a Success result counts as true.
        if (itemId == null || itemId <= 0L || itemKey == null || itemKey.isBlank()) {
            return false
        }
        return blendMode.check(itemId, itemKey, FeatureSource.IMAGE_EDITOR) is CheckResult.Success
    }

    fun cancelTransition() {
        transitionJob?.cancel()
        EditorSession.reset()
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

    fun runAction(action: EditorAction) {
        // The action runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch { action.perform(this@ImageEditorViewModel) }
    }
}
