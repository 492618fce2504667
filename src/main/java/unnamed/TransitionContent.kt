/*
 * Wraps content in a Box that fades and scales it depending on whether fromState equals toState.
 * The matching entry animates from alpha 0 and scale 0.8 up to full. Any other entry animates down
 * to alpha 0 and scale 0.8, and once its fade ends its handle is removed from toStateSaver. The
 * specs come from the FastEffects and FastSpatial motion tokens.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

class TransitionContent(
    private val fromState: DialogHandle?,
    private val toState: DialogHandle?,
    private val toStateSaver: ItemStore<DialogHandle>,
    private val label: String
) {

    @Composable
    operator fun invoke(content: @Composable () -> Unit) {
        val isTransitionToSelf = fromState == toState
        val effectsSpec = motionSpec<Float>(MotionToken.FastEffects)
        // The callback is remembered per fromState and saver, so it removes the handle that this
        // instance animated out.
        val onExited: () -> Unit = remember(fromState, toStateSaver) {
            { fromState?.let { toStateSaver.remove(it) } }
        }
        // Fades in the current entry and fades out any other one before it is removed.
        val alpha = remember { Animatable(if (!isTransitionToSelf) 1f else 0f) }
        // The effect is keyed on isTransitionToSelf, so it restarts if that flips; if it is
        // cancelled before animateTo finishes, onExited is never called.
        LaunchedEffect(isTransitionToSelf) {
            alpha.animateTo(if (isTransitionToSelf) 1f else 0f, effectsSpec)
            if (!isTransitionToSelf) onExited()
        }
        val spatialSpec = motionSpec<Float>(MotionToken.FastSpatial)
        val scale = remember { Animatable(if (isTransitionToSelf) 0.8f else 1f) }
        LaunchedEffect(isTransitionToSelf) {
            scale.animateTo(if (isTransitionToSelf) 1f else 0.8f, spatialSpec)
        }
        val modifier = Modifier
            .graphicsLayer(scaleX = scale.value, scaleY = scale.value, alpha = alpha.value)
            .semantics(mergeDescendants = false) {
                // Only a visible, non-null entry exposes the label as its content description.
                if (isTransitionToSelf && fromState != null) contentDescription = label
            }
        Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
            content()
        }
    }
}
