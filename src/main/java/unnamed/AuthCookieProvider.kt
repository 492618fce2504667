/*
 * Supplies request cookies from the session data source to OkHttp and drops any cookies that
 * responses send back. Each request gets a GR_TOKEN cookie holding the refresh token, scoped to
 * the request host and path "/". A GR_REFRESH cookie holding the locale is added when both values
 * exist.
 */
package unnamed

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

class AuthCookieProvider(
    val tokenSource: SessionDataSource
) : CookieJar {

    override fun loadForRequest(hostInfo: HttpUrl): List<Cookie> {
        val host = hostInfo.host
        val cookies = mutableListOf<Cookie>()
        // With no refresh token the returned list is empty, even when a locale is available.
        tokenSource.getRefreshToken()?.let { token ->
            cookies.add(
                Cookie.Builder()
                    .domain(host)
                    .path("/")
                    .name("GR_TOKEN")
                    .value(token)
                    .build()
            )
            // The second cookie is only sent together with the first one
            tokenSource.getLocale()?.let { locale ->
                cookies.add(
                    Cookie.Builder()
                        .domain(host)
                        .path("/")
                        .name("GR_REFRESH")
                        .value(locale)
                        .build()
                )
            }
        }

        return cookies

    }

    /**
     * Server-set cookies are neither stored nor resent, so the cookies sent are rebuilt from the
     * data source on every request.
     */
    override fun saveFromResponse(hostInfo: HttpUrl, cookies: List<Cookie>) {
        return
    }
}
