/*
 * Springs an Animatable of Bounds to each target it is invoked with, using damping ratio 1 (no
 * overshoot) and stiffness 400.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.spring

class ResizeRectAnimator<V : AnimationVector>(val anim: Animatable<Bounds, V>) : suspend (Bounds) -> Unit {
    override suspend fun invoke(target: Bounds) {
        anim.animateTo(
            target,
            spring(dampingRatio = 1f, stiffness = 400f),
        )
    }
}
