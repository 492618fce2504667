package unnamed

import androidx.activity.OnBackPressedCallback

/**
 * Back press on the retouch web tool: steps back through the page's history; with none left the
 * callback steps aside and the press goes on to the activity.
 */
internal class ResultsBackPressedCallback(private val fragment: AiToolsFragment2) : OnBackPressedCallback(false) {
    override fun handleOnBackPressed() {
        val webView = fragment.binding?.webView
        if (webView != null && webView.canGoBack()) {
            webView.goBack()
        } else {
            // Disabled before re-dispatching so the dispatcher passes the press on instead of
            // calling this callback again.
            isEnabled = false
            fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}
