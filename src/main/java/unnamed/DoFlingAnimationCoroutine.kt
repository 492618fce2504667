/*
 * Runs a fling on one axis through a callback that either cancels it or maps each step, then
 * writes the unconsumed velocity back into the shared packed value.
 */
package unnamed

import androidx.compose.foundation.gestures.FlingCancellationException
import kotlin.math.abs
import androidx.compose.foundation.gestures.Orientation

class DoFlingAnimationCoroutine(
    private val logic: ScrollingLogic,
    private val result: LongRef,
    private val available: Long,
) {
    suspend operator fun invoke(scope: PositionMapper) {
        val horizontal = Orientation.Horizontal
        val velocityRef = result
        val scrollingLogic = logic

        val flingBehavior = scrollingLogic.c
        val previous = velocityRef.element
        // Only the component on the configured axis is used: the x part when the orientation is
        // horizontal, otherwise the y part.
        val initialVelocity = scrollingLogic.e(
            if (scrollingLogic.d == horizontal) PackedVelocity.x(available) else PackedVelocity.y(available)
        )
        val remaining = flingBehavior.handleProgress(FlingAnimationCallback(logic, scope), initialVelocity)
        val left = scrollingLogic.e((remaining as Number).toFloat())
        // The leftover goes on the same axis with zero on the other, so a vertical fling leaves x
        // at 0.
        velocityRef.element =
            if (scrollingLogic.d == horizontal) PackedVelocity.copy(left, 0.0f, 2, previous)
            else PackedVelocity.copy(0.0f, left, 1, previous)
    }
    class FlingAnimationCallback(
        private val logic: ScrollingLogic,
        private val scope: PositionMapper,
    ) : FloatScaler {
        override fun scale(delta: Float): Float {
            val abs = abs(delta)
            // A nonzero step aborts the fling with FlingCancellationException when the check
            // returns false; a zero step never throws.
            if (abs != 0.0f && !(logic.h.invoke() as Boolean)) {
                throw FlingCancellationException()
            }
            val offset = logic.f(logic.i(delta))
            return logic.e(
                logic.h(
                    scope.mapPositionWithOffset(2, offset)
                )
            )
        }
    }
}
