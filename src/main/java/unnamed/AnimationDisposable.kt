/*
 * Removes the deferred animation's current animation from the transition's animation list on
 * disposal; does nothing while no value exists.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector

internal class AnimationDisposable<S, T, V : AnimationVector>(
    private val transition: TransitionState<S>,
    private val deferredAnimation: TransitionState<S>.DeferredAnimation<T, V>
) : Disposable4 {
    override fun dispose() {
        deferredAnimation.valueState.value?.let {
            transition.animations -= it.animation
        }
    }
}
