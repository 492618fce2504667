/*
 * An OkHttp interceptor that re-sends the same request after a stream reset or socket timeout, at
 * most RETRY_COUNT extra times, pausing longer after each failure; other IOExceptions are rethrown
 * at once.
 */
package unnamed

import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http2.StreamResetException

/**
 * Повторяет запрос изображения до трёх раз при сбросе потока или тайм-ауте сокета,
 * увеличивая паузу между попытками.
 */
class RetryInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var attempt = 0
        while (true) {
            try {
                return chain.proceed(request)
            } catch (e: IOException) {
                // With RETRY_COUNT 3, the fourth failure is rethrown, so at most four calls are
                // made.
                if (attempt >= RETRY_COUNT || e !is StreamResetException && e !is SocketTimeoutException) {
                    throw e
                }
                attempt++
                try {
                    // Blocks the calling thread for 300, 600, then 900 ms.
                    Thread.sleep(RETRY_COUNT_FACTOR * attempt)
                } catch (interrupted: InterruptedException) {
                    // Restores the interrupt flag before rethrowing as an IOException.
                    Thread.currentThread().interrupt()
                    throw IOException("Image retry interrupted", interrupted)
                }
            }
        }
    }

    private companion object {
        const val RETRY_COUNT = 3
        const val RETRY_COUNT_FACTOR = 300L
    }
}
