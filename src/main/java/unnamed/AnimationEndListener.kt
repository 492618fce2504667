/*
 * Runs when a RecyclerView's height and fade animation ends: it drops the view's drawing layer,
 * restores wrap-content height and full opacity, hides the list unless it should stay visible, and
 * clears the holder's animator reference.
 */
package unnamed

import android.animation.Animator
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class AnimationEndListener(
    private val recyclerView: RecyclerView,
    private val keepVisible: Boolean,
    private val callback: ImageGeneratorFamilyDelegate.FamilyViewHolder
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        recyclerView.setLayerType(View.LAYER_TYPE_NONE, null)

        if (keepVisible) {
            val params = recyclerView.layoutParams as ViewGroup.LayoutParams
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            recyclerView.layoutParams = params
            recyclerView.alpha = 1f
        } else {
            // The list is hidden before its height and alpha are reset, so the restored size and
            // opacity never show.
            recyclerView.visibility = View.GONE
            val params = recyclerView.layoutParams as ViewGroup.LayoutParams
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            recyclerView.layoutParams = params
            recyclerView.alpha = 1f
        }

        // Cleared after the reset so the holder keeps no finished animator.
        callback.heightAnimator = null
    }
}
