/*
 * Once the animation ends, makes the card invisible, which keeps its layout space, and then runs
 * the onEnd callback.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.google.android.material.card.MaterialCardView

class CardHideAnimatorListener(
    val card: MaterialCardView,
    val onEnd: () -> Unit
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        card.visibility = View.INVISIBLE
        onEnd.invoke()
    }
}
