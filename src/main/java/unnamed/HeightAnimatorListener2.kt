/*
 * When the animation ends, it fixes the host view's height at targetHeight. It then settles the
 * host and reports NORMAL to its callback, if one is set.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewGroup

class HeightAnimatorListener2(
    private val layoutParams: ViewGroup.LayoutParams,
    private val targetHeight: Int,
    private val owner: AnimatedHeightHost,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        layoutParams.height = targetHeight
        // Reassigning layoutParams makes the view apply the changed height.
        owner.view.layoutParams = layoutParams
        owner.settle()
        owner.callback?.invoke(AnimatedHeightHost.SheetState.NORMAL)
    }
}
