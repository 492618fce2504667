/*
 * Abstract node with a mutable timestamp and an optional link to another node; withTimestamp sets
 * the timestamp on what copy() returns rather than on this node.
 */
package unnamed

abstract class TimestampedNode {

    var timestamp: Long

    var link: TimestampedNode? = null

    // Starts at the current timestamp
    constructor() : this(androidx.compose.runtime.snapshots.Snapshot.current.snapshotId)

    constructor(timestamp: Long) {
        this.timestamp = timestamp
    }

    abstract fun copyFrom(other: TimestampedNode)
    abstract fun copy(): TimestampedNode

    open fun withTimestamp(timestamp: Long) = copy().apply {
        this.timestamp = timestamp
    }
}
