/*
 * Holds semaphore tuning values read through getIntProperty, defaulting to 100 spin cycles and a
 * segment size of 16, plus four labelled TaskState markers.
 */
package unnamed

private val MAX_SPIN_CYCLES: Int = CommonUtils.getIntProperty(name = "kotlinx.coroutines.semaphore.maxSpinCycles", defaultValue = 100)

private val PERMIT: TaskState = TaskState(label = "PERMIT", 5)

private val TAKEN: TaskState = TaskState(label = "TAKEN", 5)

private val BROKEN: TaskState = TaskState(label = "BROKEN", 5)

private val CANCELLED: TaskState = TaskState(label = "CANCELLED", 5)

internal val SEGMENT_SIZE: Int = CommonUtils.getIntProperty(name = "kotlinx.coroutines.semaphore.segmentSize", defaultValue = 16)
