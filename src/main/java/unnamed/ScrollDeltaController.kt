/*
 * Keeps a float offset that jumps away from zero on each scroll step larger than 1dp and then
 * springs back to zero. updateScrollDeltaForApproach changes scrollDelta and restarts one
 * animation job in the given scope. reset cancels that job and sets the offset back to a still
 * zero.
 */
package unnamed

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.copy
import androidx.compose.animation.core.spring
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ScrollDeltaController {
    private var scrollJob: Job? = null
    /**
     * Starts at zero and not running. Long.MIN_VALUE marks both frame times as unset.
     */
    var scrollDelta: AnimationState<Float, AnimationVector1D> = AnimationState(
        Float.VectorConverter,
        0.0f,
        Float.VectorConverter.convertToVector(0.0f),
        Long.MIN_VALUE,
        Long.MIN_VALUE,
        false,
    )
        private set

    fun reset() {
        scrollJob?.cancel()
        scrollDelta = AnimationState(Float.VectorConverter, 0.0f)
    }

    fun updateScrollDeltaForApproach(delta: Float,  converter: Density, scope: CoroutineScope) {
        // Steps of 1dp or less, measured in pixels for this density, are ignored. Negative deltas
        // are ignored too.
        if (delta <= with(converter) { 1.dp.toPx() }) return

        // Reading and replacing the state here does not record a read in the snapshot system.
        Snapshot.withoutReadObservation {
            val old = scrollDelta.value
            scrollJob?.cancel()

            // While a spring runs, copy keeps its velocity and moves the value further. For
            // example, -10 with delta 30 becomes -40. When idle, the offset starts fresh at -30.
            scrollDelta = if (scrollDelta.isRunning) {
                val newVelocity = scrollDelta.copy(
                    value = old - delta,
                )
                newVelocity
            } else {
                AnimationState(typeConverter = Float.VectorConverter, initialValue = -delta)
            }
            // Only one spring runs at a time, because the previous job was cancelled above.
            scrollJob = scope.launch {
                val animationSpec = spring(
                    stiffness = 400.0f,
                    visibilityThreshold = 0.5f,
                )
                // The spring has stiffness 400 and settles once it is within 0.5 of zero.
                scrollDelta.animateTo(
                    targetValue = 0.0f, // anchor position
                    animationSpec = animationSpec,
                    sequentialAnimation = true,
                )
            }
        }
    }
}
