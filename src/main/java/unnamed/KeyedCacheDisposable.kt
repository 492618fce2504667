package unnamed

/**
 * Removes the entry for [key] from [cache] and its size animation from [store] when disposed.
 */
class KeyedCacheDisposable(
    private val cache: StateHolder6<Any, Any>,
    private val key: Any,
    private val store: AnimatedSizeState
) : Disposable4 {

    /**
     * Both removals use the same key, so the cache entry and its size animation are dropped
     * together.
     */
    override fun dispose() {
        cache.remove(key)
        store.sizeAnimations.remove(key)
    }
}
