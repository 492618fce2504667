/*
 * When the expand animation ends, it fixes the panel at MATCH_PARENT height, refreshes it and
 * reports EXPANDED to any state listener.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewGroup

class ExpandAnimatorListener(
    private val layoutParams: ViewGroup.LayoutParams,
    private val panel: AnimatedHeightHost,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        // Reassigning the params makes the view apply the changed height.
        panel.view.layoutParams = layoutParams
        panel.refreshState()
        panel.onStateChange?.invoke(AnimatedHeightHost.SheetState.EXPANDED)
    }
}
