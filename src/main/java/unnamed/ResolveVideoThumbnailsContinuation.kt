package unnamed

import com.daltarel.freepik.features.explore.presentation.ui.ExploreFragmentViewModel
import kotlinx.coroutines.sync.withLock

suspend fun ExploreFragmentViewModel.resolveVideoThumbnails(
    app: AppViewItem
) {
    // Only the resolve call holds dataLock. The allFlows rewrite below runs after the lock is
    // released.
    dataLock.withLock {
        dataSource.resolveThumbnail(
            thumbnailUrl = app.thumbnailUrl.orEmpty()
        )
    }.let { thumbnailVideo ->
        allFlows = allFlows?.map { flow ->
            if (flow.sqid == app.sqid) {
                flow.copy(thumbnailVideo = thumbnailVideo, isThumbnailLoading = false)
            } else {
                flow
            }
        }
    }

    updateUiState()
}
