package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

// This file shows part of the class ImageEditorViewModel: the apply flows for camera change, edit,
// and relight, plus the helpers that reset the camera and relight tool state after an apply.
// Members used here, declared in other parts:
//   fun toQueuedTasks(list: List<String>, tool: ImageEditorMode): ArrayList<EditorLayer>
//   fun refreshWithDefaults(viewModel: ImageEditorViewModel, result: ImageResult, placeholderIds: List<String>)
//   fun handleFailure(error: AnalysisResult, placeholderIds: List<String>)
//   fun launchSave(block: suspend (CoroutineScope) -> Unit)
//   fun recycleLater(bitmap: Bitmap?)
class ImageEditorViewModel(
    val changeCameraUseCase: ChangeCameraUseCase,
    val imageEditorUseCase: EditImageUseCase,
    val relightUseCase: RelightUseCase,
    val effectList: EffectList,
    val aiGenerator: AiGenerator
) : BaseViewModel() {
    companion object {
        val defaultFilter = RelightHandle.NONE
    }

    var activeJob: EditorJob? = null
    var placeholderCounter = 0
    val uiState = MutableStateFlow(ImageEditorState())

    fun applyChangeCamera() {
        if (!uiState.value.needsCameraSetup()) return
        val state = uiState.value
        val layer = state.currentLayer() ?: return
        val selected = state.selectedCameraAngles
        val sourceImage = ImageSource(layer.imageUrl(), layer.width, layer.height)
        val taskAngles = v52.d0(selected)
        val input = ChangeCameraInput(
            sourceImage = sourceImage,
            angles = taskAngles,
            angleCount = selected.size,
            shots = selected,
            outputDetection = state.cameraDetection,
            options = state.getOverrideState(),
            messageRef = layer.messageRef,
            layerId = activeJob?.id
        )
        aiGenerator.trackStep(ProgressStep.CHANGE_CAMERA)
        // One placeholder per selection that is not left at its default angles.
        val placeholderIds = (0 until selected.count { !it.isDefault() }).map { "gen-${++placeholderCounter}" }
        // The input was already built from the snapshot above, so resetting the camera selection
        // here leaves the request with the angles the user picked.
        uiState.update {
            withCameraPlaceholders(
                it.copy(
                    pendingOutputs = toQueuedTasks(placeholderIds, ImageEditorMode.CHANGE_CAMERA) + it.pendingOutputs,
                    selectedOutputIndex = it.pendingOutputs.size,
                    isComparing = false,
                    activeDialog = null,
                    isToolPanelExpanded = false
                )
            ) }
        launchSave {
            // Both outcomes get the same placeholderIds, so the handlers can find exactly the
            // entries queued for this request.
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

    fun withCameraPlaceholders(state: ImageEditorState): ImageEditorState {
        // Without a camera config the selection falls back to a single CameraAngles(0) entry.
        val angles = listOf(state.changeCameraConfig?.toCameraAngles() ?: CameraAngles(0))
        // The bitmap is handed to recycleLater before the state drops its reference to it.
        recycleLater(state.changeCameraSourceBitmap)
        return state.copy(
            selectedCameraAngles = angles,
            cameraCount = 0,
            cameraDetection = null,
            cameraDetecting = false,
            changeCameraSourceBitmap = null
        )
    }

    fun applyEdit() {
        val layer = uiState.value.currentLayer() ?: return
        val controls = uiState.value.adjustControls ?: return
        val state = uiState.value
        // A blank label means no edit request is sent and no placeholders are queued.
        if (state.label.isBlank() || state.adjustControls == null) return
        state.currentLayer()?.takeIf { it.isReady() } ?: return
        val sourceInput = ImageSource(layer.imageUrl(), layer.width, layer.height)
        val input = EditImageInput(
            sourceImage = sourceInput,
            userPrompt = uiState.value.label,
            controls = controls,
            numOutputs = uiState.value.adjustIndex,
            layerName = uiState.value.layerName,
            annotations = uiState.value.buildAnnotations(),
            options = uiState.value.getOverrideState(),
            messageRef = layer.messageRef,
            layerId = activeJob?.id
        )
        aiGenerator.trackStep(ProgressStep.PROMPT)
        // The placeholder count and numOutputs both come from adjustIndex. If adjustIndex is zero,
        // nothing is queued but the request is still sent.
        val placeholderIds = (0 until uiState.value.adjustIndex).map { "gen-${++placeholderCounter}" }
        uiState.update {
            it.copy(
                pendingOutputs = toQueuedTasks(placeholderIds, ImageEditorMode.PROMPT) + it.pendingOutputs,
                selectedOutputIndex = it.pendingOutputs.size,
                isComparing = false,
                activeDialog = null,
                isPromptFocused = false,
                isToolPanelExpanded = false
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

    fun withRelightPlaceholders(state: ImageEditorState): ImageEditorState {
        // The relight tool returns to one effect layer with index 0 and a light count of 1. The
        // current clip path id is kept as the selection.
        val queued = listOf(ShotIndexes.createLayer(0))
        val clipPathId = state.clipPath?.id
        recycleLater(state.animationFrame)
        return state.copy(
            effects = queued,
            relightIndex = 0,
            lightCount = 1,
            selectedClipPathId = clipPathId,
            relightEdited = false,
            animationFrame = null
        )
    }

    fun applyRelight() {
        val state = uiState.value
        if (!state.hasValidMask()) return
        // Animated sources only get an error style state. No placeholders are queued and no
        // request is launched.
        if (state.animated) {
            uiState.update {
                it.copy(
                    styleState = effectList.fromError(AnalysisResult.ForbiddenError(""))
                )
            }
            return
        }
        val layer = state.currentLayer() ?: return
        val sessionImage = ImageSource(layer.imageUrl(), layer.width, layer.height)
        // Mask indexes go through ShotIndexes.normalize before they are sent.
        val layers = state.effects.map { it.copy(maskIndex = ShotIndexes.normalize(it.maskIndex)) }
        val panned = state.getClampedIndex()
        val strength = state.getResolution()
        val options = state.getOverrideState()
        val messageRef = layer.messageRef
        val layerId = activeJob?.id
        val input = RelightInput(
            sessionImage = sessionImage,
            layers = layers,
            clampedIndex = panned,
            resolution = strength,
            options = options,
            messageRef = messageRef,
            layerId = layerId
        )
        aiGenerator.trackStep(ProgressStep.RELIGHT)
        // The placeholder count comes from the same getClampedIndex value that is sent as
        // clampedIndex.
        val placeholderIds = (0 until state.getClampedIndex()).map { "gen-${++placeholderCounter}" }
        uiState.update {
            withRelightPlaceholders(
                it.copy(
                    pendingOutputs = toQueuedTasks(placeholderIds, ImageEditorMode.RELIGHT) + it.pendingOutputs,
                    selectedOutputIndex = it.pendingOutputs.size,
                    isComparing = false,
                    activeDialog = null,
                    isToolPanelExpanded = false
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

}
