/*
 * Lets callers suspend until one camera id is reported available, or give up after a timeout. A
 * collector on the configured dispatcher watches the availability flow and, when the matching id
 * appears, completes every deferred registered at that moment. awaitAvailability registers a
 * deferred, waits on it, then unregisters it. close cancels that collector.
 */
package unnamed

import android.util.Log
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

class CameraAvailabilityMonitor(
    config: MonitorConfig,
    cameraId: String
) : CameraMonitor {

    val scope = CoroutineScope(config.threading.dispatcher + SupervisorJob(config.parentJob))
    val listeners = CopyOnWriteArrayList<CompletableDeferred<Unit>>()

    init {
        scope.launch {
            config.cameraAvailability.collect { event ->
                val id = event.value
                if (id == cameraId) {
                    Log.d("CXCP", "${CameraId.withPrefix(id)} has become available! Notifying listeners...")
                    listeners.forEach { it.complete(Unit) }
                }
            }
        }
    }

    override suspend fun awaitAvailability(timeoutMs: Long): Boolean {
        val listener = CompletableDeferred<Unit>()
        // Registration happens before waiting, so an event that arrived earlier is missed and the
        // caller waits for the next one.
        listeners.add(listener)
        val result = try {
            withTimeoutOrNull(timeoutMs) {
                listener.await()
            }
        } finally {
            // Removing in finally keeps the list from growing when the wait times out or is
            // cancelled.
            listeners.remove(listener)
        }
        // A timeout yields null, so false means the camera did not become available within
        // timeoutMs.
        return result != null
    }

    override fun close() {
        scope.cancel(null)
    }
}
