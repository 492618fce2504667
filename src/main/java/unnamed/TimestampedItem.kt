/*
 * Base for timestamped items linked through next; obtain creates a fresh instance through
 * newInstance and stamps it with the given timestamp.
 */
package unnamed

abstract class TimestampedItem(@JvmField var timestamp: Long) {
    @JvmField var next: TimestampedItem? = null

    constructor() : this(timestamp = dxb.h().g())

    abstract fun newInstance(): TimestampedItem

    abstract fun copyFrom(other: TimestampedItem)

    open fun obtain(timestamp: Long): TimestampedItem =
        newInstance().also {
            it.timestamp = timestamp
        }
}
