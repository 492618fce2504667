/*
 * Fans each capture-listener callback out to the registered listeners, posting every call on the
 * executor registered with that listener. addListener and removeListener change the ordered
 * listeners map while holding its lock, then publish a fresh read-only copy in executors. Every
 * callback reads that copy once and iterates it without taking the lock. Listeners are therefore
 * notified in the order they were added, and a call posted before a removal can still reach the
 * removed listener.
 */
package unnamed

import java.util.concurrent.Executor

/**
 * A [StreamRequest.CaptureListener] that forwards every call to the registered listeners on their executors.
 */
class EventDispatcher : StreamRequest.CaptureListener {

    /**
     * Holds registrations in insertion order. addListener and removeListener change it only while
     * synchronized on this map, and dispatch never iterates it directly.
     */
    @JvmField
    val listeners = LinkedHashMap<StreamRequest.CaptureListener, HandlerExecutor>()

    // Replaced with a fresh copy on every change, so dispatching can iterate it without locking.
    @Volatile
    @JvmField
    var executors: Map<StreamRequest.CaptureListener, Executor> = mapOf()

    /**
     * Adds a [StreamRequest.CaptureListener] to be notified of events with [executor].
     */
    fun addListener(listener: StreamRequest.CaptureListener, executor: HandlerExecutor) {
        // Adding a listener that is already registered throws IllegalStateException. The check
        // reads the published copy, so a listener that has been removed can be added again.
        check(!executors.containsKey(listener)) { "$listener was already registered!" }

        synchronized(listeners) {
            listeners[listener] = executor
            // Rebuilding the copy after each change keeps the registration order, and the volatile
            // write lets dispatching threads see the new set.
            executors = listeners.toMap()
        }
    }
    /**
     * Stops notifying [listener].
     */
    fun removeListener(listener: StreamRequest.CaptureListener) {
        synchronized(listeners) {
            // Removing a listener that was never added leaves the map unchanged but still
            // publishes a new copy.
            listeners.remove(listener)
            executors = listeners.toMap()
        }
    }

    // Dispatched API overrides.
    override fun onRequestAttached(request: StreamRequest) {
        // This loop only hands work to executors and does not wait for it to run. The copy is read
        // once per event, so a listener added while the loop runs gets only later events.
        executors.forEach { (l, e) -> e.execute { l.onRequestAttached(request) } }
    }

    override fun onCaptureStarted(surfaceSource: SurfaceSource, timestamp: Long, frameNumber: Long) {
        executors.forEach { (l, e) -> e.execute { l.onCaptureStarted(surfaceSource, timestamp, frameNumber) } }
    }

    override fun onCaptureProgressed(surfaceSource: SurfaceSource, timestamp: Long, partial: PartialResult) {
        executors.forEach { (l, e) -> e.execute { l.onCaptureProgressed(surfaceSource, timestamp, partial) } }
    }

    override fun onReadoutStarted(surfaceSource: SurfaceSource, timestamp: Long, delta: Int, outputTime: Int) {
        executors.forEach { (l, e) -> e.execute { l.onReadoutStarted(surfaceSource, timestamp, delta, outputTime) } }
    }

    override fun onCaptureCompleted(surfaceSource: SurfaceSource, timestamp: Long, complete: PartialResult) {
        executors.forEach { (l, e) -> e.execute { l.onCaptureCompleted(surfaceSource, timestamp, complete) } }
    }

    override fun onCaptureFailed(surfaceSource: SurfaceSource, timestamp: Long, failure: StreamRequestFailure) {
        executors.forEach { (l, e) -> e.execute { l.onCaptureFailed(surfaceSource, timestamp, failure) } }
    }

    override fun onConfigureFailed(surfaceSource: SurfaceSource) {
        executors.forEach { (l, e) -> e.execute { l.onConfigureFailed(surfaceSource) } }
    }

    override fun onConfigured(surfaceSource: SurfaceSource) {
        executors.forEach { (l, e) -> e.execute { l.onConfigured(surfaceSource) } }
    }

    override fun onSessionStarted(surfaceSource: SurfaceSource, timestamp: Long) {
        executors.forEach { (l, e) -> e.execute { l.onSessionStarted(surfaceSource, timestamp) } }
    }

    override fun onCaptureBufferLost(surfaceSource: SurfaceSource, timestamp: Long, droppedFrame: DroppedFrame) {
        executors.forEach { (l, e) -> e.execute { l.onCaptureBufferLost(surfaceSource, timestamp, droppedFrame) } }
    }

    override fun onClosed(surfaceSource: SurfaceSource) {
        executors.forEach { (l, e) -> e.execute { l.onClosed(surfaceSource) } }
    }
}
