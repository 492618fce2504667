/*
 * Wraps each OkHttp call and, when proceeding throws, returns a synthetic JSON error response
 * instead of rethrowing. A successful call resets the network status monitor. An
 * UnknownHostException sets isMetered and publishes the state under the monitor's lock. The
 * exception is mapped to a message, a status code and a value for the X-Local-Network-Failure
 * header.
 */
package unnamed

import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertificateException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException
import org.json.JSONObject
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class NetworkFailureInterceptor(
    val networkStatus: NetworkStatusMonitor
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        return try {
            val response = chain.proceed(request)
            networkStatus.reset()
            response
        } catch (exception: Exception) {
            val isNoInternet = exception is UnknownHostException
            if (isNoInternet) {
                synchronized(networkStatus.lock) {
                    networkStatus.isMetered = true
                    networkStatus.publishState()
                }
            }

            // The SSL check comes first, so a timeout whose message contains "ssl" maps to 495,
            // not 408.
            val (message, statusCode, header) = when {
                exception.isSslFailure() -> Triple("Chain validation failed", 495, "ssl")
                exception is SocketTimeoutException -> Triple("Connection timed out", 408, "timeout")
                isNoInternet -> Triple("No internet connection", 503, "no_internet")
                else -> Triple("Network error: ${exception.message}", 500, "other")
            }

            // JSONObject.quote escapes quotes and newlines from exception messages, keeping the
            // body valid JSON.
            val jsonBody = """{"error": ${JSONObject.quote(message)}}"""

            Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .code(statusCode)
                .message(message)
                .header("X-Local-Network-Failure", header)
                .body(jsonBody.toResponseBody("application/json".toMediaTypeOrNull()))
                .build()
        }
    }

    companion object {
        /**
         * Matches the SSL exception types or a lowercased message containing certificate, chain
         * validation or ssl; a null message counts as empty.
         */
        fun Exception.isSslFailure(): Boolean {
            val message = message.orEmpty().lowercase()
            return this is SSLHandshakeException ||
                    this is SSLPeerUnverifiedException ||
                    this is CertificateException ||
                    "certificate" in message ||
                    "chain validation" in message ||
                    "ssl" in message
        }
    }
}
