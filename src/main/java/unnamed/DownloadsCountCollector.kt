/*
 * Parses the given data with the view model's downloads-count parser and stores the result as
 * localDownloads in UI state.
 */
package unnamed

import kotlinx.coroutines.flow.update

class DownloadsCountCollector(private val viewModel: DownloadViewModel2, private val data: String) {

    suspend fun collect() {
        val downloads = viewModel.downloadsCountParser.parse(data)

        viewModel.uiState.update { it.copy(localDownloads = downloads) }
    }
}
