/*
 * Closes its registered children only once, using a closed flag guarded by the lock. Later close
 * calls return immediately, and so do notifications made after closing.
 */
package unnamed

class ClosableRegistry : AutoCloseable {

    val lock = Any()
    var closed: Boolean = false
    val children = ItemCollection<ChildCloseable>()

    inner class ChildCloseable : AutoCloseable {
        override fun close() {
            throw NullPointerException()
        }
    }

    override fun close() {
        synchronized(lock) {
            // The flag is set under the lock, so only the first caller goes on to close the
            // children.
            if (closed) return
            closed = true
        }
        for (child in children) {
            child.close()
        }
        children.clear()
    }

    fun notifyChildren(request: StreamRequest) {
        synchronized(lock) {
            if (closed) return
            for (child in children) {
            }
        }
    }
}
