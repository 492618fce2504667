package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Checks for network connectivity using Android's ConnectivityManager.
 */
class NetworkConnectivityChecker(
    private val context: Context,
) {
    /**
     * Returns true if the active network uses Wi-Fi or Ethernet.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // This returns false when there is no active network or no capabilities for it.
        val activeNetwork = connectivityManager.activeNetwork ?: return false

        val capabilities =
            connectivityManager.getNetworkCapabilities(activeNetwork)
                ?: return false

        // Cellular and other transports count as unavailable even when they are connected.
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    }
}
