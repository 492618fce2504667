package unnamed

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

/** Feeds the system's network changes into [NetworkConnectivityManager]. */
class NetworkCallbackHandler(private val manager: NetworkConnectivityManager) : ConnectivityManager.NetworkCallback() {

    override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
        synchronized(manager.lock) {
            manager.updateNetwork(
                network,
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET),
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED),
            )
            manager.publishState()
        }
    }

    override fun onLost(network: Network) {
        synchronized(manager.lock) {
            manager.updateNetwork(network, false, false)
            manager.publishState()
        }
    }
}
