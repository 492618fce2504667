package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

/**
 * Picks one of two size tiers from the currently active network.
 */
class NetworkSpeedDetector(private val context: Context) {

    /**
     * Determines a size tier based on network speed.
     * @return 1024 for a slow connection, 2048 for a fast one
     */
    fun getSpeedTier(): Int {
        // Every failure or unknown case returns 1024, so callers only ever receive 1024 or 2048.
        return try {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

            if (connectivityManager == null) {
                AppLog.log("NetworkSpeedDetector: No ConnectivityManager available")
                return 1024 // Assume slow
            }

            val network: Network? = connectivityManager.activeNetwork
            if (network == null) {
                AppLog.log("NetworkSpeedDetector: No active network")
                return 1024 // Assume slow
            }

            val capabilities = connectivityManager.getNetworkCapabilities(network)
            if (capabilities == null) {
                AppLog.log("NetworkSpeedDetector: No network capabilities")
                return 1024 // Assume slow
            }

            // Order matters: a network with both WiFi and cellular transport is judged by the WiFi
            // rules, and Ethernet is checked only when WiFi is absent.
            val isSlow = when {
                // WiFi connection - use bandwidth info
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                    AppLog.log("NetworkSpeedDetector: WiFi connection detected")
                    isWifiSlow(capabilities)
                }
                // Ethernet - always fast
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                    AppLog.log("NetworkSpeedDetector: Ethernet connection detected - assuming fast")
                    false
                }
                // Cellular connection - use bandwidth info, default to slow for safety
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                    AppLog.log("NetworkSpeedDetector: Cellular connection detected")
                    isCellularSlow(capabilities)
                }
                // Unknown or no transport - assume slow for safety
                else -> {
                    AppLog.log("NetworkSpeedDetector: Unknown connection type - assuming slow")
                    true
                }
            }

            AppLog.log("NetworkSpeedDetector: Connection is ${if (isSlow) "SLOW" else "FAST"}")
            if (isSlow) 1024 else 2048
        } catch (securityException: SecurityException) {
            AppLog.log("NetworkSpeedDetector: SecurityException - assuming slow connection")
            1024
        } catch (e: Exception) {
            AppLog.log("NetworkSpeedDetector: Exception ${e.message} - assuming slow connection")
            1024
        }
    }

    private fun isWifiSlow(capabilities: NetworkCapabilities): Boolean {
        return try {
            val downSpeed = capabilities.linkDownstreamBandwidthKbps
            val upSpeed = capabilities.linkUpstreamBandwidthKbps

            AppLog.log("NetworkSpeedDetector: WiFi bandwidth - Down: ${downSpeed}kbps, Up: ${upSpeed}kbps")

            // A zero or negative bandwidth estimate is treated as unknown, and unknown counts as
            // slow.
            if (downSpeed <= 0 || upSpeed <= 0) {
                AppLog.log("NetworkSpeedDetector: No WiFi bandwidth info - assuming SLOW for safety")
                return true // If we can't get bandwidth info, assume slow
            }

            // WiFi is slow if either download or upload is below threshold
            val isSlow = downSpeed < 5000 || upSpeed < 2000
            AppLog.log("NetworkSpeedDetector: WiFi bandwidth check - ${if (isSlow) "SLOW" else "FAST"}")
            isSlow
        } catch (e: Exception) {
            AppLog.log("NetworkSpeedDetector: WiFi check exception - assuming SLOW")
            true // Assume slow on error
        }
    }

    private fun isCellularSlow(capabilities: NetworkCapabilities): Boolean {
        return try {
            val downSpeed = capabilities.linkDownstreamBandwidthKbps
            val upSpeed = capabilities.linkUpstreamBandwidthKbps

            AppLog.log("NetworkSpeedDetector: Cellular bandwidth - Down: ${downSpeed}kbps, Up: ${upSpeed}kbps")

            if (downSpeed <= 0 || upSpeed <= 0) {
                AppLog.log("NetworkSpeedDetector: No cellular bandwidth info - assuming SLOW for safety")
                return true // If we can't get bandwidth info, assume slow
            }

            // Cellular is slow if either download or upload is below threshold
            val isSlow = downSpeed < 6000 || upSpeed < 2000
            AppLog.log("NetworkSpeedDetector: Cellular bandwidth check - ${if (isSlow) "SLOW" else "FAST"}")
            isSlow
        } catch (e: Exception) {
            AppLog.log("NetworkSpeedDetector: Cellular check exception - assuming SLOW")
            true // Assume slow on error
        }
    }
}
