/*
 * Animation state that exposes its current value and velocity as Floats.
 */
package unnamed

interface FloatAnimationState: AnimationState{
    val value: Float

    val velocity: Float

    override val timeNanos: Long
}
