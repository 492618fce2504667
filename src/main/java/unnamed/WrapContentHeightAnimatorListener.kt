package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewGroup

/**
 * An AnimatorListener that sets the height of a view to WRAP_CONTENT after the animation ends.
 */
class WrapContentHeightAnimatorListener(
    private val layoutParams: ViewGroup.LayoutParams,
    private val animationHost: AnimatedHeightHost
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // Reassigning the params to the view makes it lay out again with WRAP_CONTENT; the host is
        // notified only after that.
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        animationHost.view.layoutParams = layoutParams
        animationHost.onHeightAnimationEnd()
    }
}
