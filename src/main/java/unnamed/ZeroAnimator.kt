package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.math.abs
import androidx.compose.animation.core.AnimationVector1D

/**
 * Animates a float [value] to zero, frame by frame.
 */
class ZeroAnimator(animationSpec: AnimationSpec<Float>) {
    /**
     * Vectorized once here and reused for every frame.
     */
    val floatSpec: VectorizedAnimationSpec<AnimationVector1D> =
        animationSpec.vectorize(Float.VectorConverter)

    var value = 0f
    var target: AnimationVector1D = ZERO_VALUE

    var lastFrameTime: Long = Long.MIN_VALUE
    var isRunning = false

    /**
     * Animates [value] to zero.
     *
     * @param onFrame callback used on each animation frame
     * @param onUpdate callback invoked after each frame
     */
    suspend fun animateToZero(
        onFrame: (value: Float) -> Unit,
        onUpdate: () -> Unit
    ) {
        // Only one run at a time. A concurrent call throws IllegalArgumentException.
        require(!isRunning) { "animateToZero called while previous animation is running" }
        // With no DurationScale in the context, the scale is taken as 1.
        val scaleFactor = coroutineContext[DurationScale]?.scaleFactor ?: 1f
        isRunning = true
        try {
            // Frames continue until the magnitude drops below 0.01.
            while (abs(value) >= 0.01f) {
                withFrameNanos(AnimationFrameCallback(this, scaleFactor, onFrame))
                onUpdate()
                // With a zero scale, the final frame below settles any leftover value.
                if (scaleFactor == 0f) break // Stop looping when the duration scale is zero.
            }
            // Run one more frame if any value remains.
            if (abs(value) != 0f) {
                withFrameNanos(FileWatchListener(this, onFrame, 27))
                onUpdate()
            }
        } finally {
            // Reset even on cancellation or failure, so the animator can be started again.
            isRunning = false
            lastFrameTime = Long.MIN_VALUE
            target = ZERO_VALUE
        }
    }

    companion object {
        val ZERO_VALUE: AnimationVector1D = AnimationVector1D(0f)
    }
}
