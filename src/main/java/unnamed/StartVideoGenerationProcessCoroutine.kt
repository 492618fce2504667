/*
 * Runs one video generation request against the view model. It marks the UI as generating, loads
 * the start and end keyframe thumbnails and compresses the allowed reference images. It then
 * submits the edit and tracks the returned creation. Every UI state change goes through a
 * compareAndSet retry loop on viewModel.uiState, so concurrent writers don't lose updates. An
 * unreadable keyframe or a failed request ends in showError. A success without a clip id restores
 * the idle options with an error message.
 */
package unnamed

import com.daltarel.freepik.R
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata

class StartVideoGenerationProcessCoroutine(
    private val viewModel: VideoGeneratedFragmentViewModel,
    private val options: CreationDetails
) {
    suspend operator fun invoke() {
        var uiState = viewModel.uiState
        // If another writer changes the state between the read and compareAndSet, the copy is
        // rebuilt from the fresh value and retried. This also clears any earlier error.
        do {
            val value = uiState.value
            val copy = value.copy(optionsUi = viewModel.stateMapper.mapGenerating(options), errorMessage = null)
        } while (!uiState.compareAndSet(value, copy))
        val firstFrame = options.request.inputs.keyframes?.start?.uri
        val lastFrame = options.request.inputs.keyframes?.end?.uri
        // Keyframe URIs with a scheme the view model rejects are treated as absent rather than as
        // errors.
        val uri = if (firstFrame != null && viewModel.isAllowedScheme(firstFrame)) firstFrame else null
        val uri2 = if (lastFrame != null && viewModel.isAllowedScheme(lastFrame)) lastFrame else null
        val loadThumbnailData = uri?.let { viewModel.loadThumbnailData(it, options) }
        val loadThumbnailData2 = uri2?.let { viewModel.loadThumbnailData(it, options) }
        // Only a present, allowed keyframe whose thumbnail failed to load aborts the run. For
        // example, an allowed but unreadable start with a missing end shows the error and returns
        // before anything is submitted.
        if ((uri != null && loadThumbnailData == null) || (uri2 != null && loadThumbnailData2 == null)) {
            viewModel.showError(ApiError.MessageError("Could not read the selected frame"))
            return
        }
        // Reference images whose identifier starts with video_ are dropped, as are those with
        // disallowed schemes. A null reference list yields an empty one.
        val filterNot: List<ImageMetadata> = options.request.inputs.references?.images?.filterNot {
            it.identifier?.startsWith("video_") == true
        } ?: emptyList()
        val allowedReferenceImages = filterNot.filter {
            viewModel.isAllowedScheme(it.sourceUri)
        }
        val arrayList = ArrayList<String>()
        val iterator = allowedReferenceImages.iterator()
        while (iterator.hasNext()) {
            // Each frame is fetched at the job's resolution. Images that fail to load or compress
            // are skipped, so arrayList can be shorter than allowedReferenceImages.
            val loadFrameFromSource = viewModel.imageLoader.fetchFrame(iterator.next().sourceUri, options.request.job.resolution)
            var compressImageToJpegByteStringTemplate: String? = null
            if (loadFrameFromSource != null) {
                compressImageToJpegByteStringTemplate = ImageCodec.compress(loadFrameFromSource)
            }
            if (compressImageToJpegByteStringTemplate != null) {
                arrayList.add(compressImageToJpegByteStringTemplate)
            }
        }
        viewModel.fileStore.prepare(DownloadRequestType.VIDEO_GENERATION)
        // A missing model or credits range counts as not available.
        val eventTracker = viewModel.eventTracker.evaluate(options.settings.model?.creditsRange?.isAvailable ?: false)
        val multiShot = options.settings.model?.multiShot
        val multiShotEnabled = multiShot != null && multiShot.isEnabled
        val hasPrompt = options.prompt.isNotBlank()
        val applyEdit = viewModel.videoRequest.applyEdit(options, loadThumbnailData, loadThumbnailData2, arrayList, eventTracker, PromptModeSubmission(multiShotEnabled, options.request.promptMode, hasPrompt))
        when (applyEdit) {
            is Result2.Success -> {
                val value2 = applyEdit.value
                val firstOrNull = value2.clips.firstOrNull()
                // The first clip's id becomes the creation id. No clips gives 0, which is treated
                // below as a failed start.
                viewModel.creationId = firstOrNull?.id ?: 0L
                uiState = viewModel.uiState
                do {
                    val value3 = uiState.value
                    val copy2 = value3.copy(creationId = viewModel.creationId)
                } while (!uiState.compareAndSet(value3, copy2))
                // A non-zero id is handed to collectPendingJobStatus as a string.
                if (viewModel.creationId != 0L) {
                    viewModel.collectPendingJobStatus(viewModel.creationId.toString())
                } else {
                    // A zero id puts the idle options back and shows the generic generation error.
                    do {
                        val value4 = uiState.value
                        val stringById = StringResolver.getStringById(viewModel.resources, R.string.video_generator_error)
                        val copy3 = value4.copy(optionsUi = viewModel.stateMapper.mapIdle(viewModel.videoOptions), errorMessage = stringById)
                    } while (!uiState.compareAndSet(value4, copy3))
                }
            }
            is Result2.Failure -> viewModel.showError(applyEdit.error)
        }
    }
}
