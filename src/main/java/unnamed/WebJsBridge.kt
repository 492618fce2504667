package unnamed

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.json.JSONObject

class WebJsBridge(val host: AiToolsFragment2) {

    @JavascriptInterface
    fun onBlobData(dataUrl: String) {
        val vm = host.downloadViewModel()
        // Saving runs in the view model's scope, so it is cancelled with the view model.
        vm.viewModelScope.launch(block = SaveImageCoroutine(vm, dataUrl))
    }

    @JavascriptInterface
    fun onEventReceived(event: String, data: String) {
        logError("TEST - event: $event, data: $data")
        if (event == BridgeAction.POSTHOG.value) {
            // Malformed data makes JSONObject throw; a missing name just fails the retouch match.
            val jsonObject = JSONObject(data)
            val eventName = jsonObject.optString("name")
            if (eventName == "retouch") {
                host.eventsController.track(AnalyticsEvent2.RETOUCH, null)
            }
        } else if (event == BridgeAction.TTI_USE.value) {
            val vm = host.downloadViewModel()
            vm.viewModelScope.launch(block = DownloadsCountCoroutine(vm, data))
        } else if (event == BridgeAction.APP_READY.value || event == BridgeAction.APP_READY_NEW.value) {
            // JavaScript interface calls arrive off the main thread, so UI work is posted to the
            // main looper.
            Handler(Looper.getMainLooper()).post(SwitchRunnable3(host, 14))
        } else if (event == BridgeAction.GO_PREMIUM.value) {
            host.state.navigator.openPaywall(host.requireContext(), "retouch_app")
        }
    }
}
