/*
 * Drops one key from the connection's pending push requests under its lock, then returns -1.
 */
package unnamed

class RemoveKeyTask(
    s: String, val cache: Http2Connection, val key: Int, errorCode: ErrorCode): Task2(
    s,
true
) {
    override fun cancel(): Long {
        synchronized(cache) {
            cache.currentPushRequests.remove(key)
        }
        return -1
    }
}
