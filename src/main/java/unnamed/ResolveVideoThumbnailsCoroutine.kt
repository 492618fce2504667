/*
 * Fetches a cached thumbnail for a video URL while holding a throttle permit, then writes it into
 * the UI state. Every AppViewItem whose sqid matches gets the thumbnail and stops being marked as
 * a video.
 */
package unnamed

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.withPermit

class ResolveVideoThumbnailsCoroutine(
    private val flowsViewModel: FlowsViewModel,
    private val videoUrl: String,
    private val app: AppViewItem,
) {

    suspend fun run() {
        val thumbnail = flowsViewModel.loadMoreThrottle.withPermit {
            flowsViewModel.flowRepository.fetchCached(videoUrl)
        }

        flowsViewModel._uiState.update { state ->
            val updatedData = state.data.map { item ->
                if (item is AppViewItem && item.sqid == app.sqid) {
                    item.copy(thumbnailUrl = thumbnail, isThumbnailVideo = false)
                } else {
                    item
                }
            }
            state.copy(data = updatedData)
        }
    }
}
