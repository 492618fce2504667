/*
 * Runs a target-based animation on an Animatable and reports why it ended. The frames advance a
 * separate AnimationState, endState, while updateState copies each frame into the animatable's
 * internalState. A value outside the bounds is clamped into both states, the caller's block still
 * sees that frame, and cancelAnimation is called afterwards. Every exit path calls
 * cancelAnimation, and a CancellationException is rethrown after that call.
 */
package unnamed

import java.util.concurrent.CancellationException
import androidx.compose.animation.core.AnimationVector

private suspend fun <T, V : AnimationVector> Animatable<T, V>.runAnimation(
    initialVelocity: T,
    animation: TargetBasedAnimation<T, V>,
    startTime: Long,
    block: (Animatable<T, V>.() -> Unit)?
): AnimationResult<T, V> {
    try {
        internalState.velocityVector = typeConverter.convertToVector(initialVelocity)

        // Set the initial target value
        targetValue = animation.targetValue
        isRunning = true
        // The copied velocity vector keeps endState's per-frame writes off internalState's own
        // vector.
        val endState = AnimationState(
            internalState.typeConverter,
            internalState.value,
            internalState.velocityVector.copy(),
            internalState.lastFrameTimeNanos,
            Long.MIN_VALUE,
            internalState.isRunning
        )
        var clampingNeeded = false
        endState.animate(animation, startTime) {
            updateState(internalState)
            val clamped = clampToBounds(value)
            if (clamped != value) {
                internalState.value = clamped
                endState.value = clamped
                clampingNeeded = true
            }
            block?.invoke(this@runAnimation)
            if (clampingNeeded) cancelAnimation()
        }

        // One clamped frame is enough to report BoundReached, even though later frames are not
        // checked again.
        val endReason = if (clampingNeeded) {
            AnimationEndReason.BoundReached
        } else {
            AnimationEndReason.Finished
        }
        cancelAnimation()
        return AnimationResult(endState, endReason)
    } catch (e: CancellationException) {
        cancelAnimation()
        throw e
    }
}
