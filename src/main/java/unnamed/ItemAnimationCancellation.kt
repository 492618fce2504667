package unnamed

import java.util.concurrent.CancellationException
import androidx.compose.animation.core.AnimationVector1D

/**
 * Cancellation that carries an item offset and the animation state reached so far.
 */
internal class ItemAnimationCancellation(
    val itemOffset: Int,
    val previousAnimation: AnimationState<Float, AnimationVector1D>,
) : CancellationException()
