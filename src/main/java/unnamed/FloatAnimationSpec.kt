/*
 * Describes a float animation by its duration, start value and end value.
 */
package unnamed

interface FloatAnimationSpec : Transformer7 {
    val duration: Long
    val startValue: Float
    val endValue: Float
}
