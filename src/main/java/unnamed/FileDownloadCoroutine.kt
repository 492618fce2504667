/*
 * Downloads one file through the view model's repository, then starts a status update for that id
 * on the IO dispatcher.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FileDownloadCoroutine(
    private val viewModel: DownloadingFragmentViewModel,
    private val url: String,
    private val filename: String,
    private val id: Int
) {
    suspend operator fun invoke(): Unit = viewModel.fileRepository.run {
        downloadFile(url, filename, id)
        // launch returns at once, so invoke finishes without waiting for the status update to run.
        with(viewModel.viewModelScope) { launch(context = Dispatchers.IO) { UpdateDownloadStatusCoroutine(viewModel, id).invoke() } }
    }
}
