/*
 * Queue task that removes one key from its owner's pending ids while holding the owner's lock,
 * then returns -1.
 */
package unnamed

class RemoveEntryTask(name: String, val owner: Connection, val key: Int, reason: ResetReason?) :
    QueueTask(name, true) {
    override fun execute(): Long {
        synchronized(owner) {
            owner.pendingIds.remove(key)
            return -1L
        }
    }
}
