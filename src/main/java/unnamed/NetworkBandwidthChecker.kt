/*
 * Queries ConnectivityManager for the active network's capabilities and maps them to one of two
 * tier codes. A missing service, network or capability set yields the low tier, and so does any
 * exception.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Rates the active network: [QUALITY_TIER_HIGH] for Ethernet, or for Wi-Fi and cellular links whose
 * reported bandwidth reaches the thresholds; [QUALITY_TIER_LOW] otherwise or when the check fails.
 */
class NetworkBandwidthChecker(val context: Context) {

    fun getNetworkQualityTier(): Int {
        return try {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                ?: return QUALITY_TIER_LOW

            val activeNetwork = connectivityManager.activeNetwork ?: return QUALITY_TIER_LOW
            val caps = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return QUALITY_TIER_LOW

            // Transports are tested in the order Wi-Fi, Ethernet, cellular. A network reporting
            // both Wi-Fi and cellular is therefore judged on the Wi-Fi thresholds of 5000 kbps
            // down and 2000 kbps up.
            when {
                caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> checkDownUp(caps, 5_000, 2_000)
                caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> QUALITY_TIER_HIGH
                caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> checkDownUp(caps, 6_000, 2_000)
                else -> QUALITY_TIER_LOW
            }
        } catch (e: SecurityException) {
            QUALITY_TIER_LOW
        } catch (e: Exception) {
            e.message
            QUALITY_TIER_LOW
        }
    }

    private fun checkDownUp(caps: NetworkCapabilities, minDown: Int, minUp: Int): Int {
        return try {
            val downKbps = caps.linkDownstreamBandwidthKbps
            val upKbps = caps.linkUpstreamBandwidthKbps
            // Both directions must be positive and meet their minimum. For example, a cellular
            // link at 8000 down and 1500 up falls short of 2000 up and rates low.
            if (downKbps > 0 && upKbps > 0 && downKbps >= minDown && upKbps >= minUp) {
                QUALITY_TIER_HIGH
            } else {
                QUALITY_TIER_LOW
            }
        } catch (e: Exception) {
            QUALITY_TIER_LOW
        }
    }

    companion object {
        private const val QUALITY_TIER_LOW = 1024
        private const val QUALITY_TIER_HIGH = 2048
    }
}
