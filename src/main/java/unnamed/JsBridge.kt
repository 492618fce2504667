package unnamed

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.json.JSONObject

class JsBridge(private val fragment: AdjustImageFragment) {

    /**
     * JavascriptInterface methods are called on a WebView background thread, not the main thread.
     */
    @JavascriptInterface
    fun onBlobData(data: String) {
        fragment.viewModel.viewModelScope.launch {
            saveBlobData(fragment.viewModel, data)
        }
    }

    @JavascriptInterface
    fun onEventReceived(event: String, data: String) {
        logError("TEST - event: $event, data: $data")

        // Events that match no action are ignored.
        when {
            event == BridgeAction.POSTHOG.value -> {
                // Malformed JSON makes JSONObject throw.
                val jsonObject = JSONObject(data)
                // optString returns an empty string when the key is missing, so no event is
                // tracked.
                val name = jsonObject.optString("name")

                if (name == "adjust") fragment.eventsController.trackEvent(
                    AnalyticsEvent.REIMAGINE,
                    null
                )
            }

            event == BridgeAction.REIMAGINE_USE.value -> {
                fragment.viewModel.viewModelScope.launch {
                    AdjustDownloadsCountContinuation(
                        viewModel = fragment.viewModel,
                        data = data
                    )
                }
            }

            event == BridgeAction.APP_READY.value -> {
                // Posted to the main looper because bridge calls arrive on a background thread.
                Handler(Looper.getMainLooper()).post(
                    AppReadyAction(fragment)
                )
            }

            event == BridgeAction.GO_PREMIUM.value -> {
                val state = fragment.state

                AppNavigator.openPaywall(
                    state.navigator,
                    state.context,
                    "adjust_app"
                )
            }
        }
    }
}
