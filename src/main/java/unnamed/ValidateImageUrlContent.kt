/*
 * Sends a HEAD request, instrumented by Firebase Performance, and returns true only for status 200
 * with a content type that starts with image/, in any letter case.
 */
package unnamed

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.net.HttpURLConnection
import java.net.URL

fun validateImageUrlContent(urlString: String): Boolean {
    return try {
        val url = URL(urlString)
        val connection = (FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection).apply {
            requestMethod = "HEAD"
            connectTimeout = 5000
            readTimeout = 5000
        }

        val (responseCode, contentType) = try {
            connection.responseCode to connection.contentType?.lowercase()
        } finally {
            connection.disconnect()
        }

        responseCode == HttpURLConnection.HTTP_OK &&
                contentType?.startsWith("image/") == true
    } catch (e: Exception) {
        // A malformed URL, a non-HTTP connection, a 5-second timeout or an I/O error all yield
        // false.
        false
    }
}
