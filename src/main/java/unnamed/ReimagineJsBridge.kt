/*
 * Receives calls from the web page's script and routes them into the hosting fragment. Blob data
 * and reimagine-use events go to the fragment's view model and run in its viewModelScope. Tracking
 * and paywall events go straight to the host's controllers. The app-ready event is posted to the
 * main thread, where the loading animation is swapped for the web view.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.json.JSONObject

internal class ReimagineJsBridge(val host: ReimagineFragment) {

    /** Receives blob data posted by the page's script. */
    @JavascriptInterface
    fun onBlobData(payload: String) {
        val viewModel = host.viewModel
        viewModel.viewModelScope.launch {
            viewModel.handleBlobData(payload)
        }
    }

    /** Receives named events from the page's script. */
    @JavascriptInterface
    fun onEventReceived(event: String, data: String) {
        logError("TEST - event: $event, data: $data")
        when (event) {
            BridgeAction.POSTHOG.message -> {
                // JSONObject throws if data is not valid JSON, and a payload without a name is
                // never tracked.
                if (JSONObject(data).optString("name") == "reimagine") {
                    host.eventsController.trackToolUsage(ToolUseCase.REIMAGINE, null)
                }
            }

            BridgeAction.REIMAGINE_USE.message -> {
                val viewModel = host.viewModel
                viewModel.viewModelScope.launch {
                    viewModel.handleReimagineUse(data)
                }
            }

            BridgeAction.APP_READY.message -> {
                // JavascriptInterface methods are called on a background thread, so view changes
                // must be posted to the main looper.
                Handler(Looper.getMainLooper()).post {
                    // The web app is ready: the loader gives way to the page, only while the fragment is added.
                    if (host.isAdded) {
                        host.binding?.animationView?.visibility = android.view.View.GONE
                        host.binding?.webView?.visibility = android.view.View.VISIBLE
                    }
                }
            }

            BridgeAction.GO_PREMIUM.message -> {
                val state = host.state
                // The string is the source tag passed along with the paywall request.
                state.source.openPaywall(state.context, "pikaso_reimagine_app")
            }
        }
    }
}
