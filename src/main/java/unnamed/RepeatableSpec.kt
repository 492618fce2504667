/*
 * Repeats a delayed animation forever by mapping the overall play time into a position within one
 * repetition. In any mode other than Restart, odd repetitions are mirrored so that they play
 * backwards. Value and velocity queries are delegated to the wrapped animation with that mapped
 * time.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector

public class RepeatableSpec<V : AnimationVector>(
    public val animation: DelayedDurationSpec<V>,
    public val repeatMode: RepeatMode
) : VectorizedAnimationSpec<V> {
    override val isInfinite: Boolean
        get() = true

    // Length of one repetition in nanoseconds.
    public val duration: Long =
        (animation.durationMillis() + animation.delayMillis()) * 1_000_000L

    /**
     * Offset is fixed at 0, so the offset terms below leave times unchanged.
     */
    public val offset: Long = 0

    /**
     * The spec is infinite, so its total duration is reported as Long.MAX_VALUE.
     */
    override fun getDurationNanos(
        initialValue: V,
        targetValue: V,
        initialVelocity: V
    ): Long = Long.MAX_VALUE

    /**
     * Example with durationMillis 300 and delayMillis 100: duration is 400,000,000 ns. A play time
     * of 900 ms gives index 2, which is even, so the result is 100 ms. A play time of 500 ms gives
     * index 1; in a mirrored mode this returns 800 − 500 = 300 ms, and in Restart it returns 100
     * ms.
     */
    public fun toRepeatedPlayTime(playTimeNanos: Long): Long {
        val offsetPlayTime = playTimeNanos + offset
        // Zero or negative play times map to the start of a repetition.
        if (offsetPlayTime <= 0) {
            return 0
        }
        // Number of whole repetitions played so far.
        val repeatedPlayTimeNanos = offsetPlayTime / duration
        val shouldRepeatSuperpose = repeatMode != RepeatMode.Restart
        return if (shouldRepeatSuperpose && repeatedPlayTimeNanos % 2 != 0L) {
            // Odd repetitions run backwards.
            (repeatedPlayTimeNanos + 1) * duration - offsetPlayTime
        } else {
            // Bring the play time back into a single repetition.
            offsetPlayTime - repeatedPlayTimeNanos * duration
        }
    }

    // After the first repetition, use the animation's state at the end of one repetition.
    public fun getPlayTimeValue(playTimeNanos: Long, startValue: V, startVelocity: V, endValue: V): V =
        if (playTimeNanos + offset > duration) {
            // The inner animation's velocity at the end of one repetition becomes the initial
            // velocity for later repetitions.
            animation.getVelocityFromNanos(duration - offset, startValue, endValue, startVelocity)
        } else {
            startVelocity
        }

    override fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: V,
        targetValue: V,
        initialVelocity: V
    ): V {
        return animation.getValueFromNanos(
            toRepeatedPlayTime(playTimeNanos), initialValue, targetValue,
            getPlayTimeValue(playTimeNanos, initialValue, initialVelocity, targetValue)
        )
    }

    override fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialValue: V,
        targetValue: V,
        initialVelocity: V
    ): V = animation.getVelocityFromNanos(
        toRepeatedPlayTime(playTimeNanos), initialValue, targetValue,
        getPlayTimeValue(playTimeNanos, initialValue, initialVelocity, targetValue)
    )
}
