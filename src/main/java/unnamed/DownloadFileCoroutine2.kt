/*
 * Downloads the file through the view model's repository, then starts the preview coroutine for
 * the same id on the IO dispatcher.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class DownloadFileCoroutine2(
    private val outer: DownloadingPreviewViewModel,
    private val url: String,
    private val filename: String,
    private val id: Int
) {
    suspend fun invoke() {

        outer.fileRepository.downloadFile(url, filename, id)

        // Reached only after downloadFile has returned.
        outer.viewModelScope.launch(Dispatchers.IO) {
            outer.DownloadingPreviewCoroutine(id)
        }

    }
}
