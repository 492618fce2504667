/*
 * Adds configured default headers to OkHttp requests sent to the host of the configured base URL.
 * The host and a copy of the header map are computed once, at construction. Each intercepted
 * request then either passes through unchanged or is rebuilt with the extra headers before going
 * on down the chain.
 */
package unnamed

import java.io.IOException
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import unnamed.Interceptor
import okhttp3.Request
import okhttp3.Response

class HeaderInterceptor(
    val config: ConfigurableItem
) : Interceptor {

    /**
     * This is null when baseUrl does not parse as an HTTP(S) URL, and an OkHttp request host is
     * never null, so in that case no request matches and none is modified.
     */
    val host: String? = config.baseUrl.toHttpUrlOrNull()?.host

    val headers: Map<String, String> = config.headers.toMap()

    @Throws(IOException::class)
    public override fun intercept(
        chain: Interceptor.Chain
    ): Response {
        val request: Request = chain.request()

        if (headers.isNotEmpty() && request.url.host == host) {

            val builder: Request.Builder = request.newBuilder()

            headers.forEach block@{ entry: Map.Entry<String, String> ->

                val key: String = entry.key

                val value: String = entry.value

                val lowerCase: String = key.lowercase()

                // Headers in the restricted set (compared in lowercase) are skipped, and so is any
                // header the request already carries, so values set on the request win over
                // configured ones.
                if (
                    restrictedHeaders.contains(lowerCase) ||
                    request.headers[key] != null
                ) {
                    return@block
                }

                // OkHttp throws IllegalArgumentException for names or values with illegal
                // characters; only that one header is dropped, and the rest are still applied.
                try {
                    builder.header(key, value)
                } catch (e: IllegalArgumentException) {
                    config.logger.warn("Dropping invalid request header '$key': ${e.message}")
                }
            }

            return chain.proceed(builder.build())
        }

        return chain.proceed(request)
    }

    companion object {
        val restrictedHeaders: Set<String> = setOf(
            "content-type",
            "user-agent",
            "accept-encoding",
            "content-encoding"
        )
    }
}
