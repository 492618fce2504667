/*
 * Turns ConnectivityManager callbacks into NetworkState values and pushes each one through
 * manager.update. A capability change rebuilds the state from the manager's connectivityManager
 * and its stored blocked flag. A loss pushes a state with every flag false. A blocked-status
 * change on the active network updates manager.blocked under manager.lock. It then republishes the
 * cached or default state with noInternet set to the new blocked value.
 */
package unnamed

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

class NetworkStateCallback(
    val manager: NetworkStateManager,
) : ConnectivityManager.NetworkCallback() {

    override fun onCapabilitiesChanged(
        network: Network,
        capabilities: NetworkCapabilities,
    ) {
        Logger
            .instance()
            .debug(NetworkStateUtils.TAG, "On capabilities changed: $capabilities")

        // The state is rebuilt from the manager's connectivityManager rather than from the
        // capabilities passed in, so it reflects the current active network.
        val networkState = NetworkStateUtils.createState(
            connectivityManager = manager.connectivityManager,
            blocked = manager.blocked,
        )

        manager.update(networkState)
    }

    override fun onLost(network: Network) {
        Logger
            .instance()
            .debug(NetworkStateUtils.TAG, "On network lost")

        // Every flag is false after a loss, including noInternet.
        val networkState = NetworkState(
            metered = false,
            network = false,
            suitable = false,
            unstable = false,
            noInternet = false,
        )

        manager.update(networkState)
    }

    override fun onBlockedStatusChanged(network: Network, blocked: Boolean) {
        val activeNetwork = manager.connectivityManager.activeNetwork

        // Events for a network other than the active one are dropped, so they cannot change the
        // published state.
        if (network != activeNetwork) {
            return
        }

        Logger
            .instance()
            .debug(NetworkStateUtils.TAG, "On blocked status changed: $blocked")

        // Read before taking the lock. When nothing is cached yet, this falls back to the
        // manager's default state.
        val networkState = (manager.cachedState ?: manager.createDefaultState())

        synchronized(manager.lock) {
            // The check and the set happen together under the lock, so repeating the same blocked
            // value publishes nothing.
            if (manager.blocked == blocked) {
                return  // no change, ignore
            }

            manager.blocked = blocked
        }

        // The four other flags are copied, and noInternet takes the blocked value. For example,
        // blocked = true gives noInternet = true whatever it was before.
        manager.update(
            NetworkState(
                metered = networkState.metered,
                network = networkState.network,
                suitable = networkState.suitable,
                unstable = networkState.unstable,
                noInternet = blocked,
            )
        )
    }
}
