package unnamed

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImageEditorViewModel : BaseViewModel() {

    var hasChanges: Boolean = false
    var placeholderCounter = 0

    val analyticsTracker: LayerStore
    val analyticsTracker2: ConfigHolder
    val imageRepository: ImageRepository
    val filterRepository: CreationRequestSubmitter
    val analyticsLogger: AnalyticsLogger
    val brushEngine: CostRequestRepository

    val editVersionStore: EditVersionStore
    val maskStore: ResourceProvider
    val defaultDispatcher: ConfigHolder
    val exposureState: LayerStore

    val assetLoader: AssetLoader
    val crashReporter: CharacterRepository

    var activeJob: Folder? = null
    val unlimitedMode: UnlimitedModeUseCase
    val billingManager: BillingManager
    val analyticsTracker3: AnalyticsTracker
    val dispatcherProvider: DispatcherProvider
    val eventTracker: EventTracker
    val analytics: ProfileRepository
    val ioDispatcher: CoroutineDispatcher
    val uiState: MutableStateFlow<ImageEditorState>
    val editorSession: EditorSession
    var alphaMap: List<InpaintingTemplate>
    var cachedAlphaMap: List<InpaintingTemplate>
    var hasChanges2: Boolean = false

    data class ExpandAssets(
        val seed: Bitmap,
        val mask: Bitmap?,
        val raw: Bitmap?,
        val width: Int,
        val height: Int,
        val pads: ExpandPads?,
    )

    fun saveBackground() {
        /**
         * Every input is read from this snapshot before the update below resets the state, so the
         * save uses what was on screen when the call was made.
         */
        val snap = uiState.value
        val preview = snap.previewBitmap ?: return
        val activeVersion = snap.latestVersion()
        val fill = snap.backgroundFill
        val adjust = snap.toneCurve
        val source = snap.resultBitmap
        /**
         * The result is drawn over the source only in ADJUST mode and only when a result bitmap
         * exists. Otherwise the preview is composed on its own.
         */
        val compositeOver = snap.workMode == WorkMode.ADJUST && source != null
        eventTracker.track(ProgressStep.REMOVE_BACKGROUND)
        /**
         * The pre-increment gives each call a fresh number, starting at 1, so concurrent saves
         * never share a placeholder id.
         */
        val placeholderId = IdFormat.prefixedId(++placeholderCounter, "gen-")
        /**
         * versionIndex is set to the old size, which selects the appended task. For example, with
         * 3 versions the task lands at index 3 and becomes current.
         */
        uiState.update { s ->
            newQueuedTask(placeholderId, ImageEditorMode.REMOVE_BACKGROUND)
                .let { task ->
                    resetToDefaults(
                        s.copy(
                            versions = s.versions + task,
                            versionIndex = s.versions.size,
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
            // Only a non-composited transparent fill keeps alpha, which needs PNG. JPEG has no
            // alpha channel.
            val transparent = !compositeOver && fill is BackgroundFill.Transparent
            val format = if (transparent) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
            val outUrl = BitmapUtils.compressAndStore(
                2,
                format = format,
                bitmap = composed,
            )
            // Recycling comes after compressAndStore has written the bitmap. The identity checks
            // stop a shared bitmap from being recycled twice: composed is skipped when it is
            // preview, and source when it is null or preview.
            BitmapUtils.recycle(if (composed === preview) null else composed)
            BitmapUtils.recycle(preview)
            BitmapUtils.recycle(if (source == null || source === preview) null else source)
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
                is Outcome.Success -> {
                    val creation = result.value
                    val url = previewUrlOf(creation)
                    // The placeholder is replaced by id, so the finished version keeps its place
                    // in the list even if other versions were added meanwhile.
                    updatePage(placeholderId) {
                        EditVersion(
                            id = placeholderId,
                            creationId = creation.resolvedCreationId,
                            creationSqid = creation.sqid,
                            preview = Url.of(url),
                            mode = ImageEditorMode.REMOVE_BACKGROUND,
                            isLoading = false,
                        )
                    }
                }
                is Outcome.Failure -> handleFailure(result.value, listOf(placeholderId))
            }
        }
    }

    fun loadTemplatesIfNeeded() {
        // The flag is set before launching, so repeat calls while the request is in flight start
        // nothing. While it stays set, a failed load is not retried from here.
        if (hasChanges || alphaMap.isNotEmpty()) return
        hasChanges = true
        viewModelScope.launch {
            val result = exposureState.getInpaintingTemplates()
            if (result.isRight()) {
                // A Left result leaves state untouched. A null Right value becomes an empty list.
                val list = result.getOrNull() ?: emptyList()
                uiState.update { it.copy(inpaintingTemplates = list) }
            }
        }
    }

    fun syncEditorState() {
        // The flag suppresses exactly one sync and then clears itself.
        if (hasChanges2) {
            hasChanges2 = false
            return
        }
        viewModelScope.launch {
            val result = exposureState.getInpaintingTemplates()
            if (result.isRight()) {
                val list = result.getOrNull() ?: emptyList()
                uiState.update { it.copy(inpaintingTemplates = list) }
            }
        }
        viewModelScope.launch {
            // Only the first emission is read. An empty flow counts as not unlimited.
            val unlimited = unlimitedMode.observeMember().firstOrNull() ?: false
            uiState.update { it.copy(isUnlimitedMember = unlimited) }
        }
        // Without camera info only the camera controls are skipped. The two launches above have
        // already started.
        val camInfo = uiState.value.getCameraInfo() ?: return
        viewModelScope.launch {
            val result = exposureState.getCameraControls(camInfo)
            if (result.isRight()) {
                val resp = result.getOrNull()
                if (resp != null) {
                    uiState.update { s ->
                        val cam = s.currentCameraState().getOrNull() ?: return@update s
                        val updated = cam.copy(
                            availableBlurTypes = resp.availableBlurKeys(),
                            maxAperture = resp.maxBlurValue,
                            availableCameraTypes = resp.availableCameraKeys(),
                            maxAngleRange = resp.maxCamValue,
                        )
                        // Only the entry for this model is replaced. Other cameras' states are
                        // kept.
                        val cams = s.cameraStates.toMutableMap().also { it[cam.modelName] = updated }
                        s.copy(cameraStates = cams)
                    }
                }
            }
        }
    }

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
        data class BackgroundModeChanged(val mode: WorkMode) : EditorAction
        data class CanvasTapped(val normalizedX: Float, val normalizedY: Float) : EditorAction
        data class BackgroundImageAdded(val reference: ImageReference) : EditorAction
        data object BackgroundImageRemoved : EditorAction

        data class AdjustSettingChanged(val param: SettingParam, val value: Int) : EditorAction
        data class CameraAngleChanged(val param: CameraAngleParam, val value: Int) : EditorAction
        data class AdjustBlendModeSelected(val mode: LayerBlendMode) : EditorAction

        // The control is always null, so hashing fails like a null receiver would.
        class AdjustControlReset : EditorAction {
            override fun equals(other: Any?): Boolean = this === other || other is AdjustControlReset

            override fun hashCode(): Int = throw NullPointerException()

            override fun toString(): String = "AdjustControlReset(control=null)"
        }

        data class AdjustTintColorSelected(val color: Int?) : EditorAction
        data class AdjustControlChanged(val control: AdjustControl, val value: Float) : EditorAction
        data class AdjustFlipToggled(val horizontal: Boolean) : EditorAction
        data class AdjustSectionSelected(val section: PresetSource) : EditorAction
    }

    companion object {
        val defaultFilter = PresetSource.DEFAULT
    }
}
