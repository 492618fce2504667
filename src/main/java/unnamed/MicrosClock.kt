package unnamed

/**
 * A clock reading in microseconds: time since boot, and the monotonic nano timer.
 */
interface MicrosClock {
    fun elapsedRealtimeMicros(): Long

    fun nanoTimeMicros(): Long
}
