/*
 * Refreshes the upload creations whenever job status changes settle for 500 ms without a newer
 * change.
 */
package unnamed

import com.daltarel.freepik.features.mycreations.presentation.ui.LatestCreationsModalViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

private suspend fun LatestCreationsModalViewModel.startObservingJobStatus() =
    fetcher.jobStatusChanges.debounce(500L).collectLatest {
        // collectLatest cancels an unfinished refresh when a newer debounced status arrives.
        refreshUploadCreations()
    }
