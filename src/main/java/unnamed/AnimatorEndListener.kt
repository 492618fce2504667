/*
 * When an animation ends, shows the glow view and reveals the card if it is INVISIBLE; start,
 * cancel and repeat events are ignored.
 */
package unnamed

import android.animation.Animator
import android.view.View
import android.widget.TextView

class AnimatorEndListener(val holder: TtiBinding) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        (holder.glowView as TextView).visibility = View.VISIBLE
        val card = holder.cardView
        // A GONE card is left hidden.
        if (card.visibility == View.INVISIBLE) {
            card.visibility = View.VISIBLE
        }
    }
}
