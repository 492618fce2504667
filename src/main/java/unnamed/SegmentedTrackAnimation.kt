/*
 * Moves a pill's offset and width to a target pair. The first time it snaps into place, and after
 * that it animates.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private suspend fun CoroutineScope.SegmentedTrackAnimation(
    target: Pair2<Float, Float>?,
    pillOffset: ValueSupplier4<Float, FloatAnimationVector>,
    pillWidth: ValueSupplier4<Float, FloatAnimationVector>,
    placed: MutableState<Boolean>,
) {
    // A null target leaves the pill untouched.
    val (targetOffset, targetWidth) = target ?: return

    // placed tells a first layout, which jumps without animation, apart from later moves, which
    // use a 260 ms tween.
    if (placed.value) {
        val spec = AnimationSpecs.createTweenSpec<Float>(
            durationMillis = 260,
            easing = EasingCurves.standardEasing,
        )
        // Both moves are launched as separate coroutines, so they run at the same time with one
        // shared spec.
        launch { PillOffsetAnimation(pillOffset, targetOffset, spec) }
        launch { PillWidthAnimation(pillWidth, targetWidth, spec) }
    } else {
        pillOffset.snapTo(targetOffset)
        pillWidth.snapTo(targetWidth)
        // This is set only after both snaps, so the next target animates.
        placed.value = true
    }
}
