/*
 * Job that always answers false when a child reports its cancellation to it.
 */
package unnamed

class ChildJobNoCancel(job: Job?) : JobImpl(job) {

    override fun childCancelled(cause: Throwable): Boolean = false
}
