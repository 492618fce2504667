/*
 * When an animation ends, writes the stored height into the saved layout params, applies those
 * params to the host's target view again, and then tells the host the height is restored.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewGroup

internal class HeightResetAnimatorListener(
    private val params: ViewGroup.LayoutParams,
    private val targetHeight: Int,
    private val host: AnimatedHeightHost,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        params.height = targetHeight
        host.targetView.setLayoutParams(params)
        host.onHeightRestored()
    }
}
