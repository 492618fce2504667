/*
 * Animation of a T value, sampled by play time in nanoseconds.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector

interface ValueAnimation<T, V : AnimationVector> {
    val isInfinite: Boolean

    val targetValue: T

    fun getDurationNanos(): Long

    fun getTypeConverter(): BidirectionalConverter<T, V>

    fun getVelocityVector(playTimeNanos: Long): V

    fun getValueFromNanos(playTimeNanos: Long): T

    fun isFinishedAt(playTimeNanos: Long): Boolean {
        // With a duration of 300, a play time of 300 counts as finished and 299 does not.
        return playTimeNanos >= getDurationNanos()
    }
}
