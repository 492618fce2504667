/*
 * Handles WebView download requests for three editor fragments, chosen by mode: 0 is the designer,
 * 1 the photo editor, and any other value the reimagine screen. Each branch first logs an image
 * event for its tool and throws if the fragment's eventsController is not yet set. The first two
 * branches build a timestamped file name from the MIME type and start a download coroutine on the
 * fragment's view-model scope. The third branch only acts on blob: and data: URLs.
 */
package unnamed;

import android.webkit.DownloadListener;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

public final class EditorDownloadListener implements DownloadListener {
    public final byte mode;
    public final Fragment fragment;

    public EditorDownloadListener(Fragment fragment, byte b) {
        this.mode = b;
        this.fragment = fragment;
    }

    /**
     * Per the platform DownloadListener contract, str is the URL and str4 the MIME type; the user
     * agent, content disposition and length are not used.
     */
    @Override
    public final void onDownloadStart(String str, String str2, String str3, String str4, long j) {

        byte mode = this.mode;
        EventType eventType = EventType.IMAGE;
        Fragment fragment = this.fragment;
        switch (mode) {

            case 0:
                DesignerFragment designerFragment = (DesignerFragment) fragment;
                EventsController eventsController = designerFragment.eventsController;
                if (eventsController != null) {
                    eventsController.logEvent(eventType, ToolUseCase.DESIGNER);
                    // Throws NullPointerException when the MIME type is null, before it is split.
                    str4.getClass();
                    // The extension is the text after the last slash of the MIME type, so
                    // image/png at time 123 gives acme_editor_123.png.
                    String fileName = "acme_editor_" + System.currentTimeMillis() + "." + ((Object) ListUtils.lastOrNull(StringUtils.split(str4, new String[]{"/"}, 0, 6)));
                    ItemSourceState itemSourceState = (ItemSourceState) designerFragment.viewModel.getValue();
                    String url = str.toString();
                    url.getClass();
                    CoroutineBuildersKt.launch(ReplayHelpers.getViewModelScope(itemSourceState), null,  null, new DownloadFileCoroutine(itemSourceState, url, fileName, null), 3);

                } else {
                    ObjectUtilsKt.throwUninitialized("eventsController");
                    throw null;
                }

                break;


            case 1:
                PhotoEditorFragment photoEditorFragment = (PhotoEditorFragment) fragment;
                EventsController eventsController2 = photoEditorFragment.eventsController;
                if (eventsController2 != null) {
                    eventsController2.logEvent(eventType, ToolUseCase.PHOTO_EDITOR);

                    str4.getClass();
                    // Uses the same naming rule as the designer branch; only the view-model type,
                    // the coroutine and the logged tool differ.
                    String fileName = "acme_editor_" + System.currentTimeMillis() + "." + ((Object) ListUtils.lastOrNull(StringUtils.split(str4, new String[]{"/"}, 0, 6)));
                    PhotoEditorState itemSourceState = (PhotoEditorState) photoEditorFragment.viewModel.getValue();
                    String url = str.toString();
                    url.getClass();
                    CoroutineBuildersKt.launch(ReplayHelpers.getViewModelScope(itemSourceState), null, null, new DownloadFileContinuation(itemSourceState, url, fileName, null), 3);

                    return;
                } else {
                    ObjectUtilsKt.throwUninitialized("eventsController");
                    throw null;

                }

                default:
                    ReimagineFragment reimagineFragment = (ReimagineFragment) fragment;
                    EventsController eventsController3 = reimagineFragment.eventsController;
                    if (eventsController3 != null) {
                        eventsController3.logEvent(eventType, ToolUseCase.REIMAGINE);

                        str.getClass();
                        // A blob: URL only resolves inside the page that created it. So the page
                        // itself is asked to fetch it with XHR, read it as a base64 data URL and
                        // hand the result to the app's JavaScript interface through onBlobData.
                        if (StringExtensionsKt.startsWithIgnoreCase(str, "blob:", false)) {
                            String obj = ApiCompat.concat("(function() {  var xhr = new XMLHttpRequest();  xhr.open('GET', '", str, "', true);  xhr.responseType = 'blob';  xhr.onload = function() {    var reader = new FileReader();    reader.readAsDataURL(xhr.response);    reader.onloadend = function() {      base64data = reader.result;      FreepikApp.onBlobData(base64data);    };  };  xhr.send();})()");
                            DownloadBinding downloadBinding = reimagineFragment.binding;
                            downloadBinding.getClass();
                            ((WebView) downloadBinding.webView).evaluateJavascript(obj, null);
                            return;
                        }

                        // Inline data: URLs already carry their bytes, so they go straight to the
                        // view model's coroutine.
                        if (StringExtensionsKt.startsWithIgnoreCase(str, "data:", false)) {
                            DownloadViewModel2 downloadViewModel2 = reimagineFragment.getViewModel();
                            CoroutineBuildersKt.launch(ReplayHelpers.getViewModelScope(downloadViewModel2), null, null, new DownloadDataUrlCoroutine(downloadViewModel2, str, null), 3);
                            return;
                        }


                        // For any other scheme, the event is logged and nothing is downloaded.
                        return;
                    } else {
                        ObjectUtilsKt.throwUninitialized("eventsController");
                        throw null;
                    }
            }
        }
    }
