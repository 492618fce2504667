package unnamed

/**
 * Run [doWork] at most once, exclusively.
 *
 * If [runExclusive] is invoked multiple times, exclusive work will only run the first
 * time and subsequent calls will wait for the first to complete.
 */
internal abstract class ExclusiveRunner {
    val lock = Lock()
    val pending = FirstLayoutSignal<Unit>()

    /**
     * Do the exclusive work, waiting for any previous executions of the work to complete.
     */
    suspend fun runExclusive() {
        // Fast path: once the work has completed, callers return without taking the lock.
        if (pending.isCompleted) {
            return
        }
        lock.lock()
        try {
            // Checked again under the lock so callers that waited behind the first run skip the
            // work; if doWork throws, pending stays open and the next caller retries.
            if (!pending.isCompleted) {
                doWork()
                pending.complete(Unit)
            }
        } finally {
            lock.unlock(null)
        }
    }

    /**
     * The work to be done exclusively.
     */
    abstract suspend fun doWork()
}
