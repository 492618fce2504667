package unnamed

import androidx.collection.MutableObjectList
import java.util.concurrent.atomic.AtomicInteger

/**
 * Listeners belong to a generation; drainListeners and the first failure end the current one.
 */
class CompletableSignal<A : CompletableSignal.Listener> {

    abstract class Listener {

        abstract fun onSuccess()

        abstract fun onFailure(cause: Throwable)
    }

    private var failure: Throwable? = null
    private val lock = Any()

    // Low 27 bits count subscriptions, the 4 bits above hold the generation
    private val pendingCount = AtomicInteger(0)
    private var activeListeners = MutableObjectList<A>()
    private var spareListeners = MutableObjectList<A>()

    /**
     * Adds a listener for completion with success or failure.
     *
     * If the signal has already failed, the listener is notified of the failure at once and an
     * empty token is returned. The first listener added since the last drain runs [block]; if
     * [block] throws, every pending listener is notified of the failure.
     *
     * @return A cancellation token for this subscription.
     */
    fun subscribe(listener: A, block: () -> Unit): Cancellable {
        var completed = false
        var cbCount = -1
        synchronized(lock) {
            failure?.also {
                listener.onFailure(it)
                // Listeners added after a failure get it at once, under the lock, and are never
                // stored.
                return Cancellable.Defaults.DEFAULT_VALUE
            }
            var prevCount: Int
            var newCount: Int
            do {
                prevCount = pendingCount.get()
                newCount = prevCount + 1
            } while (!pendingCount.compareAndSet(prevCount, newCount))
            // True only for the first subscriber since the count was last reset, so block runs
            // once per generation.
            completed = (newCount and 0x7FFFFFF) == 1
            // Four bits, so the generation wraps from 15 back to 0.
            cbCount = (newCount ushr 27) and 15
            activeListeners.add(listener)
        }
        if (completed) {
            try {
                block()
            } catch (thr: Throwable) {
                synchronized(lock) {
                    if (failure == null) {
                        failure = thr
                        for (i in 0..<activeListeners.size) {
                            // Listeners are called while the lock is held.
                            activeListeners[i].onFailure(thr)
                        }
                        activeListeners.clear()
                        var prevCount: Int
                        do {
                            // Clears the subscriber count and advances the generation, e.g.
                            // generation 15 with 3 subscribers becomes 0.
                            prevCount = pendingCount.get()
                        } while (!pendingCount.compareAndSet(prevCount, ((((prevCount ushr 27) and 15) + 1) and 15) shl 27))
                    }
                }
            }
        }
        val handle = CancellableHandle(0)
        handle.onCancel = {
            synchronized(lock) {
                // The listener is removed only if its generation is still current; after a drain
                // or failure it has already been cleared.
                if (cbCount == ((pendingCount.get() ushr 27) and 15)) {
                    activeListeners.remove(listener)
                }
            }
        }
        handle.state = AtomicCounter(0)
        return handle
    }

    /**
     * Under [lock], swaps [activeListeners] with [spareListeners], advances the generation,
     * invokes [action] on every listener of the previous active list and then clears it.
     */
    fun drainListeners(action: A.() -> Unit) {
        synchronized(lock) {
            // The two lists are swapped and reused rather than replaced with new ones.
            val drained = activeListeners
            activeListeners = spareListeners
            spareListeners = drained
            var prevCount: Int
            do {
                prevCount = pendingCount.get()
            } while (!pendingCount.compareAndSet(prevCount, ((((prevCount ushr 27) and 15) + 1) and 15) shl 27))
            for (i in 0..<drained.size) {
                // This runs under the lock; a listener that subscribes on this thread re-enters
                // the lock and is added to the new active list.
                action(drained[i])
            }
            drained.clear()
        }
    }
}
