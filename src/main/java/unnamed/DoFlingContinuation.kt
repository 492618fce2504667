/*
 * Runs a fling on the scroll axis and stores the velocity it returns in the result ref, which the
 * caller reads afterward. Each frame's velocity is normalized and scrolled through the scope, and
 * the consumed amount is returned in the fling's direction.
 */
package unnamed

import androidx.compose.foundation.gestures.FlingCancellationException
import kotlin.jvm.internal.Ref
import kotlin.math.absoluteValue
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.geometry.Offset

private suspend fun ScrollingLogic.doFlingAnimation(
    scope: FlingScrollScope,
    available: Offset,
    result: Ref.ObjectRef<Offset>
) {
    val consumeDelegate = object : FlingDeltaConsumer {
        override fun performFling(velocity: Float): Float {
            // Cancels the fling when velocity remains but nothing can scroll, while a zero
            // velocity still passes through.
            if (velocity.absoluteValue != 0.0f && !canScroll()) {
                throw FlingCancellationException()
            }
            val flingOffset = toOffset(normalizeDelta(velocity))
            return reverseIfNeeded(toFloat(scope.scrollBy(2, flingOffset))) // returning how much we consumed back
        }
    }

    val initialVelocity = result.element
    val velocity = reverseIfNeeded(if (orientation == Orientation.Horizontal) available.x else available.y)
    val flingResult = reverseIfNeeded(flingAnimation.runFling(consumeDelegate, velocity))

    if (orientation == Orientation.Horizontal) {
        result.element = initialVelocity.copy(x = flingResult)
    } else {
        result.element = initialVelocity.copy(y = flingResult)
    }
}
