package unnamed

import android.webkit.WebView
import android.webkit.WebViewClient

/** Page client of the retouch web tool: back presses are taken over while the page has history. */
internal class RetouchWebViewClient(private val fragment: AiToolsFragment2) : WebViewClient() {

    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)
        updateBackCallback()
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        updateBackCallback()
    }

    // WebView callbacks can arrive after the fragment is detached; nothing is touched then.
    private fun updateBackCallback() {
        if (!fragment.isAdded) return
        val callback = fragment.backCallback ?: return
        callback.isEnabled = fragment.binding?.webView?.canGoBack() == true
    }
}
