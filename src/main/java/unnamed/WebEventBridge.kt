/*
 * Receives calls from the expand web page's JavaScript and routes them to the fragment. Blob
 * results and TTI usage go to coroutines on the view model scope. A finished-expand analytics
 * event is tracked as tool usage. Ready signals swap the loader for the web view, and go-premium
 * opens the paywall.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.json.JSONObject

class WebEventBridge(private val fragment: ExpandFragment) {

    @JavascriptInterface
    fun onBlobData(resultJson: String) {
        val viewModel = fragment.viewModel
        // JavascriptInterface methods are not called on the main thread, so the saving is handed
        // to a coroutine.
        viewModel.viewModelScope.launch(block = SaveImageContinuation(viewModel, resultJson, null))
    }

    @JavascriptInterface
    fun onEventReceived(rawAction: String, payload: String) {
        logError("TEST - event: $rawAction, data: $payload")
        when {
            rawAction == BridgeAction.POSTHOG.message -> {
                // A payload that is not valid JSON throws here; a missing name never matches, so
                // the event is ignored.
                val posthogEvent: String = JSONObject(payload).optString("name")
                if (posthogEvent == "expand generated") {
                    fragment.webStatus?.track("tool_used", mapOf("tool" to ToolUseCase.EXPAND.name.lowercase()))
                }
            }

            rawAction == BridgeAction.TTI_USE.message -> {
                val viewModel = fragment.viewModel
                viewModel.viewModelScope.launch(block = TtiUseContinuation(viewModel, payload, null))
            }

            rawAction == BridgeAction.APP_READY.message || rawAction == BridgeAction.APP_READY_NEW.message -> {
                // Views may only be changed on the main thread, so the visibility swap is posted
                // to the main looper.
                Handler(Looper.getMainLooper()).post {
                    // The web app is ready: the loader gives way to the page (as in the retouch bridge), only while the fragment is added.
                    if (fragment.isAdded) {
                        fragment.binding?.loadingView?.visibility = android.view.View.GONE
                        fragment.binding?.webView?.visibility = android.view.View.VISIBLE
                    }
                }
            }

            rawAction == BridgeAction.GO_PREMIUM.message -> {
                // requireContext throws if the fragment is no longer attached when this message
                // arrives.
                fragment.state.source.openPaywall(fragment.requireContext(), "expand_app")
            }

            else -> {}
        }
    }
}
