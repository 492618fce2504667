/*
 * Collects one render job's status flow and maps each non-null event into the render screen's
 * state. Errors from the flow become an app error that the view model shows.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update

class ObserveRenderStatusSuspend(
    private val viewModel: RenderFragmentViewModel,
    private val jobId: String
) {
    suspend fun run() {
        // The catch sits upstream of collect, so it handles only flow errors, and observation ends
        // after one.
        viewModel.jobStatusManager.observeJobStatus(jobId)
            .catch { throwable -> viewModel.showError(throwable.toAppError()) }
            .collect(RenderStatusCollector(viewModel))
    }

    class RenderStatusCollector(
        private val viewModel: RenderFragmentViewModel
    ) : FlowCollector<ProgressEvent?> {

        override suspend fun emit(value: ProgressEvent?) {
            // A null event leaves the state untouched.
            if (value == null) return

            val jobStatus = value.status
            val creation = value.creation
            // FAILED is not completed, but it still ends loading below.
            val completed = jobStatus in setOf(CreationStatus.FINISHED, CreationStatus.COMPLETED)
            val hasContentUrl = creation != null && creation.url.isNotEmpty()
            val isVideo = creation?.type == GalleryType.Video
            val resultUrl = creation?.url.takeIf { completed && hasContentUrl }
            // Example: FINISHED with image url "x" sets loading false, previewUrl "x", videoUrl
            // null, no blur, menus shown. COMPLETED with an empty url sets goPremium, keeps the
            // blur and keeps the previous previewUrl.
            viewModel.mutableState.update { currentState ->
                currentState.copy(
                    loading = jobStatus !in setOf(
                        CreationStatus.FINISHED,
                        CreationStatus.COMPLETED,
                        CreationStatus.FAILED
                    ),
                    jobStatusResult = value,
                    error = null,
                    previewUrl = if (!isVideo && hasContentUrl) creation?.url else currentState.previewUrl,
                    videoUrl = resultUrl.takeIf { isVideo && hasContentUrl },
                    goPremium = completed && !hasContentUrl,
                    previewBlur = !(completed && hasContentUrl),
                    isVideoContent = isVideo,
                    showDownloadMenu = completed && hasContentUrl,
                    showShareMenu = completed && hasContentUrl
                )
            }
        }
    }
}
