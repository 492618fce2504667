/*
 * Drains a channel of signals. For each one it clears retryFlag, checks under lock whether the
 * global write observer has pending changes, and sends apply notifications if it does. The channel
 * is cancelled whether the loop ends normally or fails.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.ReceiveChannel

private suspend fun GlobalSnapshotChannelJob(channel: ReceiveChannel<Unit>) {
	try {
		for (sc in channel) {
			retryFlag.set(false)
			var hasPending: Boolean
			synchronized(lock) { hasPending = globalState.globalWriteObserver?.hasPendingChanges() == true }
			if (hasPending) {
				sendApplyNotifications()
			}
		}
	} catch (ce: Throwable) {
		// A failure that isn't already a cancellation is wrapped, so the channel is cancelled with
		// the original error as its cause; the error is then rethrown.
		val cause = ce as? CancellationException ?: CancellationException(
			"Channel was consumed, consumer had failed",
			ce
		)
		channel.cancel(cause)
		throw ce
	}
	channel.cancel()
}
