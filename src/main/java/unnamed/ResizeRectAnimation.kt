/*
 * Keeps an Animatable of Bounds following a State target. snapshotFlow emits each changed target,
 * which is either snapped to or animated toward depending on snap.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.collectLatest

suspend fun <V : AnimationVector> ResizeRectAnimation(
    snap: Boolean,
    currentTarget: State<Bounds>,
    anim: Animatable<Bounds, V>,
) {
    if (snap) {
        snapshotFlow { currentTarget.value }.collect(ResizeRectCollector(anim))
    } else {
        // collectLatest cancels an unfinished spring when a newer target arrives, so the animation
        // retargets instead of queuing.
        snapshotFlow { currentTarget.value }.collectLatest(ResizeRectAnimator(anim))
    }
}
