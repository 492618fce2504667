package unnamed

import android.webkit.DownloadListener
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Downloads of the designer web tool (EditorDownloadListener's designer case): each download is
 * tracked, then the file is fetched in the view model's scope under a name built from the time
 * and the mime subtype.
 */
class DesignerDownloadListener(private val fragment: DesignerFragment) : DownloadListener {

    override fun onDownloadStart(url: String, userAgent: String?, contentDisposition: String?, mimeType: String, contentLength: Long) {
        fragment.eventsController.trackToolUsage(ToolUseCase.DESIGNER, EventType.IMAGE)
        val fileName = "acme_editor_" + System.currentTimeMillis() + "." + mimeType.split("/").lastOrNull()
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch { DownloadFileCoroutine(viewModel, url, fileName).run() }
    }
}
