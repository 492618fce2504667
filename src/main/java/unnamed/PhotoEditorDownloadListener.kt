package unnamed

import android.webkit.DownloadListener
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Downloads of the photo editor web tool (EditorDownloadListener's photo editor case): each
 * download is tracked, then the file is fetched in the view model's scope under a name built from
 * the time and the mime subtype.
 */
class PhotoEditorDownloadListener(private val fragment: PhotoEditorFragment) : DownloadListener {

    override fun onDownloadStart(url: String, userAgent: String?, contentDisposition: String?, mimeType: String, contentLength: Long) {
        fragment.eventsController.trackToolUsage(ToolUseCase.PHOTO_EDITOR, EventType.IMAGE)
        val fileName = "acme_editor_" + System.currentTimeMillis() + "." + mimeType.split("/").lastOrNull()
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch { viewModel.fileRepository.download(url, fileName) }
    }
}
