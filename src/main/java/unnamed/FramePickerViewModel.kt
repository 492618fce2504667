/*
 * A ViewModel that turns UI actions into updates of two state flows: the screen state (listed
 * uris, camera and video-frame progress, errors, selection resolution) and the list of images
 * picked in multiple-selection mode. handleAction is the one entry point; gallery, photo and video
 * actions run in viewModelScope and fold their results into uiStateFlowMutable. Video frames are
 * extracted on Dispatchers.IO by VideoFrameExtractor, which is handed this ViewModel. Confirming a
 * selection resolves each pending stock reference through the uploader before publishing
 * resolvedSelection, or sets selectionFailed instead. OnUiReady should arrive first, so that
 * maxImageSelections and imageReferences hold the caller's limits rather than their defaults.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Manages the UI state for picking frames from the gallery, the camera or a video.
 */
class FramePickerViewModel internal constructor(
    private val useCase: PhotoSource,
    private val imageRepository: CacheManager,
    private val selectionSource: Any?,
    private val stockRepository: PhotoSource,
    private val selectionRepository: Any?,
    internal val context: Context,
    private val resourceRepository: ResourceRepository,
    internal val videoRepository: BitmapCacheWriter,
    private val stockIdResolver: AssetImageUploader,
    private val dispatchers: GalleryType,
) : BaseViewModel() {

    /**
     * Holds the running confirmation, so a second ConfirmMultipleSelection that arrives while it
     * is still active is ignored rather than resolving the same list twice.
     */
    private var selectionJob: Job? = null

    /**
     * Processes incoming UI actions.
     */
    fun handleAction(action: UiAction) {
        when (action) {
            is UiAction.Empty -> handleVideoCreation(null, null)
            is UiAction.OnUiReady -> {
                // Stores the caller's limits; remainingSelections reads both values.
                maxImageSelections = action.maxImageSelections
                imageReferences = action.imageReferences
            }

            is UiAction.OpenGallery -> {
                viewModelScope.launch {
                    // The photos picked in the gallery replace the listed uris.
                    val galleryUris = useCase.openGallery()
                    uiStateFlowMutable.update { state ->
                        state.copy(uris = galleryUris)
                    }
                }
            }

            is UiAction.DoPhoto -> {
                viewModelScope.launch {
                    val captured: Uri? = useCase.takePhoto()
                    // A null uri, meaning no photo was taken, leaves the state unchanged; a new
                    // photo is prepended, so [a, b] becomes [new, a, b].
                    captured?.let { uri ->
                        uiStateFlowMutable.update { state ->
                            state.copy(uris = listOf(uri) + state.uris)
                        }
                    }
                }

            }

            is UiAction.DoVideo -> {
                viewModelScope.launch {
                    // A recorded video offers its first and last frames; a cancelled recording
                    // changes nothing.
                    useCase.takeVideo()?.let { uri -> handleVideoCreation(uri, null) }
                }
            }

            is UiAction.SetCameraOperationInProgress -> {
                uiStateFlowMutable.update { state ->
                    state.copy(cameraOperationInProgress = action.inProgress)
                }
            }

            is UiAction.EnterMultipleSelectionMode -> {
                uiStateFlowMutable.update { state ->
                    state.copy(isMultipleSelectionMode = true)
                }
            }

            is UiAction.ExitMultipleSelectionMode -> {
                uiStateFlowMutable.update { state ->
                    state.copy(isMultipleSelectionMode = false)
                }
                // Leaving multiple-selection mode drops the picked images, so entering it again
                // starts from an empty selection.
                selectedImagesFlowMutable.value = emptyList()
            }

            is UiAction.ToggleImageSelection -> {
                val imageMetadata = action.imageMetadata
                // A fresh copy is edited and assigned, so the StateFlow receives a new value that
                // differs from the old one and emits it.
                val imageMetadataList = ArrayList(selectedImagesFlowMutable.value)
                // contains and remove compare with equals, so an item equal to one already
                // selected deselects it; a new item is appended, which keeps the list in pick
                // order.
                if (imageMetadataList.contains(imageMetadata)) {
                    imageMetadataList.remove(imageMetadata)
                } else {
                    imageMetadataList.add(imageMetadata)
                }
                selectedImagesFlowMutable.value = imageMetadataList
            }

            is UiAction.ConfirmMultipleSelection -> {
                val imageMetadataList = selectedImagesFlowMutable.value
                confirmSelection(imageMetadataList)

            }

            is UiAction.OnDismissError -> {
                uiStateFlowMutable.update { state -> state.copy(error = null) }
            }

            is UiAction.ClearVideoFrameOptions -> {
                uiStateFlowMutable.update { state ->
                    state.copy(
                        videoFrameOptions = null,
                        videoFrameLoading = false,
                    )
                }
            }
        }
    }

    /**
     * Declared internal so that code in the module holding this ViewModel, such as the frame
     * extractor, can write to it; outside callers get the read-only uiStateFlow.
     */
    internal val uiStateFlowMutable = MutableStateFlow(UiState())
    val uiStateFlow = uiStateFlowMutable.asStateFlow()

    internal val selectedImagesFlowMutable = MutableStateFlow<List<ImageMetadata>>(emptyList())
    val selectedImagesFlow = selectedImagesFlowMutable.asStateFlow()

    /**
     * Stays 1 until OnUiReady replaces it.
     */
    private var maxImageSelections: Int = 1
    /**
     * May be null, which remainingSelections counts as zero references.
     */
    var imageReferences: List<String>? = emptyList()
        private set

    /**
     * Returns how many more images the user may select.
     *
     * @return The number of images that can be added.
     */
    /** The most images one pick may return. */
    fun getMaxSelections(): Int = maxImageSelections

    /**
     * For example, a maximum of 4 with 1 reference gives 3; the result drops below zero when the
     * references outnumber the maximum.
     */
    fun remainingSelections(): Int {
        return maxImageSelections - (imageReferences?.size ?: 0)
    }

    fun handleVideoCreation(videoUri: Uri?, identifier: String?) {
        // The loading flag is set synchronously, before the coroutine starts, so the UI shows
        // progress at once.
        uiStateFlowMutable.update { state ->
            state.copy(videoFrameLoading = true)
        }
        viewModelScope.launch {
            extractVideoFrames(videoUri, identifier)
        }
    }

    private suspend fun extractVideoFrames(videoUri: Uri?, identifier: String?) {
        // The extractor's work runs off the main thread; a null uri only ends loading and clears
        // any earlier options.
        withContext(Dispatchers.IO) {
            if (videoUri != null) {
                // Saves the first and last frames and publishes them as the options (or a single
                // frame, or an error); every path clears the loading flag.
                VideoFrameExtractor(this@FramePickerViewModel, videoUri, identifier).extractVideoFrames()
            } else {
                uiStateFlowMutable.update { state ->
                    state.copy(
                        videoFrameLoading = false,
                        videoFrameOptions = null,
                    )
                }
            }
        }
    }

    private fun confirmSelection(imageMetadataList: List<ImageMetadata>) {
        // Guard paired with selectionJob: only one confirmation runs at a time.
        if (selectionJob?.isActive == true) {
            return
        }

        selectionJob = viewModelScope.launch {
            resolvePendingStockIds(imageMetadataList)
        }
    }

    private suspend fun resolvePendingStockIds(imageMetadataList: List<ImageMetadata>) {
        val usesStockReferences = imageMetadataList.isNotEmpty() &&
            imageMetadataList.any { it.isPendingStockReference }
        // Only a selection with at least one pending stock reference shows the resolving state;
        // otherwise the list is published unchanged straight away.
        if (usesStockReferences) {
            uiStateFlowMutable.update { state ->
                state.copy(
                    isResolvingSelection = true,
                    selectionFailed = false,
                )
            }
        }

        try {
            // References resolve in order, one at a time; because map is inline, the return on a
            // failure exits the whole function, so no part of the list is published.
            val resolvedImageMetadataList = imageMetadataList.map { imageMetadata ->
                when (imageMetadata.isPendingStockReference) {
                    true -> {
                        val stockId = imageMetadata.stockId.orEmpty()
                        // Any result other than Result2.Success counts as a failure; the success
                        // value is the resolved id as text.
                        val resolvedStockId = (stockIdResolver.fetchAndUpload(stockId) as? Result2.Success)?.value
                            ?: run {
                                uiStateFlowMutable.update { state ->
                                    state.copy(
                                        isResolvingSelection = false,
                                        selectionFailed = true,
                                    )
                                }
                                // Leaves resolvedSelection as it was; only the failure flags
                                // change.
                                return
                            }

                        // The stock image is now uploaded as a creation: the reference points at
                        // that creation (the resolver answers its id) and is no longer pending.
                        imageMetadata.copy(
                            creationId = resolvedStockId.toLongOrNull(),
                            stockId = null,
                        )
                    }
                    false -> imageMetadata
                }
            }

            // The published list keeps the input's order and length, with only the pending entries
            // replaced.
            uiStateFlowMutable.update { state ->
                state.copy(
                    isResolvingSelection = false,
                    resolvedSelection = resolvedImageMetadataList,
                )
            }
        } catch (exception: CancellationException) {
            // Cancellation is rethrown, so cancelling viewModelScope stops the job instead of
            // being reported as a failed selection.
            throw exception
        } catch (exception: Exception) {
            // Any other exception, from the resolver or the mapping, is shown as a failed
            // selection.
            uiStateFlowMutable.update { state ->
                state.copy(
                    isResolvingSelection = false,
                    selectionFailed = true,
                )
            }
        }
    }

    /**
     * Actions sent by the UI.
     */
    sealed interface UiAction {

        class Empty : UiAction

        data class SetCameraOperationInProgress(val inProgress: Boolean) : UiAction

        data class ToggleImageSelection(val imageMetadata: ImageMetadata) : UiAction

        /**
         * imageReferences may be null; it is stored as given.
         */
        data class OnUiReady(val maxImageSelections: Int, val imageReferences: List<String>?) :
            UiAction

        data object OpenGallery : UiAction

        data object DoVideo : UiAction

        data object DoPhoto : UiAction

        data object EnterMultipleSelectionMode : UiAction

        data object ExitMultipleSelectionMode : UiAction

        data object ConfirmMultipleSelection : UiAction

        data object ClearVideoFrameOptions : UiAction

        /** The error was shown; it is cleared so it is not shown again. */
        data object OnDismissError : UiAction
    }

    /**
     * State of the frame picker screen.
     */
    data class UiState(
        val uris: List<Uri> = emptyList(),
        val error: ApiError? = null,
        val cameraOperationInProgress: Boolean = false,
        val isMultipleSelectionMode: Boolean = false,
        val videoFrameLoading: Boolean = false,
        val videoFrameOptions: VideoFrameOptions? = null,
        val isResolvingSelection: Boolean = false,
        val resolvedSelection: List<ImageMetadata>? = null,
        val selectionFailed: Boolean = false,
    )

    /**
     * The first and last frames extracted from a video.
     */
    data class VideoFrameOptions(
        val firstFrameUri: Uri,
        val lastFrameUri: Uri,
        val sourceIdentifier: String?,
    )
}
