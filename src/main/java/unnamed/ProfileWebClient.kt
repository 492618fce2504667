package unnamed

import android.annotation.SuppressLint
import android.webkit.WebChromeClient
import android.webkit.WebView

/** The chrome client of the profile's web pages: the account pages need JavaScript and DOM storage. */
class ProfileWebClient : WebChromeClient() {

    @SuppressLint("SetJavaScriptEnabled")
    fun attachTo(webView: WebView) {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webChromeClient = this
    }
}
