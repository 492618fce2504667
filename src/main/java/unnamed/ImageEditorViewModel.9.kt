package unnamed

import android.graphics.Bitmap
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

// Selecting items and tools, updating the edit state, draining the recycle queue,
// loading and scaling preview bitmaps, and adding filters.
class ImageEditorViewModel(
    val layers: LayerStack,
    val bitmapCache: BitmapCache,
    val imageRepository: ImageRepository,
    val analyticsLogger: BitmapCache,
    val undoStack: EditHistory,
    val cache: Cache,
    val filterRepository: CreationRequestSubmitter,
    val featureFlags: FeatureFlags,
    val adjustLutRepositoryRef: BitmapCache,
    val callbacks: ImageRepository,
    val crashReporter: CrashReporter,
    val adjustRepository: AdjustRepository,
    val analyticsTracker2: AnalyticsTracker
) : BaseViewModel() {

    val styleState = MutableStateFlow(EditState())

    var sourceBitmap: Bitmap? = null
    var currentPrompt: String? = null

    var stateFlag: Boolean = false
    var stateKey: String? = null
    var activeTask: Task? = null

    var previewBitmap: Bitmap? = null
    var cacheKey: String? = null

    val clipboardState = Mutex()

    var alphaMap: List<EditModel> = emptyList()
    var colorOptions: List<ColorOption> = emptyList()
    var adjustSettings: List<EditModel> = emptyList()
    var activeLayers: List<EditModel> = emptyList()
    var adjustments: List<EditModel> = emptyList()
    var restyleModels: List<EditModel> = emptyList()
    var hasChanges2: Boolean = false
    val activeJobs = AtomicInteger()
    val pendingRequests = ArrayList<Bitmap>()

    fun selectItem(slug: String) {
        // Upscale selects from cameraShotList by key and ignores the model lists; an unknown key
        // does nothing.
        if (styleState.value.isUpscale()) {
            val config = styleState.value.cameraShotList.firstOrNull { it.key == slug }
            if (config != null) {
                setSelectedMask(config)
                return
            }
            return
        }
        val models = when {
            styleState.value.isRetouch() -> adjustSettings
            styleState.value.isResize() -> activeLayers
            styleState.value.isRemoveBackground() -> adjustments
            styleState.value.isRestyle() -> restyleModels
            else -> alphaMap
        }
        // An unknown slug leaves the state unchanged.
        val model = models.firstOrNull { it.slug == slug } ?: return
        val maxImages = model.maxImages
        styleState.update { state ->
            val preferred = when {
                state.isRetouch() -> state.caption
                state.isResize() -> state.lutName
                state.isRemoveBackground() -> state.backgroundName
                state.isRestyle() -> null
                else -> state.layerName
            }
            // The current resolution is kept when the new model supports it; otherwise the model
            // picks one.
            val res = if (preferred != null && preferred in model.resolutions) preferred else model.pickResolution()
            when {
                state.isRestyle() ->
                    state.copy(selectedModel = model)
                state.isRetouch() ->
                    state.copy(
                        caption = res,
                        adjustModel = model,
                        intensity = MathUtils.clamp(state.intensity, 1, maxImages)
                    )
                state.isResize() ->
                    state.copy(
                        lutName = res,
                        lutModel = model,
                        lutIndex = MathUtils.clamp(state.lutIndex, 1, maxImages)
                    )
                // Unlike the other modes, background size comes from pickPreferredSize, not res.
                state.isRemoveBackground() ->
                    state.copy(
                        backgroundName = pickPreferredSize(state, model),
                        backgroundModel = model,
                        backgroundIndex = MathUtils.clamp(state.backgroundIndex, 1, maxImages)
                    )
                else ->
                    state.copy(
                        layerName = res,
                        adjustControls = model,
                        adjustIndex = MathUtils.clamp(state.adjustIndex, 1, maxImages)
                    )
            }
        }
    }

    fun offsetPosition(delta: Int) {
        styleState.update { state ->
            when {
                state.isRetouch() ->
                    state.copy(intensity = MathUtils.clamp(state.intensity + delta, 1, state.getLayerCount()))
                state.isResize() ->
                    state.copy(lutIndex = MathUtils.clamp(state.lutIndex + delta, 1, state.getLayerCount()))
                state.isRemoveBackground() ->
                    state.copy(backgroundIndex = MathUtils.clamp(state.backgroundIndex + delta, 1, state.getLayerCount()))
                state.isCameraShot() ->
                    state.copy(selectedShotPage = MathUtils.clamp(state.getClampedIndex() + delta, 1, state.getLayerCount()))
                else -> {
                    // Without adjustControls the upper bound is 1, so the index stays at 1.
                    val maxImages = state.adjustControls?.maxImages ?: 1
                    state.copy(adjustIndex = MathUtils.clamp(state.adjustIndex + delta, 1, maxImages))
                }
            }
        }
    }

    // Waits until no job is running, then recycles every queued bitmap.
    suspend fun drainRecycleQueue() {
        // Polls every 500 ms and never returns while activeJobs stays above zero.
        while (activeJobs.get() > 0) delay(500)
        // Copy-and-clear under the lock, so recycling happens outside it and bitmaps queued
        // meanwhile wait for the next drain.
        val snapshot = synchronized(pendingRequests) {
            ArrayList(pendingRequests).also { pendingRequests.clear() }
        }
        snapshot.forEach(BitmapUtils::recycle)
    }

    fun reset() {
        loadAdjustLuts()
        styleState.update { it.copy(resetRequested = true) }
    }

    suspend fun loadBitmap(version: EditVersion): Bitmap? {
        val cur = sourceBitmap
        if (cur != null && currentPrompt == version.id) return cur
        val url = version.imageUrl() ?: return null
        val bitmap = analyticsTracker2.fetchBitmap(url) ?: return null
        logBitmapDimensions(bitmap)
        // The old bitmap is released only after the new fetch succeeds, so a failure keeps the
        // current source.
        recycleLater(sourceBitmap)
        sourceBitmap = bitmap
        currentPrompt = version.id
        return bitmap
    }

    fun setSelectedIndex(index: Int) {
        val selectionChanged = index != styleState.value.annotationIndex
        // A different index is ignored while a tool is selected; reselecting the current index
        // still goes through.
        if (selectionChanged && styleState.value.selectedTool != null) return
        styleState.update {
            // An out-of-range index leaves the state unchanged.
            if (index < 0 || index >= it.annotations2.size) return@update it
            if (selectionChanged) {
                clearBitmaps(it.copy(annotationIndex = index))
            } else {
                it.copy(annotationIndex = index)
            }
        }
        if (selectionChanged && styleState.value.isRetouch()) restartSelectionJob()
        if (selectionChanged && styleState.value.isUpscale()) restartSourceJob()
        if (selectionChanged && styleState.value.isRestyle()) restartPreviewJob()
    }

    // Loads the preview bitmap with both sides rounded to a multiple of 8 (at least 8).
    suspend fun loadScaledBitmap(version: EditVersion): Bitmap? {
        // Holding the mutex keeps concurrent calls from fetching twice or overwriting
        // previewBitmap and cacheKey mid-update; the early returns still release it.
        val bitmap: Bitmap = clipboardState.withLock {
            val existing = previewBitmap
            if (existing != null && cacheKey == version.id) {
                existing
            } else {
                val url = version.imageUrl() ?: return null
                val source = analyticsTracker2.fetchBitmap(url) ?: return null
                // Assuming round-to-nearest, a width of 1001 gives 125.125, rounded to 125, so
                // 1000; a width of 3 rounds to 0 and is raised to 8.
                val targetW = maxOf(8, FloatToInt.round(source.width / 8.0) * 8)
                val targetH = maxOf(8, FloatToInt.round(source.height / 8.0) * 8)
                val scaled = if (targetW == source.width && targetH == source.height) {
                    source
                } else {
                    Bitmap.createScaledBitmap(source, targetW, targetH, true)
                }
                // The source is recycled only when scaling produced a new bitmap; recycling it
                // when the two are the same object would recycle the returned bitmap.
                if (scaled !== source) {
                    BitmapUtils.recycle(source)
                }
                logBitmapDimensions(scaled)
                // This runs only after a successful fetch, so a failed load keeps the old preview
                // and its cacheKey.
                recycleLater(previewBitmap)
                previewBitmap = scaled
                cacheKey = version.id
                scaled
            }
        }

        // Sizes are published on a cache hit too, so state always matches the returned bitmap.
        styleState.update {
            it.copy(
                sourceSizes = StyleRequestSizes(bitmap.width, bitmap.height),
            )
        }
        return bitmap
    }

    fun toggleFilter(filter: ImageReference) {
        styleState.update {
            // Filters match by id; adding one already present leaves the list unchanged.
            if (it.filters.any { entry -> entry.id == filter.id }) return@update it
            it.copy(
                filters = it.filters + filter
            )
        }
    }
}
