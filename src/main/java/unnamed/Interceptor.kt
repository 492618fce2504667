/*
 * Hook that receives a chain, reads or replaces its request and returns the response from proceed;
 * both calls may throw IOException.
 */
package unnamed

import java.io.IOException

interface Interceptor {
    @Throws(IOException::class)
    fun intercept(chain: Chain): Response

    interface Chain {
        fun request(): Request

        @Throws(IOException::class)
        fun proceed(request: Request): Response
    }
}
