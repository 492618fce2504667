/*
 * Handles downloads started in the retouch fragment's WebView by logging a download event, then
 * saving by URL scheme. A blob: URL is read inside the page by injected JavaScript, which hands
 * back a base64 data URL through the page's onBlobData bridge. A data: URL goes straight to a save
 * coroutine in the view model scope, and other schemes are only logged.
 */
package unnamed;

import android.webkit.DownloadListener;
import com.daltarel.freepik.databinding.FragmentRetouchBinding;

public final class WebViewDownloadListener implements DownloadListener {
    public final AiToolsFragment2 host;

    public WebViewDownloadListener(AiToolsFragment2 aiToolsFragment) {
        this.host = aiToolsFragment;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        EventsController eventsController = this.host.getEventsController();
        // A missing controller is reported as uninitialized, which stops the download before
        // anything is logged or saved.
        if (eventsController == null) {
            ObjectUtilsKt.throwUninitialized("eventsController");
            throw null;
        }
        // Locale.ROOT keeps the lowercased type and category names the same under every device
        // locale.
        eventsController.track("download", kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to("type", EventType.IMAGE.name().toLowerCase(java.util.Locale.ROOT)), kotlin.TuplesKt.to("category", ToolUseCase.RETOUCH.name().toLowerCase(java.util.Locale.ROOT))));
        url.getClass();
        // Both prefix checks are case-sensitive, because ignoreCase is false.
        if (kotlin.text.StringsKt.startsWith(url, "blob:", false)) {
            AiToolsFragment2 aiToolsFragment = this.host;
            String concat = "(function() {  var xhr = new XMLHttpRequest();  xhr.open('GET', '" + url + "', true);  xhr.responseType = 'blob';  xhr.onload = function() {    var reader = new FileReader();    reader.readAsDataURL(xhr.response);    reader.onloadend = function() {      base64data = reader.result;      FreepikApp.onBlobData(base64data);    };  };  xhr.send();})()";
            FragmentRetouchBinding webViewHolder = aiToolsFragment.getBinding();
            webViewHolder.getClass();
            webViewHolder.webView.evaluateJavascript(concat, null);
            return;
        }
        if (kotlin.text.StringsKt.startsWith(url, "data:", false)) {
            DownloadViewModel viewModel = this.host.getViewModel();
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SaveImageCoroutine(viewModel, url));
        }
    }
}
