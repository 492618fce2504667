/*
 * Handles WebView download requests for three image tool screens, chosen by tag: 0 for
 * AdjustImageFragment, 1 for ExpandFragment, any other for SketchFragment. Each branch records a
 * tool-usage event, then looks only at the URL: a blob URL is fetched inside the page by injected
 * JavaScript that hands the result back as a base64 data URL, while a data URL is saved by
 * launching a coroutine on the screen's view model. Other URL schemes stop after the tracking
 * event, and the user agent, content disposition, MIME type and length arguments are never read.
 */
package unnamed;

import android.webkit.DownloadListener;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import java.util.Objects;

public final class DownloadStartListener implements DownloadListener {
    public final Fragment fragment;
    /**
     * Selects which fragment type fragment is cast to; a mismatched pairing throws
     * ClassCastException.
     */
    public final byte tag;

    public DownloadStartListener(Fragment fragment, byte b) {
        this.tag = b;
        this.fragment = fragment;
    }

    @Override // android.webkit.DownloadListener
    public final void onDownloadStart(String str, String str2, String str3, String str4, long j) {
        switch (this.tag) {
            case 0:
                AdjustImageFragment adjustImageFragment = (AdjustImageFragment) this.fragment;
                EventsController eventsController = adjustImageFragment.getViewModelHolder();
                // An unset events controller fails through NullChecks.throwUninitialized, and the
                // throw null after it keeps the branch from going on.
                if (eventsController == null) {
                    NullChecks.throwUninitialized("eventsController");
                    throw null;
                }
                // Tracking runs before the scheme check, so every download request is counted,
                // including ones that are then ignored.
                eventsController.trackToolUsage(ToolUseCase.REIMAGINE, EventType.IMAGE);
                // Case-insensitive test of the first five characters, so BLOB: also matches and a
                // URL shorter than five characters fails it.
                if (str.regionMatches(true, 0, "blob:", 0, 5)) {
                    // The script reads the blob with an XMLHttpRequest, converts it with
                    // FileReader.readAsDataURL and passes the resulting data URL to a page-global
                    // object's onBlobData, so the bytes return to the app by script rather than
                    // through this listener.
                    String strConcat = "(function() {  var xhr = new XMLHttpRequest();  xhr.open('GET', '" + str + "', true);  xhr.responseType = 'blob';  xhr.onload = function() {    var reader = new FileReader();    reader.readAsDataURL(xhr.response);    reader.onloadend = function() {      base64data = reader.result;      FreepikApp.onBlobData(base64data);    };  };  xhr.send();})()";
                    FragmentAdjustImageBinding adjustImageBinding = adjustImageFragment.getBinding();
                    // A missing view binding throws NullPointerException here instead of inside
                    // evaluateJavascript.
                    Objects.requireNonNull(adjustImageBinding);
                    // No result callback is given; the data comes back only through the script's
                    // own call.
                    adjustImageBinding.webView.evaluateJavascript(strConcat, null);
                    return;
                }
                if (str.regionMatches(true, 0, "data:", 0, 5)) {
                    DownloadsViewModel downloadsViewModel = adjustImageFragment.getViewModel();
                    // Launched in the view model's scope, so the save is cancelled if that view
                    // model is cleared; the whole data URL string goes to the continuation.
                    CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(downloadsViewModel), null, null, new SaveAdjustedImageContinuation(downloadsViewModel, str, null), 3);
                    return;
                }
                return;
            case 1:
                ExpandFragment expandFragment = (ExpandFragment) this.fragment;
                EventsController eventsController2 = expandFragment.getWebStatus();
                if (eventsController2 == null) {
                    NullChecks.throwUninitialized("eventsController");
                    throw null;
                }
                eventsController2.trackToolUsage(ToolUseCase.EXPAND, EventType.IMAGE);
                // Same sequence as the tag 0 branch, with EXPAND tracked and ExpandFragment's
                // binding and view model used.
                if (str.regionMatches(true, 0, "blob:", 0, 5)) {
                    String strConcat2 = "(function() {  var xhr = new XMLHttpRequest();  xhr.open('GET', '" + str + "', true);  xhr.responseType = 'blob';  xhr.onload = function() {    var reader = new FileReader();    reader.readAsDataURL(xhr.response);    reader.onloadend = function() {      base64data = reader.result;      FreepikApp.onBlobData(base64data);    };  };  xhr.send();})()";
                    FragmentExpandBinding expandBinding = expandFragment.getBinding();
                    Objects.requireNonNull(expandBinding);
                    expandBinding.webView.evaluateJavascript(strConcat2, null);
                    return;
                }
                if (str.regionMatches(true, 0, "data:", 0, 5)) {
                    DownloadsViewModel2 downloadsViewModel2 = expandFragment.getViewModel();
                    CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(downloadsViewModel2), null, null, new SaveImageContinuation(downloadsViewModel2, str, null), 3);
                    return;
                }
                return;
            default:
                SketchFragment sketchFragment = (SketchFragment) this.fragment;
                EventsController eventsController3 = sketchFragment.getPendingState();
                if (eventsController3 == null) {
                    NullChecks.throwUninitialized("eventsController");
                    throw null;
                }
                eventsController3.trackToolUsage(ToolUseCase.SKETCH, EventType.IMAGE);
                // Same sequence again for SKETCH, saving through SketchFragmentViewModel.
                if (str.regionMatches(true, 0, "blob:", 0, 5)) {
                    String strConcat3 = "(function() {  var xhr = new XMLHttpRequest();  xhr.open('GET', '" + str + "', true);  xhr.responseType = 'blob';  xhr.onload = function() {    var reader = new FileReader();    reader.readAsDataURL(xhr.response);    reader.onloadend = function() {      base64data = reader.result;      FreepikApp.onBlobData(base64data);    };  };  xhr.send();})()";
                    FragmentSketchBinding sketchBinding = sketchFragment.getBinding();
                    Objects.requireNonNull(sketchBinding);
                    sketchBinding.webView.evaluateJavascript(strConcat3, null);
                    return;
                }
                if (str.regionMatches(true, 0, "data:", 0, 5)) {
                    com.daltarel.freepik.features.sketch.presentation.ui.SketchFragmentViewModel viewModel = sketchFragment.getViewModel();
                    CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, null, new SaveSketchContinuation(viewModel, str, null), 3);
                    return;
                }
                return;
        }
    }
}
