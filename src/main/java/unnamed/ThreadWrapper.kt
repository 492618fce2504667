/*
 * Reports the thread given at construction as the current thread.
 */
package unnamed

class ThreadWrapper(val thread: Thread) : ThreadHolder() {
    override fun currentThread(): Thread = thread
}
