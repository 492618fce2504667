/*
 * Wraps an object pool as a closeable task pool whose close delegates to that pool. The companion
 * builds one shared default pool, and the scheduler property always returns the companion's
 * scheduler rather than one tied to the instance.
 */
package unnamed

class BlockingTaskPool(
    val dispatcher: ObjectPool5,
    blockingTaskPool: (String) -> Boolean
) : AutoCloseable {
    val lock = Any()

    @Volatile
    var closed: Boolean = false

    val scheduler: TaskScheduler
        get() = defaultScheduler

    companion object {
        val DEFAULT_POOL = BlockingTaskPool(ObjectPool5.shared) { _: String -> false }
        var defaultScheduler: TaskScheduler
        val EMPTY_WORKER: EmptyWorker

        /**
         * This runs after DEFAULT_POOL above is assigned, so the scheduler receives a built pool.
         */
        init {
            val scheduler = PoolScheduler(DEFAULT_POOL)
            defaultScheduler = scheduler
            EMPTY_WORKER = EmptyWorker(-1L, -1L, "Empty Thread", scheduler)
            InstanceCounter.count.incrementAndGet()
        }
    }

    override fun close() {
        dispatcher.close()
    }
}
