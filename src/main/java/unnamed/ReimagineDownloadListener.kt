package unnamed

import android.webkit.DownloadListener
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Downloads of the reimagine web tool (EditorDownloadListener's reimagine case): each is tracked;
 * a blob: URL is read inside the page and handed back to the bridge's onBlobData as a data URL, a
 * data: URL is saved by the view model; other schemes are ignored.
 */
class ReimagineDownloadListener(private val fragment: ReimagineFragment) : DownloadListener {

    override fun onDownloadStart(url: String, userAgent: String?, contentDisposition: String?, mimeType: String?, contentLength: Long) {
        fragment.eventsController.trackToolUsage(ToolUseCase.REIMAGINE, EventType.IMAGE)
        when {
            url.startsWith("blob:", ignoreCase = true) -> fragment.binding?.webView?.evaluateJavascript(
                "(function() {  var xhr = new XMLHttpRequest();  xhr.open('GET', '" + url + "', true);  xhr.responseType = 'blob';  xhr.onload = function() {    var reader = new FileReader();    reader.readAsDataURL(xhr.response);    reader.onloadend = function() {      base64data = reader.result;      FreepikApp.onBlobData(base64data);    };  };  xhr.send();})()",
                null,
            )
            url.startsWith("data:", ignoreCase = true) -> {
                val viewModel = fragment.viewModel
                viewModel.viewModelScope.launch { viewModel.handleBlobData(url) }
            }
        }
    }
}
