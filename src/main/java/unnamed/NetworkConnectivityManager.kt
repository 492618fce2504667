/*
 * Tracks connectivity from a default-network callback and publishes a connected flag as a
 * StateFlow. updateNetwork keeps two sets: availableNetworks for networks with internet and
 * activeNetworks for validated ones; publishState turns them into the flag. Going online is
 * published at once, while going offline waits 2 seconds and is rechecked under lock, so brief
 * drops do not flip the state. Each switch to offline increments totalTransitions, which serves as
 * the offline event id.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class NetworkConnectivityManager(
	context: Context,
	parentContext: CoroutineContext,
) {

	/**
	 * Starts as connected, so screens show online until a loss is confirmed.
	 */
	val connectionState = MutableStateFlow(true)
	val connectionStateFlow = connectionState.asStateFlow()

	var totalTransitions: Long = 0L
	var lastChangeTime: Long = 0L
	var retryCount: Int = 0
	var pendingStart: Boolean = false
	@kotlin.jvm.Volatile
	var isMetered: Boolean = false

	val connectivityManager: ConnectivityManager =
		context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
	val scope = CoroutineScope(Dispatchers.Default + parentContext)
	val lock = Any()
	val availableNetworks = mutableSetOf<Network>()
	val activeNetworks = mutableSetOf<Network>()
	val callback = NetworkCallbackHandler(this)
	var publishJob: Job? = null

	/** Connected state as the screens observe it. */
	val isConnected get() = connectionStateFlow

	/** While true, screens show no offline message. */
	val isOfflineMessageSuppressed = MutableStateFlow(false)

	/** Each loss of connection is a new offline event. */
	val offlineEventId: Long get() = totalTransitions

	/** The offline event a screen last told the user about (guarded by [lock]). */
	var lastNotifiedOfflineEventId: Long = 0L

	private var registrations = 0

	/** Screens register while started; the system callback stays registered while any screen is. */
	fun registerNetworkCallback() = synchronized(lock) {
		// Only the first registration registers the system callback; later ones only raise the
		// count.
		if (registrations++ == 0) connectivityManager.registerDefaultNetworkCallback(callback)
	}

	fun unregisterNetworkCallback() = synchronized(lock) {
		// Extra unregister calls at zero are ignored; the callback is removed only when the count
		// returns to zero.
		if (registrations > 0 && --registrations == 0) connectivityManager.unregisterNetworkCallback(callback)
	}

	fun reset() {
		if (isMetered || !connectionState.value) {
			synchronized(lock) {
				isMetered = false
				publishJob?.cancel()
				publishJob = null

				setConnected(true)
			}
		}
	}

	fun publishState() {
		// A validated network counts, and so does one with internet unless isMetered is set.
		// Example: a network lost at t and restored at t+1.5 s cancels the pending job, so no
		// offline event is raised.
		val hasActiveNetwork = activeNetworks.isNotEmpty() || (availableNetworks.isNotEmpty() && !isMetered)
		if (hasActiveNetwork) {
			publishJob?.cancel()
			publishJob = null

			setConnected(true)
		} else if (publishJob?.isActive != true) {
			publishJob = scope.launch {
				delay(2_000)
				synchronized(lock) {
					val stillActive = activeNetworks.isNotEmpty() || (availableNetworks.isNotEmpty() && !isMetered)
					if (!stillActive) setConnected(false)
				}
			}
		}
	}

	fun setConnected(value: Boolean) {
		if (connectionState.value == value) return
		if (!value) totalTransitions++

		connectionState.value = value
	}

	fun updateNetwork(network: Network, hasInternet: Boolean, isValidated: Boolean) {
		// Records whether the network already had internet before this update.
		val isNewAvailable = availableNetworks.contains(network)

		if (hasInternet) availableNetworks.add(network) else availableNetworks.remove(network)
		if (isValidated) activeNetworks.add(network) else activeNetworks.remove(network)

		// A change in this network's internet capability clears isMetered.
		if (hasInternet != isNewAvailable) {
			isMetered = false
		}
	}
}
