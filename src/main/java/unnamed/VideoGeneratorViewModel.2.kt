package unnamed

import android.net.Uri
import androidx.lifecycle.viewModelScope
import java.util.LinkedHashSet
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class VideoGeneratorViewModel(
    private val generationService: GenerationService,
    private val configRepository: ConfigRepository,
    private val priceEstimationService: PriceEstimationService,
    private val savedStateHandle: StateStore,
    private val videoConfig: VideoConfig,
    private val imageUploader: TranscriptionSaver,
    private val chatMapper: ViewModelStateFlow,
    private val promptProcessor: PromptProcessor,
    private val generationTracker: GenerationTracker,
    private val imageRepository: ImageRepository,
    private val billingRepository: BillingRepository,
    private val userPreferences: UserPreferences,
    private val analyticsTracker: AnalyticsTracker
) : BaseViewModel() {

    private val _uiState = MutableStateFlow(IterateContainerData())

    private lateinit var state: GenerationState

    private var isBusy = false

    private var isCancelable = false

    private var startFrameUri: Uri? = null
    private var endFrameUri: Uri? = null
    private var firstPreviewUri: Uri? = null
    private var secondPreviewUri: Uri? = null

    val selectedIds = LinkedHashSet<Int>()
    private var prompt = ""

    private var draftState: GenerationState? = null

    private var audioOk = false

    // Tracks active background image requests
    private var activeSourceCount = 0

    fun startObserving() {
        viewModelScope.launch {
            _uiState.collect { }
        }
    }

    suspend fun processImages(savedState: GenerationState): ApiResult<GenerationState> {
        // Frames picked in this session take precedence over those in the saved state.
        var startSource = startFrameUri ?: savedState.params.media.frames?.start?.uri
        var endSource = endFrameUri ?: savedState.params.media.frames?.end?.uri

        val needsStart = startSource != null && isNotWebUri(startSource)
        val needsEnd = endSource != null && isNotWebUri(endSource)

        // Both frames are absent or already web URIs, so nothing is uploaded and the saved state
        // comes back unchanged.
        if (!needsStart && !needsEnd) return ApiResult.LoadResultSuccess(savedState)

        val imageModel = savedState.request.model
        val isPng = imageModel?.imageSpec
        // Cropping is on unless the model explicitly sets skipsCrop, including when flags are
        // null.
        val fitCrop = !(imageModel?.flags?.skipsCrop == true)

        // Update UI: Start Uploading
        activeSourceCount++
        updateButtonStatus()

        val res = try {
            val startStr = if (needsStart) startSource?.let {
                priceEstimationService.toVideoSetting(it, isPng, savedState.params.settings.aspectRatio, fitCrop)
                    ?.let { bitmap -> encodeBitmap(bitmap) }
            } else null

            val endStr = if (needsEnd) endSource?.let {
                priceEstimationService.toVideoSetting(it, isPng, savedState.params.settings.aspectRatio, fitCrop)
                    ?.let { bitmap -> encodeBitmap(bitmap) }
            } else null

            imageUploader.submit(startStr, endStr, null)
        } finally {
            // Runs even if encoding or submit throws, so activeSourceCount always falls back after
            // the increment above.
            decrementPendingRequests()
        }

        return when (res) {
            is ApiResult.LoadResultSuccess -> {
                val urls = res.value
                // An uploaded URL wins. A frame that needed upload but got no URL back becomes
                // null and is dropped, while a web URI that never needed upload is kept as is.
                val finalStart = (urls.startFrameUrl ?: if (needsStart) null else startSource)
                val finalEnd = (urls.endFrameUrl ?: if (needsEnd) null else endSource)

                val currentImageState = savedState.params.media.frames

                val updatedImageState = ImageState(
                    start = finalStart?.let {
                        ImageResource(MediaType.IMAGE.value, it, currentImageState?.start?.isEdited, currentImageState?.start?.isCropped)
                    },
                    end = finalEnd?.let {
                        ImageResource(MediaType.IMAGE.value, it, currentImageState?.end?.isEdited, currentImageState?.end?.isCropped)
                    }
                )

                val finalState = savedState.copy(
                    params = savedState.params.copy(
                        media = savedState.params.media.copy(frames = updatedImageState)
                    )
                )

                // Cached URIs are only overwritten, never cleared, so a dropped frame leaves the
                // previous value in place.
                if (finalStart != null) startFrameUri = finalStart
                if (finalEnd != null) endFrameUri = finalEnd

                ApiResult.LoadResultSuccess(finalState)
            }
            is ApiResult.Failure -> ApiResult.Failure(res.error)
        }
    }

    fun computeSelectableIndices(): List<Int> {
        val currentPart = state.params
        val parts = currentPart.parts
        val targetPart = currentPart.selectedPart()?.id
        val imgModel = state.request.model
        val limits = imgModel?.limits
        val durationOpts = imgModel?.durations ?: emptyList()
        val isEditable = isEditable()

        val duration = limits?.duration
        val minValue = duration?.min
        if (limits == null || duration == null || minValue == null) {
            return emptyList()
        }

        val min = minValue.toInt()
        // Without a max, a part's duration is fixed at min.
        val max = duration.max?.toInt() ?: min

        val finalMax = if (isEditable) {
            DurationRules.maxParts(limits) * max
        } else {
            // Outside editable mode the ceiling is the first listed duration, or max when none is
            // listed.
            durationOpts.firstOrNull() ?: max
        }

        val selectedPart = parts.firstOrNull { it.id == targetPart }
        val currentTotal = DurationRules.sumDurations(parts)
        val thisPartCurrent = selectedPart?.duration ?: 0

        // Room left for the selected part once the other parts are counted, capped at one part's
        // max. Example: maxParts 3 and max 10 give finalMax 30; parts totalling 25 with this part
        // at 5 give 30 - 20 = 10.
        val spaceRemaining = (finalMax - (currentTotal - thisPartCurrent)).coerceAtMost(max)

        val validRange = (min..spaceRemaining).toList()
        // If the other parts already fill finalMax, min..spaceRemaining is empty, and min is still
        // offered as the only choice.
        val baseList = if (validRange.isEmpty()) listOf(min) else validRange

        return if (isEditable) {
            // The extra -1 entry is added only in editable mode.
            baseList + (-1)
        } else {
            baseList
        }
    }

    fun computeAvailableSlots(): Int {
        val media = state.params.media.attachments

        val hasVideoTemp = (media?.images ?: emptyList()).any {
            it.identifier?.startsWith("video_") == true &&
                    it.identifier?.startsWith("video_temp_") != true
        }

        var max = media?.maxWithVideo ?: 0
        // maxWithVideo applies only when a non-temp "video_" image exists and the limit is
        // positive. Otherwise it falls back to maxItems, or 0.
        if (!hasVideoTemp || max <= 0) {
            max = media?.maxItems ?: 0
        }

        val firstFrame = getFrameSourceCount()
        val references = getStreamCount()

        return limitByAdvancedReferences(max, (firstFrame + references))
    }

    fun getReferenceSourceCount(): Int {
        // Defaults to 1 when the model gives no reference config.
        return state.request.model?.referenceConfig?.sourceCount ?: 1
    }

    fun applyChatResponse(response: ErrorInfo?) {
        setSubmitting(false)
        _uiState.update {
            it.copy(simulationMessage = chatMapper.mapError(response))
        }
        refreshUi()
    }

    fun hasUnsavedChanges(): Boolean {
        val current = state
        // An upload still in flight or any selected id counts as unsaved.
        if (activeSourceCount > 0 || selectedIds.isNotEmpty()) {
            return true
        }
        val image = current.params.media.attachments ?: return false
        val hasTempFrames = image.images?.any { it.identifier?.startsWith("video_temp_") == true } ?: false
        val hasEmptyPrompt = image.mediaItems?.any { it.type == MediaType.VIDEO.value && it.url.isNullOrEmpty() } ?: false
        val hasMaterialInScene = image.uploads?.any { it.isUploading } ?: false
        val hasPendingAssets = hasTempFrames || hasEmptyPrompt

        return hasPendingAssets || hasMaterialInScene
    }

    fun getImageCount(): Int {
        val media = state.params.media.attachments
        val images = media?.images
        return (images ?: emptyList()).size
    }

    fun replaceMention(index: Int, name: String) {
        val currentPrompt = getPrompt()
        val length = currentPrompt.length
        // Clamped to 0..length-1, which is 0..0 for an empty prompt. The '@' search only looks
        // forward from here.
        val safeIndex = index.coerceIn(0, (if (length < 1) 1 else length) - 1)

        val atSymbolIdx = currentPrompt.indexOf('@', startIndex = safeIndex)
        val fullText: String
        val prefixLength: Int
        if (atSymbolIdx != -1) {
            val prefix = currentPrompt.substring(0, atSymbolIdx)
            var endOfMention = atSymbolIdx + 1
            // The mention runs from '@' to the first whitespace or the end of the text.
            while (endOfMention < currentPrompt.length) {
                val char = currentPrompt[endOfMention]
                if (char.isWhitespace() || char == '\n') break
                endOfMention++
            }
            val suffix = if (endOfMention < currentPrompt.length) currentPrompt.substring(endOfMention) else ""
            fullText = "$prefix$name $suffix"
            prefixLength = prefix.length
        } else {
            // Here the end of the prompt is a valid insertion point.
            val insertIdx = index.coerceIn(0, currentPrompt.length)
            val prefix = currentPrompt.substring(0, insertIdx)
            val suffix = currentPrompt.substring(insertIdx)
            fullText = "$prefix$name $suffix"
            prefixLength = insertIdx
        }

        // Puts the cursor just after the name and its trailing space. With prefix "Hi " and name
        // "Bob" that is 3 + 3 + 1 = 7.
        val finalCursorPosition = name.length + prefixLength + 1

        setCharacterSelection(finalCursorPosition, fullText, false)
    }

    fun isEditable(): Boolean {
        return state.request.isEditable()
    }

    fun isAutoMode(): Boolean {
        if (!isEditable()) return false

        val autoValues = setOf("auto", "auto-mode")
        val modelId = state.request.model?.variantId?.takeIf { it.isNotBlank() } ?: state.request.model?.id

        // A missing or blank model id is treated as auto mode.
        return modelId == null ||
                modelId.isBlank() ||
                modelId in autoValues ||
                state.params.modelName in autoValues ||
                state.params.presetName in autoValues
    }

    fun isAudioSupported(): Boolean {
        return state.request.model?.limits?.supportsAudio == true
    }
}
