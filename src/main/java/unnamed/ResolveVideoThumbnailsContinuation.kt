package unnamed

import com.daltarel.freepik.features.explore.presentation.ui.ExploreFragmentViewModel
import kotlinx.coroutines.sync.withPermit

/**
 * Reads the first frame of [app]'s video thumbnail (at most four reads at a time) and shows it in
 * the flows section; without a frame the video placeholder stays.
 */
suspend fun ExploreFragmentViewModel.resolveVideoThumbnails(
    app: AppView
) {
    val frame = pagingBuffer.withPermit {
        dataSource.thumbnailFor(videoUrl = app.thumbnailUrl.orEmpty())
    }
    flows = flows?.map { flow ->
        if (flow.sqid == app.sqid) {
            flow.copy(displayThumbnailUrl = frame, isExtractingVideoFrame = false)
        } else {
            flow
        }
    }
    updateUiState()
}
