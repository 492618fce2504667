/*
 * Turns a block that reads observed state into a flow of its results, with a one-slot channel as
 * the change signal between the manager and the collector. The block runs under observation once
 * for the first value, then again after each signal. A manager supplied from outside is only
 * unsubscribed when collection stops, while one created here is also disposed.
 */
package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector

class SnapshotFlowCollector<T>(
    private val externalManager: SnapshotManager?,
    private val block: () -> T,
) {
    // Emits the first result of [block], then re-runs it on every notification and emits only changed results.
    suspend fun FlowCollector<T>.collectSnapshots() {
        // Without an external manager a private one is made, and the finally block disposes it.
        val manager = externalManager ?: SnapshotManager()
        // A buffer of one lets a notification wait while the block runs or a value is emitted.
        val notificationChannel = Channel<Unit>(1)

        try {
            var previousResult = manager.observe(notificationChannel, block)
            emit(previousResult)
            notificationChannel.receive()
            while (true) {
                val newResult = manager.observe(notificationChannel, block)
                // Compared with equals, so a block returning 3 twice in a row emits 3 once.
                if (newResult != previousResult) {
                    emit(newResult)
                    previousResult = newResult
                }
                notificationChannel.receive()
            }
        } finally {
            // The loop never ends normally, so this runs when collection is cancelled or when emit
            // or the block throws.
            manager.observer?.unsubscribe(notificationChannel)
            if (externalManager == null) {
                val observer = manager.observer
                if (observer == null) {
                    throwIllegalState("Called dispose on a manager that has been disposed of")
                }
                observer.dispose()
                manager.observer = null
            }
        }
    }
}
