package unnamed

import android.net.Uri
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class VideoGeneratorViewModel(
    val sessionStore: SessionStore,
    val chatMapper: ChatMapper,
    val creditsRepo: CreditsRepository,
    val imageRepository: ImageRepository,
    val eventTracker: EventTracker,
    val voiceRepository: VoiceRepository,
    val promptAvailabilityMapper: PromptAvailabilityMapper,
    val bitmapLoader: BitmapLoader,
) : BaseViewModel() {

    val stateFlow: MutableStateFlow<UiState> = MutableStateFlow(UiState())

    /**
     * Must be set before collectUploadedUrls runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var generationState: GenerationState

    var draftUpdateJob: Job? = null
    var endFrameDraft: Uri? = null
    var constraintsJob: Job? = null

    var isCancelable = false

    data class VideoRefSource(
        val originalUri: Uri,
        val durationMs: Long,
        val trim: TrimRange?
    )

    data class SourceVideoInfo(
        val durationMs: Long,
        val width: Int,
        val height: Int
    )

    fun applyPromptResult(prompt: Prompt, result: PromptAvailabilityStatus.StoryConstraintsResult) {
        val status = promptAvailabilityMapper.createPromptAvailabilityStatus(prompt, result)
        stateFlow.update { state ->
            state.copy(videoLimitStatus = status)
        }
    }

    // Local images are uploaded and replaced by their remote URL; other URIs are kept as they are.
    // A local image that fails to load or upload is left out.
    suspend fun collectUploadedUrls(uris: List<Uri>): List<String> {
        // Null when no model is active, and passed to loadBitmap as is.
        val maxSize = generationState.settings.activeModel?.maxResolution
        return uris.mapNotNull { uri ->
            if (isNotWebUri(uri)) {
                return@mapNotNull try {
                    val bitmap = bitmapLoader.loadBitmap(uri, maxSize, null, false)
                        ?: return@mapNotNull null
                    bitmapToBase64Jpeg(bitmap)
                        ?.let {
                            when (val upload = imageRepository.uploadBase64Image(it)) {
                                is Outcome.Success -> upload.value.imageUrl
                                is Outcome.Failure -> null
                            }
                        }
                } catch (e: Exception) {
                    null
                }
            }
            uri.toString()
        }
    }

    fun checkPromptModeConstraints() {
        // While a refresh runs, only the trim mode is updated; the launch that started it does the
        // remaining steps.
        if (constraintsJob?.isActive == true) {
            updateTrimMode()
            return
        }
        viewModelScope.launch {
            // A job still held in constraintsJob is joined instead of starting a new refresh; if
            // it has finished, join returns at once and refreshPromptConstraints is not called
            // again.
            val job = constraintsJob ?: viewModelScope.launch {
                refreshPromptConstraints()
            }
            constraintsJob = job
            // Waiting here makes updateTrimMode and prepareVideoOptions run only after the refresh
            // ends.
            job.join()
            updateTrimMode()
            prepareVideoOptions()
        }
    }

}
