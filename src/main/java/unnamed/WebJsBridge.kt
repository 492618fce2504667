/*
 * Routes page JavaScript calls to the hosting fragment. Blob data URLs and TTI_USE events launch
 * coroutines in the fragment's view model. A tracking message named retouch records a tool use,
 * either ready message swaps the loading view for the web view, and GO_PREMIUM opens the paywall.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.json.JSONObject

internal class WebJsBridge(val host: AiToolsFragment2) {

    @JavascriptInterface
    fun onBlobData(dataUrl: String) {
        val vm = host.viewModel
        vm.viewModelScope.launch(block = SaveImageCoroutine(vm, dataUrl))
    }

    @JavascriptInterface
    fun onEventReceived(event: String, data: String) {
        logError("TEST - event: $event, data: $data")
        if (event == BridgeAction.POSTHOG.message) {
            val jsonObject = JSONObject(data)
            // optString returns an empty string when the name is missing, so nothing is tracked.
            val eventName = jsonObject.optString("name")
            if (eventName == "retouch") {
                host.eventsController?.track("tool_used", mapOf("tool" to ToolUseCase.RETOUCH.name.lowercase()))
            }
        } else if (event == BridgeAction.TTI_USE.message) {
            val vm = host.viewModel
            vm.viewModelScope.launch(block = DownloadsCountCoroutine(vm, data))
        } else if (event == BridgeAction.APP_READY.message || event == BridgeAction.APP_READY_NEW.message) {
            // JavascriptInterface methods run off the main thread, so view changes are posted to
            // the main looper. isAdded then skips a fragment detached before the post runs.
            Handler(Looper.getMainLooper()).post {
                if (host.isAdded) {
                    host.binding?.loadingView?.visibility = android.view.View.GONE
                    host.binding?.webView?.visibility = android.view.View.VISIBLE
                }
            }
        } else if (event == BridgeAction.GO_PREMIUM.message) {
            host.state.source.openPaywall(host.requireContext(), "retouch_app")
        }
    }
}
