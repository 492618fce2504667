package unnamed

import android.webkit.CookieManager
import android.webkit.WebView
import java.net.URLEncoder

/**
 * The signed-in user's tokens for the web tools (designer, expand, adjust, profile pages): the
 * session's refresh token and the tracking token, set as the site cookies of a WebView.
 */
class WebViewCookieSync(
    val session: SessionStore,
    val tracking: AnalyticsTracking,
) {
    companion object {
        /**
         * A null refresh token becomes an empty value, and both values are URL-encoded as UTF-8.
         */
        @JvmStatic
        fun syncWebViewCookies(provider: WebViewCookieSync, webView: WebView) {
            val safeToken = provider.session.refreshToken
            val encodedToken = URLEncoder.encode(safeToken ?: "", "UTF-8")
            val refreshCookie = "GR_REFRESH=" + URLEncoder.encode(provider.tracking.getToken(), "UTF-8") +
                "; Domain=.studio.example; Path=/"
            val tokenCookie = "GR_TOKEN=$encodedToken; Domain=.studio.example; Path=/"
            val cookieManager = CookieManager.getInstance()
            // Third-party cookies are enabled for this WebView before both cookies are set.
            cookieManager.setAcceptThirdPartyCookies(webView, true)
            cookieManager.setCookie(".studio.example", refreshCookie)
            cookieManager.setCookie(".studio.example", tokenCookie)
        }
    }
}
