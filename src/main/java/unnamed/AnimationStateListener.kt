/*
 * Reports the NORMAL sheet state to the owner's state callback, if one is set, when an animation
 * ends.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class AnimationStateListener(
    val owner: AnimatedHeightHost,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        owner.stateChangeListener?.invoke(AnimatedHeightHost.SheetState.NORMAL)
    }
}
