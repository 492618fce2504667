/*
 * Process-wide mutable state plus two status-code sets: 200 and 202 count as success, while 503,
 * 504 and 429 count as retryable.
 */
package unnamed

import java.net.HttpURLConnection

object CloudBridgeEvents {

    /**
     * Reading this before any assignment throws UninitializedPropertyAccessException.
     */
    lateinit var transformedEvents: List<kotlin.collections.Map<String, Any?>>
    var credentials: CloudBridgeCredentials? = null
    var pendingCount = 0
    val successCodes = hashSetOf(HttpURLConnection.HTTP_OK, HttpURLConnection.HTTP_ACCEPTED)

    val retryCodes = hashSetOf(
        HttpURLConnection.HTTP_UNAVAILABLE,
        HttpURLConnection.HTTP_GATEWAY_TIMEOUT,
        429
    )

    data class CloudBridgeCredentials(
        val datasetID: String,
        val cloudBridgeURL: String,
        val accessKey: String
    )
}
