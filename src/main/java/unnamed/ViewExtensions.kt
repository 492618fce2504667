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
    val pulse = ObjectAnimator.ofFloat(this, View.ALPHA, 1f, 0.4f).apply {
        this.startDelay = startDelay
        duration = 1_000L
        repeatCount = ValueAnimator.INFINITE
        repeatMode = ValueAnimator.REVERSE
        start()
    }
    // Stops when the view leaves its window (its screen's view destroyed), so each new view does
    // not leave one more endless animator running; a view attached again pulses again.
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            if (!pulse.isStarted) pulse.start()
        }

        override fun onViewDetachedFromWindow(v: View) = pulse.cancel()
    })
}

/** Shows the view when [isVisible] is true, otherwise hides it (GONE). */
fun View.setVisible(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

/** Shows the view when [isVisible] is true, otherwise hides it (GONE). */
fun View.changeVisibility(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}
