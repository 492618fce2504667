package unnamed

abstract class EventLoop : CoroutineDispatcherBase() {

    /**
     * Use count: each unconfined use adds `1L shl 32`, every other use adds 1.
     */
    private var useCount = 0L

    /**
     * Set once a use that is not unconfined has been counted; only then does the
     * count dropping to zero call [shutdown].
     */
    private var shutdownRequested = false
    private var queue: ArrayDeque<Task<*>>? = null

    /**
     * Returns 0 after running one task, or Long.MAX_VALUE when there was nothing to run.
     */
    open fun processNextEvent(): Long {
        if (!processNextTask()) return Long.MAX_VALUE
        return 0
    }

    open fun shutdown() {}

    override fun limitedParallelism(parallelism: Int): CoroutineDispatcherBase {
        requirePositiveParallelism(1)
        return this
    }

    internal fun incrementUseCount(unconfined: Boolean = false) {
        // Unconfined uses count in the upper 32 bits and other uses in the lower bits. For
        // example, two unconfined uses plus one other use give 2 * 2^32 + 1.
        useCount += if (unconfined) (1L shl 32) else 1L
        if (!unconfined) shutdownRequested = true
    }

    internal fun decrementUseCount(unconfined: Boolean = false) {
        useCount -= if (unconfined) (1L shl 32) else 1L
        // shutdown runs once the count reaches zero or less, and only if a non-unconfined use was
        // ever counted.
        if (useCount > 0) return
        if (shutdownRequested) {
            shutdown()
        }
    }

    fun enqueue(task: Task<*>) {
        // The queue is created lazily on the first enqueue.
        val queue = queue ?: ArrayDeque<Task<*>>().also { queue = it }
        queue.addLast(task)
    }

    /**
     * Runs tasks first in, first out. Returns false when the queue was never created or is empty.
     */
    fun processNextTask(): Boolean {
        val queue = queue ?: return false
        val task = if (queue.isEmpty()) null else queue.removeFirst()
        if (task == null) return false
        task.run()
        return true
    }

    companion object {
        const val NONE = 0
    }
}
