/*
 * Returns the stored float animation spec for any transition segment, ignoring the segment itself.
 */
package unnamed

import androidx.compose.runtime.Composable

class AnimationSpecLambda(private val animationSpec: TypedMarker3<Float>) {
    @Composable
    operator fun invoke(target: TransitionState.Segment): TypedMarker3<Float> {
        return animationSpec
    }
}
