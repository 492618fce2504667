/*
 * Subclasses supply getDispatcher; the companion keeps one shared ThreadIdentityProvider over the
 * default blocking pool.
 */
package unnamed

abstract class DispatcherHolder {
    abstract fun getDispatcher(): ViewBindings?

    companion object {
        val DEFAULT_STORE =
            ThreadIdentityProvider(BlockingTaskPool.DEFAULT_POOL) { null }
    }
}
