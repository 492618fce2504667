/*
 * Builds a NetworkRequest from the requested capabilities and transports, then wraps it in
 * NetworkRequestData. Capabilities the builder rejects are logged at warning level and skipped
 * instead of thrown. Two static helpers query an existing request.
 */
package unnamed

import android.net.NetworkRequest
import io.sentry.android.core.d1

object NetworkCapabilityRequests {
    @JvmStatic
    fun buildNetworkRequest(
        capabilityTypes: IntArray,
        transportTypes: IntArray,
    ): NetworkRequestData {
        val builder = NetworkRequest.Builder()
        for (capability in capabilityTypes) {
            try {
                builder.addCapability(capability)
            } catch (e: IllegalArgumentException) {
                val logger = WorkLogger.get()
                // 5 is Log.WARN
                if ((logger as WorkLogger.LogcatLogger).minimumLevel <= 5) {
                    d1.f(NetworkRequestData.TAG, "Ignoring adding capability '$capability'", e)
                }
            }
        }

        // Each of the first three NetworkRequestDefaults.capabilities entries is removed unless
        // the caller listed it; for example, listing one of them keeps it on the request.
        for (i in 0 until 3) {
            val capability = NetworkRequestDefaults.capabilities[i]
            if (!capabilityTypes.contains(capability)) {
                try {
                    builder.removeCapability(capability)
                } catch (e: IllegalArgumentException) {
                    val logger = WorkLogger.get()
                    if ((logger as WorkLogger.LogcatLogger).minimumLevel <= 5) {
                        d1.f(NetworkRequestData.TAG, "Ignoring removing default capability '$capability'", e)
                    }
                }
            }
        }

        // There is no catch here, so any exception from a transport type leaves the method.
        for (transport in transportTypes) {
            builder.addTransportType(transport)
        }
        return NetworkRequestData(builder.build())
    }

    /**
     * Thin static wrappers so Java code can query a request directly.
     */
    @JvmStatic
    fun hasCapability(request: android.net.NetworkRequest, capability: Int): Boolean {
        return request.hasCapability(capability)
    }

    @JvmStatic
    fun hasTransport(request: android.net.NetworkRequest, transportType: Int): Boolean {
        return request.hasTransport(transportType)
    }
}
