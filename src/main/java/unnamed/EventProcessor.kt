/*
 * Shuts down the executor on any visibility state change, submitting one task first only on the
 * first change seen by any instance, and logs then removes queue entries that fail to parse.
 */
package unnamed

import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicBoolean

class EventProcessor constructor(
    val logger: AnalyticsTracker3,
    val store: IdentityStore,
    val executor: ExecutorService
) : VisibilityListener2 {
    override fun onLoadingChanged(loading: Boolean) {}
    override fun onStateChanged(state: VisibilityState) {
        synchronized(this) {
            // The flag is shared by all instances, so compareAndSet succeeds only once.
            if (!shutdownFlag.compareAndSet(
                    false,
                    true
                )
            ) {
                executor.shutdown()
            } else {
                executeSafely(TaskRunnable(this, 22.toByte()), executor)
                executor.shutdown()
            }
        }
    }

    fun onEventParseFailed(iterator: ObjectQueueFile.ObjectQueueIterator, e: Throwable) {
        logger.diagnostics.log("Event failed to parse: $e.")
        iterator.remove()
    }

    companion object {
        val shutdownFlag = AtomicBoolean(false)
    }
}
