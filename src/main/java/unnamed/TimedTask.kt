/*
 * Task carrying a timestamp; ids come from a shared counter, and run is a final no-op.
 */
package unnamed

open class TimedTask(
    val timestamp: Long,
    delay: Long,
    tag: String,
    categoryKey: TaskOwner
) : TaskBase(id = TaskIds.counter.incrementAndGet(), kind = categoryKey.kind) {
    final override fun run() {}
}
