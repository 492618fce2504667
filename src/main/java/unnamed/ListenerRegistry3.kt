/*
 * Passes session and capture events on to a list of ResourceLock callbacks. Configuration calls
 * release with the source timestamp. Shutdown, stop and abort call cancel on every callback.
 * Progress and buffer-loss events go through dispatchEvent.
 */
package unnamed

import java.util.concurrent.CopyOnWriteArrayList

internal class ListenerRegistry3 :
    SessionEvents.Listener,
    StreamRequest.CaptureListener {
    /**
     * CopyOnWriteArrayList loops over a snapshot, so dispatchEvent can remove entries while it
     * iterates without a ConcurrentModificationException.
     */
    private val listeners = CopyOnWriteArrayList<ResourceLock>()

    override fun onConfigured(source: SurfaceSource) {
        for (callback in listeners) {
            callback.release(source.timestamp)
        }
    }

    override fun onShutdown() {
        // Cancelled callbacks stay in the list, because only dispatchEvent removes entries.
        for (callback in listeners) {
            callback.cancel()
        }
    }

    override fun onStopped() {
        for (callback in listeners) {
            callback.cancel()
        }
    }

    override fun onCaptureProgressed(source: SurfaceSource, frameNumber: Long, result: CaptureInfo) {
        dispatchEvent(source.timestamp, result.holder)
    }

    override fun onAborted() {
        for (callback in listeners) {
            callback.cancel()
        }
    }

    override fun onCaptureBufferLost(source: SurfaceSource, frameNumber: Long, range: MediaRange) {
        dispatchEvent(source.timestamp, range)
    }

    // Listeners that report they are done are dropped from the registry
    private fun dispatchEvent(timestamp: Long, holder: CaptureHolder) {
        for (callback in listeners) {
            if (callback.tryAcquire(timestamp, holder)) {
                listeners.remove(callback)
            }
        }
    }
}
