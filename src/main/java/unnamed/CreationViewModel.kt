/*
 * Drives a creation screen through one UiState flow. A UiReady event stores the use case id and
 * form pages, then starts a coroutine in the injected scope that submits the form through the
 * repository. That coroutine follows the returned job's status until a done or failed status
 * arrives, and maps each status into the state. The other events adjust loading, placeholder,
 * player and share fields. Download reads the URL from the current state. Errors become a message
 * through showError, and onCleared cancels the render job.
 */
package unnamed

import android.net.Uri
import androidx.core.net.toUri
import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CreationViewModel internal constructor(
    private val resourceWrapper: DelegateHolder2,
    private val repository: FormRenderUseCase,
    private val jobStatusManager: CreationJobStatusManager,
    private val tracker: DownloadMediaUseCase,
    private val configProvider: TrackUserActionUseCase,
    private val scope: CoroutineScope,
) : BaseViewModel() {

    /**
     * Every change goes through update with copy, so concurrent writers from the injected scope
     * and viewModelScope each apply their change to the latest state.
     */
    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()
    /**
     * These stay empty until the first UiReady; onUiReady reads them, so they must be set before
     * that coroutine starts.
     */
    private var useCaseId: String = ""
    private var formPages: List<UseCaseFormPage> = emptyList()

    private var searchJob: Job? = null


    data class ShareData(
        val creationId: Long,
        val mediaUri: Uri,
        val previewUri: Uri
    )

    data class UiState(
        val loading: Boolean = false,
        val jobStatusResult: AnchorOffsetPair? = null,
        val error: String? = null,
        val previewUrl: String? = null,
        val videoUrl: String? = null,
        val goPremium: Boolean = false,
        val previewBlur: Boolean = true,
        val showDownloadMenu: Boolean = false,
        val showShareMenu: Boolean = false,
        val isVideoContent: Boolean = false,
        val showCreationReady: Boolean = false,
        val shareData: ShareData? = null,
        /** The render job is running. */
        val isGenerating: Boolean = false,
        /** The preview shown is the use case's sample, not the creation. */
        val isPlaceholderImage: Boolean = false,
        val playerStatus: VideoPlayerStatus? = null,
        /** The creation's own preview has been displayed. */
        val hasGeneratedPreview: Boolean = false,
        val creationScreenMessage: String? = null,
    )

    sealed interface UiEvent {
        data class UiReady(
            val useCaseId: String,
            val formPages: List<UseCaseFormPage>,
            val previewUrl: String?
        ): UiEvent

        data object DownloadFile : UiEvent
        data object ShareFile : UiEvent
        data object GoToMyCreations: UiEvent
        /** The screen started loading the current preview. */
        data object DisplayMedia : UiEvent
        /** The current preview (or video) is on screen. */
        data object MediaDisplayed : UiEvent
        /** The use case's sample preview could not be loaded. */
        data object PlaceholderFailed : UiEvent
        /** The preview video ended or failed. */
        data object VideoFinished : UiEvent
        data class PlayerStatusChanged(val status: VideoPlayerStatus) : UiEvent
    }

    /** Mapeia ApiError -> mensagem amigável. */
    fun showError(apiError: ApiError) {
        // UnauthorizedError, NetworkError, RateLimitError, MessageError and
        // InsufficientCreditsError each get their own text; an empty MessageError message and any
        // other error type fall back to the server overload string.
        val msg = when (apiError) {
            is ApiError.UnauthorizedError ->
                resourceWrapper.delegate.getString(R.string.error_unauthorized)
            is ApiError.NetworkError ->
                resourceWrapper.delegate.getString(R.string.error_network_error)
            is ApiError.RateLimitError ->
                resourceWrapper.delegate.getString(R.string.error_rate_limit)
            is ApiError.MessageError ->
                apiError.message.ifEmpty {
                    resourceWrapper.delegate.getString(R.string.error_server_overload)
                }
            is ApiError.InsufficientCreditsError ->
                resourceWrapper.delegate.getString(R.string.limit_reached_tools_message)
            else ->
                resourceWrapper.delegate.getString(R.string.error_server_overload)

        }

        // Hiding both menus and dropping jobStatusResult keeps download and share from acting on a
        // creation that failed.
        _uiState.update { state ->
            state.copy(
                loading = false,
                jobStatusResult = null,
                error = msg,
                showDownloadMenu = false,
                showShareMenu = false,
            )
        }
    }

    fun handleEvent(event: CreationViewModel.UiEvent) {
        when(event){
            is CreationViewModel.UiEvent.UiReady -> {
                // Both fields are written before the launch below, because onUiReady reads them
                // when it runs.
                useCaseId = event.useCaseId
                formPages = event.formPages
                _uiState.update {
                    it.copy(
                        previewUrl = event.previewUrl,
                        previewBlur = true,
                        isPlaceholderImage = event.previewUrl != null
                    )
                }
                // This runs in the injected scope rather than viewModelScope; the job is kept so a
                // new UiReady or onCleared cancels it.
                searchJob?.cancel()
                searchJob = scope.launch {
                    onUiReady()
                }
            }
            // The download runs in viewModelScope and is not tracked by searchJob, so a new
            // UiReady does not cancel it.
            CreationViewModel.UiEvent.DownloadFile -> viewModelScope.launch {
                downloadFileWithCheck()
            }
            CreationViewModel.UiEvent.ShareFile -> {
                val state = _uiState.value
                // The video URL wins over the preview URL; when both are null, the empty string
                // skips sharing and leaves shareData unchanged.
                val mediaUrl = state.videoUrl ?: state.previewUrl ?: ""
                
                if (mediaUrl.isNotEmpty()) {
                    // The id comes from String.hashCode, so the same URL always yields the same
                    // id.
                    val creationId = mediaUrl.hashCode().toLong() // Simple hash for ID
                    val mediaUri = mediaUrl.toUri()
                    
                    // Store share data
                    _uiState.update { 
                        it.copy(
                            shareData = CreationViewModel.ShareData(
                                creationId = creationId,
                                mediaUri = mediaUri,
                                previewUri = mediaUri // Use same URI for preview
                            )
                        ) 
                    }
                }
            }
            is CreationViewModel.UiEvent.GoToMyCreations -> {
            }
            // Loading is turned back off by MediaDisplayed or PlaceholderFailed once the job is no
            // longer generating.
            CreationViewModel.UiEvent.DisplayMedia -> _uiState.update { it.copy(loading = true) }
            // Loading stays on while the job runs; a displayed creation preview is remembered.
            CreationViewModel.UiEvent.MediaDisplayed -> _uiState.update {
                // The flag is sticky: once a non-placeholder preview has been shown, it stays true
                // even when a placeholder is displayed later.
                it.copy(loading = it.isGenerating, hasGeneratedPreview = it.hasGeneratedPreview || !it.isPlaceholderImage)
            }
            CreationViewModel.UiEvent.PlaceholderFailed -> _uiState.update {
                // Dropping the placeholder flag means the next displayed media counts as the
                // creation's own preview in MediaDisplayed.
                it.copy(loading = it.isGenerating, isPlaceholderImage = false)
            }
            // Back to idle, so the next end or failure is reported again; the ready panel shows once
            // the creation is there.
            CreationViewModel.UiEvent.VideoFinished -> _uiState.update {
                it.copy(playerStatus = VideoPlayerStatus.Idle, showCreationReady = it.showCreationReady || it.videoUrl != null)
            }
            is CreationViewModel.UiEvent.PlayerStatusChanged -> _uiState.update { it.copy(playerStatus = event.status) }
        }
    }

    /** Renders the form and follows the job it starts until the creation is done or failed. */
    private suspend fun onUiReady() {
        // Clearing the previous error here keeps a retry from showing a stale message while the
        // new render starts.
        _uiState.update { it.copy(loading = true, error = null) }
        // The repository is invoked as a function with the stored id and pages, and returns either
        // a Failure carrying an ApiError or a Success.
        when (val result = repository(useCaseId, formPages)) {
            is ResultWrapper.Failure -> showError(result.error)
            is ResultWrapper.Success -> {
                val jobId = result.value?.trackedJobId
                // Without a tracked job id, there is nothing to observe, so loading stops and no
                // status is collected.
                if (jobId == null) {
                    _uiState.update { it.copy(loading = false) }
                    return
                }
                // FINISHED and COMPLETED both count as success; FAILED is handled on its own
                // below.
                val done = setOf(CreationStatus.FINISHED, CreationStatus.COMPLETED)
                _uiState.update {
                    it.copy(isGenerating = true, creationScreenMessage = resourceWrapper.delegate.getString(R.string.rendering_creation_message))
                }
                // The lambda given to first both applies each status to the state and decides
                // whether to stop; collection ends at the first done or FAILED event, and null
                // events change nothing.
                jobStatusManager.observeJobStatus(jobId).first { event ->
                    if (event != null) {
                        val creation = event.creation
                        val completed = event.status in done
                        val url = creation?.url.orEmpty()
                        val isVideo = creation?.galleryType == CreationType.Video
                        // A URL is only used once the job is done. For example, COMPLETED with an
                        // image URL sets previewUrl, clears the blur and shows the menus;
                        // COMPLETED with an empty URL sets goPremium and keeps the blur.
                        val hasUrl = completed && url.isNotEmpty()
                        _uiState.update { state ->
                            state.copy(
                                loading = event.status !in done && event.status != CreationStatus.FAILED,
                                jobStatusResult = creation?.let { AnchorOffsetPair(event.status, it) },
                                previewUrl = if (hasUrl && !isVideo) url else state.previewUrl,
                                videoUrl = url.takeIf { hasUrl && isVideo },
                                goPremium = completed && url.isEmpty(),
                                previewBlur = !hasUrl,
                                isVideoContent = isVideo,
                                showDownloadMenu = hasUrl,
                                showShareMenu = hasUrl,
                                showCreationReady = hasUrl,
                                isGenerating = event.status !in done && event.status != CreationStatus.FAILED,
                                isPlaceholderImage = state.isPlaceholderImage && !hasUrl,
                                creationScreenMessage = if (hasUrl) {
                                    // The saved-in message is built by passing the my-creations
                                    // title into the saved_in format string.
                                    resourceWrapper.delegate.getString(
                                        R.string.saved_in,
                                        resourceWrapper.delegate.getString(R.string.my_creations_title)
                                    )
                                } else {
                                    state.creationScreenMessage
                                },
                            )
                        }
                    }
                    // Returning true for done or FAILED makes first stop collecting, which ends
                    // onUiReady.
                    event != null && (event.status in done || event.status == CreationStatus.FAILED)
                }
            }
        }
    }

    /** Downloads the finished media, video first, when there is one. */
    private suspend fun downloadFileWithCheck() {
        val state = _uiState.value
        // With neither a video nor a preview URL, the download does nothing and shows no error.
        val url = state.videoUrl ?: state.previewUrl ?: return
        val extension = if (state.isVideoContent) "mp4" else "jpg"
        try {
            // The file name is built from the URL's hash plus mp4 or jpg, chosen by
            // isVideoContent.
            tracker(url, "creation_${url.hashCode()}.$extension")
            _uiState.update { it.copy(showDownloadMenu = false) }
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other failure is converted to an ApiError and reported through showError, which
            // also hides the menus.
            showError(ErrorMapper.mapThrowable(e))
        }
    }

    override fun onCleared() {
        // The render job runs in the injected scope, which is not cancelled with viewModelScope,
        // so it is cancelled explicitly here.
        searchJob?.cancel()
        super.onCleared()
    }
}
