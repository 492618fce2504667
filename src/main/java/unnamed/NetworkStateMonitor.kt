/*
 * Answers whether the device is online, using a cache fed by a default-network callback once
 * startMonitoring has registered one, and a direct ConnectivityManager poll otherwise. The
 * callback and the polls write the active network, the connected flag and the transport flags
 * under lock. A generation counter stops a poll that began before monitoring started from
 * overwriting callback data. Missing permission, no manager, a failed poll or an empty cache all
 * make isConnected report true.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Process

class NetworkStateMonitor(val context: Context) {

    data class Snapshot(
        val network: Network?,
        val connected: Boolean,
        val properties: Map<String, Any?>
    )

    /**
     * Volatile so that readers outside the lock see the latest map, which is either empty or holds
     * the three flags from transportProperties.
     */
    @Volatile
    var networkProperties: Map<String, Any?> = emptyMap()

    var monitoring = false
    var connectivityManager: ConnectivityManager? = null
    var networkCallback: MonitorCallback? = null
    var activeNetwork: Network? = null
    @Volatile
    var cachedConnected: Boolean? = null
    /**
     * Starts true, so until a registration succeeds, isConnected polls instead of trusting the
     * cache.
     */
    var registrationFailed = true
    /**
     * Raised by each startMonitoring call that gets past the early return; polls compare it to
     * drop stale results.
     */
    var generation = 0
    val lock = Any()
    val listeners = ArrayList<Any>()

    fun isConnected(): Boolean {
        if (context.checkPermission(Manifest.permission.ACCESS_NETWORK_STATE, Process.myPid(), Process.myUid()) != PackageManager.PERMISSION_GRANTED) {
            return true
        }

        // Read in two separate lock sections, so state may change in between; the generation check
        // before storing covers that case.
        val requestGeneration = synchronized(lock) { generation }
        val usesCache = synchronized(lock) { monitoring && !registrationFailed }

        if (usesCache) {
            // With monitoring active but no callback event yet, the cache is null and the method
            // falls through to return true without polling.
            cachedConnected?.let { return it }
        } else {
            val currentConnectivityManager = synchronized(lock) { connectivityManager }
                ?: (context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)
                ?: return true
            val snapshot = runCatching {
                // Any active network counts as connected, whatever its capabilities; null
                // capabilities give empty properties.
                currentConnectivityManager.activeNetwork?.let { activeNetwork ->
                    val capabilities = currentConnectivityManager.getNetworkCapabilities(activeNetwork)
                    Snapshot(
                        network = activeNetwork,
                        connected = true,
                        properties = capabilities?.transportProperties().orEmpty()
                    )
                } ?: Snapshot(network = null, connected = false, properties = emptyMap())
            }.getOrNull()

            if (snapshot != null) {
                synchronized(lock) {
                    // Skip the store if monitoring started or a callback took over meanwhile
                    if (requestGeneration == generation && (!monitoring || registrationFailed)) {
                        activeNetwork = snapshot.network
                        cachedConnected = snapshot.connected
                        networkProperties = snapshot.properties
                    }
                }
                // The polled value is returned even when it was not stored.
                return snapshot.connected
            }
        }

        return true
    }

    fun startMonitoring() {
        if (context.checkPermission(Manifest.permission.ACCESS_NETWORK_STATE, Process.myPid(), Process.myUid()) != PackageManager.PERMISSION_GRANTED) {
            return
        }

        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return
        synchronized(lock) {
            if (monitoring) return
            monitoring = true
            // Bumped before registering so that a poll already under way will not store its
            // result.
            generation += 1
            connectivityManager = cm

            val callback = MonitorCallback(this)
            try {
                cm.registerDefaultNetworkCallback(callback)
                networkCallback = callback
                registrationFailed = false
            } catch (_: Throwable) {
                // Monitoring stays marked on, so later calls return early, while isConnected keeps
                // polling.
                registrationFailed = true
            }
        }
    }

    fun NetworkCapabilities.transportProperties(): Map<String, Boolean> {
        return mapOf(
            "\$network_wifi" to hasTransport(NetworkCapabilities.TRANSPORT_WIFI),
            "\$network_bluetooth" to hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH),
            "\$network_cellular" to hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
        )
    }
    /** Keeps the cached connection state, active network and transport flags current. */
    class MonitorCallback(private val monitor: NetworkStateMonitor) : ConnectivityManager.NetworkCallback() {
        /**
         * Properties are left as they were; onCapabilitiesChanged updates them.
         */
        override fun onAvailable(network: Network) {
            synchronized(monitor.lock) {
                monitor.activeNetwork = network
                monitor.cachedConnected = true
            }
        }

        override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
            with(monitor) {
                synchronized(lock) {
                    activeNetwork = network
                    cachedConnected = true
                    networkProperties = capabilities.transportProperties()
                }
            }
        }

        override fun onLost(network: Network) {
            synchronized(monitor.lock) {
                monitor.activeNetwork = null
                monitor.cachedConnected = false
                monitor.networkProperties = emptyMap()
            }
        }
    }
}
