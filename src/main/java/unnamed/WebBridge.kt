/*
 * Exposes methods to JavaScript in a web view so the page can hand sketch data and events to the
 * fragment. Blob data is saved through a view-model coroutine. Named events are matched against
 * BridgeAction messages to track tool use, count downloads, signal readiness, toggle the back
 * action around dialogs and limits, or open the premium flow. JavascriptInterface calls arrive off
 * the main thread, so the app-ready callback is posted to the main looper.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.json.JSONObject

class WebBridge(private val fragment: SketchFragment) {

    @JavascriptInterface
    fun onBlobData(base64: String) {
        val viewModel = fragment.viewModel
        // launch returns at once; the save runs in the view model scope, so it outlives this call.
        viewModel.viewModelScope.launch(block = SaveSketchContinuation(viewModel, base64, null))
    }

    @JavascriptInterface
    fun onEventReceived(eventName: String, eventData: String) {
        val menuProvider = fragment.menuProvider
        logError("TEST - event: $eventName, data: $eventData")

        when {

            // PostHog event: track sketch usage
            eventName == BridgeAction.POSTHOG.message ->
                if (JSONObject(eventData).optString("name") == "sketch")
                    // A malformed eventData makes JSONObject throw; a missing name gives an empty
                    // string, which does not match.
                    fragment.pendingState?.trackToolUsage(ToolUseCase.SKETCH, null)

            eventName == BridgeAction.SKETCH_USE.message -> {
                val viewModel = fragment.viewModel
                viewModel.viewModelScope.launch {
                    SketchDownloadsCountContinuation(viewModel, eventData)()
                }
            }

            eventName == BridgeAction.APP_READY.message ->
                if (fragment.isAdded)
                    Handler(Looper.getMainLooper())
                        .post { fragment.onAppReady() }

            // Count the open dialog and disable the menu action
            eventName == BridgeAction.OPEN_DIALOG.message -> {
                val viewModel = fragment.viewModel
                // Two opens followed by one close leave openDialogs at 1.
                viewModel.openDialogs = viewModel.openDialogs + 1
                menuProvider.setBackEnabled(false)
                fragment.requireActivity().invalidateOptionsMenu()
            }

            // Drop the closed dialog and enable the menu action again
            eventName == BridgeAction.CLOSE_DIALOG.message -> {
                val viewModel = fragment.viewModel
                viewModel.openDialogs = viewModel.openDialogs - 1
                menuProvider.setBackEnabled(true)
                fragment.requireActivity().invalidateOptionsMenu()
            }

            eventName == BridgeAction.LIMIT_REACHED.message -> {
                menuProvider.setBackEnabled(false)
                fragment.requireActivity().invalidateOptionsMenu()
            }

            eventName == BridgeAction.GO_PREMIUM.message -> {
                // The navigator chooses between subscriptions and the paywall.
                fragment.navigator?.openSubscriptionsOrPaywall(fragment.requireContext(), fragment.childFragmentManager)
            }

        }
    }
}
