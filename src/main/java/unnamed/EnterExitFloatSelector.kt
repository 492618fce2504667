/*
 * Chooses the float animation spec for one enter/exit transition segment. Going from pre-enter to
 * visible uses the enter transition's fade spec, and going from visible to post-exit uses the exit
 * transition's fade spec. Any other segment, or a transition without a fade, falls back to the
 * default alpha-and-scale spring.
 */
package unnamed

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec

class EnterExitFloatSelector(
    private val enter: EnterTransition,
    private val exit: ExitTransition,
) : (Transition.Segment<EnterExitState>) -> FiniteAnimationSpec<Float> {
    override fun invoke(state: Transition.Segment<EnterExitState>): FiniteAnimationSpec<Float> = with(state) {
        when {
            EnterExitState.PreEnter isTransitioningTo EnterExitState.Visible ->
                enter.data.fade?.animationSpec ?: DefaultAlphaAndScaleSpring
            EnterExitState.Visible isTransitioningTo EnterExitState.PostExit ->
                exit.data.fade?.animationSpec ?: DefaultAlphaAndScaleSpring
            else ->
                DefaultAlphaAndScaleSpring
        }
    }
}
