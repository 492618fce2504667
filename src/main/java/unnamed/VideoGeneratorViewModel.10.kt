package unnamed

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.R
import com.daltarel.freepik.features.editchat.presentation.model.ReferenceImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoGeneratorViewModel(
    val sessionStore: VideoSessionStore,
    val accountRepository: AccountRepository,
    val frameDescriber: FrameDescriber,
    val mediaStore: MediaStore,
    val imageRepository: ImageRepository,
    val resources: AndroidResources,
    val aspectRatioDetector: AspectRatioDetector,
    val bitmapLoader: BitmapLoader,
    val imageUploader: ImageUploader,
    val cameraMotionMapper: CameraMotionMapper,
    val analytics: Analytics,
    val durationProvider: VideoDurationProvider,
    val metadataReader: VideoMetadataReader,
    val analyticsTracker: VideoGeneratorAnalyticsTracker,
    val cache: CacheService,
    val chatMapper: VideoToChatEditMapper,
    val eventTracker: Analytics,
    val costCalculator: VideoCostCalculator,
    val navigator: VideoNavigator,
    val eventBus: VideoEventBus
) : BaseViewModel() {
    data class SourceVideoInfo(
        val durationMs: Long,
        val width: Int,
        val height: Int
    )

    data class VideoRefSource(
        val originalUri: Uri,
        val durationMs: Long,
        val trim: TrimRange?
    )

    val uiState = MutableStateFlow(UiState())

    lateinit var generationState: GenerationState

    var models: List<AiModelInfo>? = null

    lateinit var savedText: String
    var isEnabled = false
    lateinit var primaryStyle: StyleState

    var startFrameUri: Uri? = null
    var endFrameUri: Uri? = null
    var savedStartFrameUri: Uri? = null
    var savedEndFrameUri: Uri? = null

    var frameEntries: List<ImageEntry>? = null

    val videoRefSources = mutableMapOf<String, VideoRefSource>()

    val sourceVideoInfos = mutableMapOf<String, SourceVideoInfo>()

    val trackedIds = mutableSetOf<String>()

    lateinit var secondaryStyle: StyleState
    lateinit var tertiaryStyle: StyleState

    lateinit var quaternaryStyle: StyleState
    var backupState: GenerationState? = null

    var taskState: TaskState? = null

    /**
     * Records duration and size of a source video. The reference check runs only after the
     * suspending reads, so an identifier no longer among the reference images at that point is not
     * recorded.
     */
    suspend fun trackPendingSource(identifier: String, uri: Uri?, durationMs: Long?) {
        // A zero or negative duration counts as unknown and falls back to the provider.
        val knownDurationMs = durationMs?.takeIf { it > 0L }
        val durationMsFinal = if (knownDurationMs != null) {
            knownDurationMs
        } else {
            val durationSec = durationProvider.durationSeconds(uri)
            if (durationSec != null) {
                (durationSec * 1000.0).toLong()
            } else {
                0L
            }
        }
        val resolution = withContext(metadataReader.dispatcher) { metadataReader.readResolution(uri) }
        // Resolution comes as "width:height"
        val parts = resolution?.split(':')
        // "1920:1080" gives 1920 and 1080. A missing or non-numeric part becomes 0.
        val width = parts?.getOrNull(0)?.toIntOrNull() ?: 0
        val height = parts?.getOrNull(1)?.toIntOrNull() ?: 0
        val refImagesList = generationState.params.references.media?.referenceImages ?: emptyList()
        if (refImagesList.any { it.identifier == identifier }) {
            sourceVideoInfos[identifier] = SourceVideoInfo(
                durationMs = durationMsFinal,
                width = width,
                height = height
            )
        }
    }

    /**
     * Drops every video item. References go by the "video_" identifier prefix and entries by VIDEO
     * type. If media is null it stays null.
     */
    fun removeVideoReferences() {
        val media = generationState.params.references.media
        val refImagesList = media?.referenceImages ?: emptyList()
        val imagesList = media?.imageEntries ?: emptyList()

        // 1. Clean references, excluding video items
        val cleanRefs = refImagesList.filterNot { ref ->
            ref.identifier?.startsWith("video_") == true
        }

        // 2. Drop video entries and renumber the remaining ones
        val reEvaluatedList = imagesList
            .filterNot { it.type == MediaType.VIDEO.value }
            .mapIndexed { index, entry ->
                entry.copy(label = "${tagPrefix(entry)}${index + 1}")
            }

        val state = generationState
        val params = state.params
        val references = params.references
        generationState = state.copy(
            params = params.copy(
                references = references.copy(
                    media = references.media?.copy(referenceImages = cleanRefs, imageEntries = reEvaluatedList)
                )
            )
        )
    }

    fun characterCount(): Int {
        val characters = generationState.params.references.media?.characters ?: emptyList()
        return characters.size
    }

    fun reformatPrompts(value: String) {
        val params = generationState.params
        val updatedText = PromptFormatter.format(params.prompt.text, value)

        val updatedSegments = params.segments.map {
            it.copy(text = PromptFormatter.format(it.text, value))
        }

        // Nothing changed, so no state write and no prompt update.
        if (updatedText == params.prompt.text && updatedSegments == params.segments) {
            return
        }

        generationState = generationState.copy(
            params = params.copy(
                prompt = params.prompt.copy(text = updatedText),
                segments = updatedSegments
            )
        )

        updatePrompt(promptText())
    }

    /**
     * Does nothing unless aspect ratio is in auto mode and there are options to choose from.
     */
    suspend fun detectAspectRatio(uri: Uri?) {
        if (uri == null || !isAutoAspectRatio()) return

        val aspectRatios = aspectRatioOptions()
        val detector = aspectRatioDetector

        val bestAspectRatio = if (aspectRatios.isEmpty()) null
        else withContext(Dispatchers.IO) { detector.detect(uri, aspectRatios) }

        if (bestAspectRatio == null) return

        // Auto mode is checked again because it may have been switched off while detection ran on
        // the IO dispatcher.
        if (isAutoAspectRatio()) {
            val state = generationState
            generationState = state.copy(
                params = state.params.copy(aspectRatio = bestAspectRatio.copy())
            )
            notifyParamsChanged()
        }
    }

    /**
     * Audio, character and product chips carry ids prefixed with "audio_", "character_" or
     * "product_". Only the matching list is filtered, and the method returns before prompt
     * cleanup.
     */
    fun removeReference(imageToRemove: ReferenceImageView) {
        if (imageToRemove.isAudio()) {
            val currentAudios = generationState.params.references.media?.audios ?: emptyList()

            val newAudios = currentAudios.filterNot {
                "audio_${it.id}" == imageToRemove.id
            }
            setAudios(ArrayList(newAudios))
            return
        }

        // 1. CAMERA MOTION
        if (imageToRemove.isCameraMotion()) {
            // Camera motion is reset to none rather than removed.
            val motion = CameraMotion.none()
            val state = generationState
            generationState = state.copy(
                params = state.params.copy(cameraMotion = motion)
            )
            return
        }

        if (imageToRemove.isCharacter()) {
            val currentCharacters = generationState.params.references.media?.characters ?: emptyList()

            val newCharacters = currentCharacters.filterNot {
                "character_${it.id}" == imageToRemove.id
            }
            setCharacters(ArrayList(newCharacters))
            return
        }

        if (imageToRemove.isProduct()) {
            val currentProducts = generationState.params.references.media?.products ?: emptyList()

            val newProducts = currentProducts.filterNot {
                "product_${it.id}" == imageToRemove.id
            }
            setProducts(ArrayList(newProducts))
            return
        }

        val media = generationState.params.references.media
        val currentRefImages = media?.referenceImages ?: emptyList()
        val currentFrames = media?.imageEntries ?: emptyList()

        // 2. Tag of the removed item in the prompt
        val tagInPrompt = imageToRemove.label

        // 3. CLEAN REFERENCES
        val newRefImages = currentRefImages.filterNot { ref ->
            val isTheSameImage = ref.preview.toString() == imageToRemove.imageUri?.toString()

            // A reference goes if its preview matches the image URI or its identifier matches the
            // chip id.
            val isExplicitId = ref.identifier == imageToRemove.id

            isTheSameImage || isExplicitId
        }

        // 4. CLEAN FRAMES
        val newFrames = currentFrames.filterNot { frame ->
            val isImgId = frame.id == imageToRemove.id

            // A video chip id is "video_" plus the frame id, so the prefix is stripped to match
            // its frame.
            val isVideoFrameOf = frame.id == imageToRemove.id.removePrefix("video_")

            val isTheSameImage = frame.uri?.toString() == imageToRemove.imageUri?.toString()

            isImgId || isVideoFrameOf || isTheSameImage
        }

        // The remaining frames are relabeled 1..n, so later labels shift down after a removal.
        val newFramesWithLabel = newFrames.mapIndexed { index, imageEntry ->
            imageEntry.copy(label = "${tagPrefix(imageEntry)}${index + 1}")
        }

        // 5. FINAL IMMUTABLE MUTATION
        val currentParams = generationState.params

        // The removed label is erased from the prompt text. An empty label leaves the text
        // untouched.
        val promptText = if (tagInPrompt.isNotEmpty()) {
            promptText().replace(tagInPrompt, "").trim()
        } else {
            promptText()
        }

        val newSegments = if (currentParams.isSegmented() && tagInPrompt.isNotEmpty()) {
            currentParams.segments.map { segment ->
                segment.copy(text = segment.text.replace(tagInPrompt, "").trim())
            }
        } else {
            currentParams.segments
        }

        val state = generationState
        val references = currentParams.references
        generationState = state.copy(
            params = currentParams.copy(
                prompt = if (currentParams.isSegmented()) currentParams.prompt else currentParams.prompt.copy(text = promptText),
                references = references.copy(
                    media = references.media?.copy(
                        referenceImages = newRefImages,
                        imageEntries = newFramesWithLabel
                    )
                ),
                segments = newSegments
            )
        )

        notifyParamsChanged()
        updateUiState()
        updatePrompt(promptText)
    }

    /**
     * Restores the backup at most once, since backupState is cleared afterwards. The current and
     * saved frame URIs are both set from it.
     */
    fun restoreAndClear() {
        // 1. RESTORE THE SAVED STATE (If it exists)
        val backup = backupState
        if (backup != null) {
            generationState = backup
            val frames = backup.params.references.frames
            val startUri = frames?.start?.uri
            startFrameUri = startUri
            val endUri = frames?.end?.uri
            endFrameUri = endUri
            savedStartFrameUri = startUri
            savedEndFrameUri = endUri
            syncFrames()
            backupState = null
        }

        // 2. CLEAR FORMS
        uiState.update { it.copy(selectedIds = emptySet(), selectedItems = emptyList(), error = null) }

        updatePrompt("")
        resetSelections()
        updateUiState()
        validateForm()
    }

    fun checkNeedDescribeFrame(title: String?) {
        val frameUrisList = frameUris()
        val startUri = startFrameUri
            ?: generationState.params.references.frames?.start?.uri

        // A description is generated only when frames exist, a start frame is known, and the
        // prompt is blank. If a title is given, it must be blank as well.
        var needDescribe = false
        if (frameUrisList.isNotEmpty() && startUri != null) {
            needDescribe = if (title != null) {
                title.isBlank() && generationState.params.prompt.text.isBlank()
            } else {
                generationState.params.prompt.text.isBlank()
            }
        }

        if (needDescribe) {
            // The describing flag is published before the coroutine starts, so the UI reflects it
            // right away.
            setDescribing(true)
            updateUiState()
            viewModelScope.launch {
                delay(50L)

                val frames = prepareFrames(frameUrisList)

                if (frames.isNotEmpty()) {
                    val description = frameDescriber.describe(frames)
                    // A null description clears the prompt.
                    updatePrompt(description ?: "")
                }
                setDescribing(false)
                validateForm()
            }
            return
        }

        // Without describing, the form is validated only once models are loaded.
        if (models != null) {
            validateForm()
        }
    }

    fun modelChipLabel(pendingItem: PendingItem): String {
        // The auto chip is shown when the model id is "auto" or the model was auto-selected.
        // Otherwise the model name is used, or "" when the model is null.
        return if (pendingItem.model?.id != "auto" && !pendingItem.autoSelected) {
            pendingItem.model?.name ?: ""
        } else {
            resources.getString(R.string.video_gen_model_auto_chip)
        }
    }
}
