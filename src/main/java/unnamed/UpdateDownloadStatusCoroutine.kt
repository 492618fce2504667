/*
 * Collects a resource's download status, with the upstream moved to the IO dispatcher, and writes
 * each emitted file and progress into the view model's UI state.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn

object UpdateDownloadStatusCoroutine {

	class DownloadStatusCollector(private val viewModel: DownloadingViewModel) : FlowCollector<DownloadProgress> {

		override suspend fun emit(value: DownloadProgress) {
			val uiState = viewModel.uiState
			val progress = value.progress
			// Retries until the compare-and-set succeeds, rebuilding the copy from the newest
			// state so concurrent updates are not lost.
			while (true) {
				val current = uiState.value
				val copy = current.copy(file = value.file, progress = progress)
				if (uiState.compareAndSet(current, copy)) break
			}
		}
	}
}

suspend fun DownloadingViewModel.updateDownloadStatus(resourceId: Int) {
	val statusFlow = n8a(DownloadStatusFlow(cacheManager.downloadHelper, resourceId))
	statusFlow.flowOn(Dispatchers.IO)
		.collect(UpdateDownloadStatusCoroutine.DownloadStatusCollector(this))
}
