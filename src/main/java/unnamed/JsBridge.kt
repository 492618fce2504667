/*
 * Receives calls from JavaScript in the fragment's WebView and turns them into view model work or
 * view changes. onBlobData hands the page's data string to a coroutine in the view model scope.
 * onEventReceived matches the event name against BridgeAction messages. WebView invokes these
 * methods off the main thread, so the view update is posted to the main looper.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.json.JSONObject

class JsBridge(private val fragment: AdjustImageFragment) {

    @JavascriptInterface
    fun onBlobData(data: String) {
        val viewModel = fragment.viewModel
        // SaveAdjustedImageContinuation is passed as the coroutine body, with the raw data string
        // and null.
        viewModel.viewModelScope.launch(block = SaveAdjustedImageContinuation(viewModel, data, null))
    }

    @JavascriptInterface
    fun onEventReceived(event: String, data: String) {
        logError("TEST - event: $event, data: $data")

        // An event name that matches no branch is ignored.
        when {
            event == BridgeAction.POSTHOG.message -> {
                // JSONObject throws on malformed data. optString returns an empty string when name
                // is missing, so only a name of exactly adjust is tracked, and nothing happens
                // when viewModelHolder is null.
                val jsonObject = JSONObject(data)
                val name = jsonObject.optString("name")

                if (name == "adjust") fragment.viewModelHolder?.trackToolUsage(ToolUseCase.REIMAGINE, null)
            }

            event == BridgeAction.REIMAGINE_USE.message -> {
                val viewModel = fragment.viewModel
                viewModel.viewModelScope.launch { viewModel.handleDownloadsCount(data) }
            }

            event == BridgeAction.APP_READY.message -> {
                // View visibility may only be changed on the main thread.
                Handler(Looper.getMainLooper()).post {
                    // The web app is ready: the loader gives way to the page, only while the fragment is added.
                    if (fragment.isAdded) {
                        fragment.binding?.loadingView?.visibility = android.view.View.GONE
                        fragment.binding?.webView?.visibility = android.view.View.VISIBLE
                    }
                }
            }

            event == BridgeAction.GO_PREMIUM.message -> {
                val state = fragment.state

                state.source.openPaywall(state.context, "adjust_app")
            }
        }
    }
}
