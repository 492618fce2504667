package unnamed

import android.animation.ValueAnimator
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.google.android.material.card.MaterialCardView

/**
 * Grows the prompt card of the image generator to fill the screen (EXPANDED) and shrinks it back
 * to its natural height (NORMAL). [onStateApplied] runs when an animation has finished.
 */
class CardStateAnimator(
    private val promptEt: EditText,
    private val card: MaterialCardView,
    private val resources: Resources,
    private val onStateApplied: (CardState) -> Unit,
    private val root: View,
) {
    enum class CardState { NORMAL, EXPANDED }

    private var animator: ValueAnimator? = null

    fun animate(newState: CardState, oldState: CardState) {
        animator?.cancel()
        val from = card.height
        val to = if (newState == CardState.EXPANDED) {
            root.height - (TOP_GAP_DP * resources.displayMetrics.density).toInt()
        } else {
            card.measure(
                View.MeasureSpec.makeMeasureSpec(card.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            )
            card.measuredHeight
        }
        if (oldState == newState || from == 0 || to <= 0) {
            finish(newState)
            return
        }
        animator = ValueAnimator.ofInt(from, to).apply {
            duration = DURATION_MS
            addUpdateListener {
                card.layoutParams = card.layoutParams.apply { height = it.animatedValue as Int }
            }
            doOnEnd { finish(newState) }
            start()
        }
    }

    private fun finish(state: CardState) {
        // NORMAL goes back to wrap_content so the card follows the prompt's length again.
        if (state == CardState.NORMAL) {
            card.layoutParams = card.layoutParams.apply { height = ViewGroup.LayoutParams.WRAP_CONTENT }
        }
        promptEt.maxLines = if (state == CardState.EXPANDED) Int.MAX_VALUE else NORMAL_MAX_LINES
        onStateApplied(state)
    }

    fun release() {
        animator?.removeAllUpdateListeners()
        animator?.cancel()
        animator = null
    }

    private fun ValueAnimator.doOnEnd(action: () -> Unit) = addListener(object : android.animation.AnimatorListenerAdapter() {
        private var cancelled = false
        override fun onAnimationCancel(animation: android.animation.Animator) { cancelled = true }
        override fun onAnimationEnd(animation: android.animation.Animator) { if (!cancelled) action() }
    })

    private companion object {
        const val DURATION_MS = 250L
        const val TOP_GAP_DP = 96
        const val NORMAL_MAX_LINES = 6
    }
}
