/*
 * Serves as a single animator listener for several animations, with the type byte choosing what
 * happens at start or end. Type 0, at start, hides a LinearLayout, resets its scale and alpha to 1
 * and shows the target layout. Type 1, at end, makes a MaterialCardView invisible and then runs
 * the target action. Type 2, at end, updates a HideBottomViewOnScrollBehavior and its view. Other
 * types fall back to the adapter's empty callbacks.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.card.MaterialCardView

class VisibilityAnimatorListener : AnimatorListenerAdapter {

    @JvmField
    val type: Byte

    @JvmField
    val view: View

    @JvmField
    val target: Any?

    constructor(behavior: HideBottomViewOnScrollBehavior<*>, view: View) : super() {
        // This constructor always uses type 2, with the behavior as the target.
        type = 2
        target = behavior
        this.view = view
    }

    constructor(group: ViewGroup, target: Any?, type: Byte) : super() {
        this.type = type
        view = group
        this.target = target
    }

    override fun onAnimationEnd(
        animation: Animator
    ) {
        when (type.toInt()) {
            1 -> {
                (view as MaterialCardView).visibility = View.INVISIBLE
                (target as Action).invoke()
            }

            2 -> {
                val behavior = target as HideBottomViewOnScrollBehavior<*>
                behavior.k = null
                // The view is hidden only when it is still visible and the behavior's j equals 1.
                if (behavior.j == 1 && view.visibility == View.VISIBLE) {
                    view.visibility = View.INVISIBLE
                }
            }

            else ->
                super.onAnimationEnd(
                    animation
                )
        }
    }

    override fun onAnimationStart(
        animation: Animator
    ) {
        when (type.toInt()) {
            0 -> {
                // Scale and alpha are reset to 1 while the layout is gone, so it reappears at full
                // size and opacity.
                val b = view as LinearLayout
                b.visibility = View.GONE
                b.scaleX = 1.0f
                b.scaleY = 1.0f
                b.alpha = 1.0f
                (target as LinearLayout).visibility = View.VISIBLE
            }

            else ->
                super.onAnimationStart(
                    animation
                )
        }
    }
}
