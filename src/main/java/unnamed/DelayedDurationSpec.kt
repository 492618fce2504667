package unnamed

/**
 * An animation spec whose total duration is its delay plus its duration.
 */
interface DelayedDurationSpec<V : AnimatableVector> : DefaultFalseNode<V> {
    /** The duration of this animation. */
    val durationMillis: Int
    /** The duration to be waited before the animation run. */
    val delayMillis: Int

    // Milliseconds to nanoseconds.
    override fun durationNanos(initialValue: V, targetValue: V, initialVelocity: V): Long =
        (delayMillis + durationMillis) * 1_000_000L
}
