/*
 * Describes an animation between two float values, with delay, curve and repeat count, started by
 * animate.
 */
package unnamed

interface AnimationSpec {
    val delay: Int
    val startValue: Float
    val interpolator: AnimationCurve
    val repeatCount: Int
    val endValue: Float
    fun animate(
        duration: Int,
        assemble: ContinuationCallback
    ): Any?
}
