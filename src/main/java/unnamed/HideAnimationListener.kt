/*
 * When a hide animation ends, sets the hidden view to GONE at the host's hidden translation with
 * alpha restored to 1, shows the optional replacement view at full alpha, then calls the host's
 * onHidden callback if one is set.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

internal class HideAnimationListener
  (private val hideView: View, private val view: AnimatedHeightHost, private val showView: View?) : AnimatorListenerAdapter() {
  override fun onAnimationEnd(animation: Animator) {
    hideView.visibility = View.GONE
    hideView.translationY = view.hiddenTranslationY()
    hideView.alpha = 1f

    showView?.let {
      it.alpha = 1f
      it.visibility = View.VISIBLE
    }
    view.onHidden?.invoke()
  }
}
