/*
 * Keeps one EventLoop per thread: the first access on a thread wraps that thread in a
 * ThreadWrapper and caches it in a ThreadLocal.
 */
package unnamed

object PerThreadHolder {

    val localInstance: ThreadLocal<EventLoop?> = ThreadLocal()

    val instance: EventLoop
        get() {
            // Create instance lazily
            val localInstance = localInstance
            return localInstance.get() ?: run {
                val e = ThreadWrapper(Thread.currentThread())
                localInstance.set(e)
                e
            }
        }
}
