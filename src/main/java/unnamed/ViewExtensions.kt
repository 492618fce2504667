@file:JvmName("ViewExtensions")

package unnamed

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View

/** Shows the view when [isVisible] is true, otherwise hides it (GONE). */
fun View.setVisibleIf(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

/**
 * Starts an endless fade in and out of the view (the glow behind a prompt box or a button),
 * after [startDelay] milliseconds.
 */
fun View.startPulse(startDelay: Long) {
    ObjectAnimator.ofFloat(this, View.ALPHA, 1f, 0.4f).apply {
        this.startDelay = startDelay
        duration = 1_000L
        repeatCount = ValueAnimator.INFINITE
        repeatMode = ValueAnimator.REVERSE
        start()
    }
}

/** Shows the view when [isVisible] is true, otherwise hides it (GONE). */
fun View.setVisible(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

/** Shows the view when [isVisible] is true, otherwise hides it (GONE). */
fun View.changeVisibility(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}
