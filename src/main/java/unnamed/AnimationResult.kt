package unnamed

import androidx.compose.animation.core.AnimationEndReason
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector

/** The result of an animation. */
class AnimationResult<T, V : AnimationVector>(
    /** The end state of the animation. */
    val endState: AnimationState<T, V>,
    /** The reason the animation end */
    val endReason: AnimationEndReason
) {
    /**
     * Prints endReason before endState, which uses its own toString.
     */
    override fun toString(): String {
        return "AnimationResult(endReason=$endReason, endState=$endState)"
    }
}
