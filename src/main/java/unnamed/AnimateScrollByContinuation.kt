/*
 * Runs animateValue toward offset with the given spec, stepping through a CapturedAction that
 * holds previousValue and this target.
 */
package unnamed

internal suspend fun ScrollTarget.animateScrollByContinuation(
    offset: Float,
    animationSpec: MotionSpec<Float>,
    previousValue: FloatBox,
) {
    animateValue(offset, animationSpec, CapturedAction(previousValue, this, 14.toByte()))
}
