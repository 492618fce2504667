package unnamed

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The generated-video screen (VideoGeneratedFragment): submits the video options it is opened with
 * ("freepik:video_options") through the video generator source, then polls the creation
 * (GET creation/{id}) until the video is ready or failed. State fields as the screen's handlers read
 * them: the ready video, the job panel, the error sheet, a ban, the share request and a message.
 */
class VideoGeneratedViewModel(
    private val videoRepository: ApiDataSource2,
    private val api: EditVideoApi,
    private val errorMapper: VideoGeneratorStateMapper,
) : ViewModel() {

    /** The finished video (uri: what the share sheet shares). */
    data class GeneratedVideo(val id: Long, val url: String, val uri: String = url)

    /** The job panel's states, in the order the screen branches on (1 queued, 2 generating, 3 done, 5 failed). */
    enum class JobStatus { PROCESSING, QUEUED, GENERATING, COMPLETED, CANCELLED, FAILED }

    data class VideoJobItem(
        val status: JobStatus,
        val thumbnailUri: Uri? = null,
        val queuedEstimate: Long = 0L,
        val generatingEstimate: Long = 0L,
    )

    data class UiState(
        val video: GeneratedVideo? = null,
        val job: VideoJobItem? = null,
        val creationId: Long = 0L,
        val message: String? = null,
        val isLoading: Boolean = false,
        val errorBottomSheet: ErrorBottomSheet? = null,
        val banError: ApiError.BanAppError? = null,
        val showShareDialog: Boolean = false,
        val submissionStarted: Boolean = false,
    )

    sealed interface VideoGeneratedEvent {
        /** creation: the screen's arguments; creationId/isSubmitting: the saved state after a recreation. */
        data class UiReady(val creation: Bundle?, val creationId: Long?, val isSubmitting: Boolean) : VideoGeneratedEvent
        data object ShareEventRequested : VideoGeneratedEvent
        /** Leave the screen while the job runs on (the status panel's confirm button). */
        data object ConfirmRequested : VideoGeneratedEvent
        /** Stop following the job (the status panel's cancel text). */
        data object CancelRequested : VideoGeneratedEvent
    }

    val uiState = MutableStateFlow(UiState())
    val uiStateFlow: StateFlow<UiState> = uiState.asStateFlow()

    private var pollJob: kotlinx.coroutines.Job? = null

    fun onEvent(event: VideoGeneratedEvent) {
        when (event) {
            is VideoGeneratedEvent.UiReady -> {
                // After a recreation the saved creation is followed again; a submission already
                // started is not sent twice.
                val savedId = event.creationId
                if (savedId != null) {
                    uiState.update { it.copy(creationId = savedId, submissionStarted = true) }
                    follow(savedId)
                } else if (!event.isSubmitting && !uiState.value.submissionStarted) {
                    val options = event.creation?.readOptions() ?: return
                    submit(options)
                }
            }
            VideoGeneratedEvent.ShareEventRequested -> uiState.update { it.copy(showShareDialog = it.video != null) }
            VideoGeneratedEvent.ConfirmRequested, VideoGeneratedEvent.CancelRequested -> pollJob?.cancel()
        }
    }

    private fun Bundle.readOptions(): CreationDetails? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getParcelable("freepik:video_options", CreationDetails::class.java)
        } else {
            @Suppress("DEPRECATION") (getParcelable<Parcelable>("freepik:video_options") as? CreationDetails)
        }

    private fun submit(options: CreationDetails) {
        uiState.update { it.copy(submissionStarted = true, isLoading = true, job = VideoJobItem(JobStatus.QUEUED)) }
        viewModelScope.launch {
            val request = VideoGenerated(listOf(options.toRequestClip(options.clip.quality)), true, java.util.UUID.randomUUID().toString(), "")
            when (val result = videoRepository.generateVideo(request, options.filter?.reference.orEmpty(), false)) {
                is ResultWrapper.Success -> {
                    val id = result.value.creations.firstOrNull()?.id
                    if (id == null || id == 0L) {
                        uiState.update { it.copy(isLoading = false, job = VideoJobItem(JobStatus.FAILED), message = result.value.message.ifEmpty { null }) }
                    } else {
                        uiState.update { it.copy(creationId = id) }
                        follow(id)
                    }
                }
                is ResultWrapper.Failure -> {
                    val error = result.value
                    uiState.update {
                        it.copy(
                            isLoading = false,
                            job = VideoJobItem(JobStatus.FAILED),
                            banError = error as? ApiError.BanAppError,
                            // The generator's own error sheet (as VideoGeneratorViewModel shows it).
                            errorBottomSheet = if (error is ApiError.BanAppError) null else errorMapper.buildErrorState(error, null),
                        )
                    }
                }
                else -> uiState.update { it.copy(isLoading = false, job = VideoJobItem(JobStatus.FAILED)) }
            }
        }
    }

    /** Polls the creation every [POLL_INTERVAL_MS] while it is queued or processing. */
    private fun follow(id: Long) {
        pollJob?.cancel()
        pollJob = viewModelScope.launch {
            val startedAt = System.currentTimeMillis()
            while (true) {
                val creation = try {
                    api.getCreationById(id).toDomain()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    null
                }
                if (creation != null) {
                    val raw = creation.rawStatus
                    val thumbnail = creation.preview.ifEmpty { null }?.let { Uri.parse(it) }
                    val remaining = (creation.generationTime - (System.currentTimeMillis() - startedAt) / 1000).coerceAtLeast(0L)
                    when {
                        raw == "queued" -> uiState.update {
                            it.copy(isLoading = false, job = VideoJobItem(JobStatus.QUEUED, thumbnail, queuedEstimate = remaining))
                        }
                        raw == "processing" -> uiState.update {
                            it.copy(isLoading = false, job = VideoJobItem(JobStatus.GENERATING, thumbnail, generatingEstimate = remaining))
                        }
                        raw == "failed" || raw == "error" || creation.errorMessage != null || (creation.videoUrl.isEmpty() && creation.url.isEmpty()) -> {
                            uiState.update {
                                it.copy(isLoading = false, job = VideoJobItem(JobStatus.FAILED, thumbnail), message = creation.errorMessage)
                            }
                            return@launch
                        }
                        else -> {
                            uiState.update {
                                it.copy(
                                    isLoading = false,
                                    job = VideoJobItem(JobStatus.COMPLETED, thumbnail),
                                    video = GeneratedVideo(creation.id, creation.videoUrl.ifEmpty { creation.url }),
                                )
                            }
                            return@launch
                        }
                    }
                }
                delay(POLL_INTERVAL_MS)
            }
        }
    }

    companion object {
        const val POLL_INTERVAL_MS = 5_000L
    }
}
