/*
 * Hands out items keyed by offset, building and storing each one the first time it is requested.
 */
package unnamed

open class CacheItemStore(
    workQueue: BlockingTaskPool,
    priority: Int,
    threadName: String
) : Worker(workQueue, TaskIds.counter.incrementAndGet()) {

    init {
        Constants.value
    }

    val cache = LongSparseMap<CacheItem>(6)

    init {
        Checks.verify()
    }

    @Volatile
    var pendingItem: CacheItem? = null

    @Volatile
    var activeItem: CacheItem? = null

    open fun getOrCreate(offset: Long, capacity: Long, path: String): CacheItem {
        synchronized(cache) {
            // Lookup and insert share the lock on cache, so racing callers get one item, and
            // capacity and path only matter on the first call.
            return cache.get(offset) ?: run {
                val newItem = CacheItem(offset, capacity, path, this)
                cache.put(offset, newItem)
                newItem
            }
        }
    }
}
