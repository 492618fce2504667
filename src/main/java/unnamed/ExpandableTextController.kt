/*
 * Lets an EditText switch between a capped line count and its full text, animating the container's
 * height between the two sizes. The constructor applies the cap and wires the icon click and the
 * text listener, and toggle picks expand or collapse from the expanded flag. Each animation
 * measures the container at the parent's exact width and animates its layout height from the
 * current height to the measured one. When it ends, the height returns to wrap_content. Starting a
 * new animation cancels the one held in animator.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.EditText
import android.widget.ImageView

import androidx.core.widget.addTextChangedListener

import com.daltarel.freepik.R

class ExpandableTextController(
    val editText: EditText,
    val contentView: View,
    val actionsView: View,
    val toggleIcon: ImageView,
    val parentView: View,
    maxLines: Int,
) {

    val maxLines: Byte = maxLines.toByte()
    var expanded = false
    var animator: ValueAnimator? = null

    init {
        editText.maxLines = maxLines
        toggleIcon.setOnClickListener { toggle() }
        editText.addTextChangedListener {
            updateToggle()
        }
        updateToggle()
    }

    fun updateToggle() {
        if (expanded) {
            toggleIcon.setImageResource(R.drawable.ic_shrink)
            toggleIcon.visibility = View.VISIBLE
        } else {
            toggleIcon.setImageResource(R.drawable.ic_expanded)
            // When collapsed, the icon shows only if the text takes more than one line; the text
            // listener reruns this check on every edit.
            val shouldShow = editText.lineCount > 1
            toggleIcon.visibility = if (shouldShow) View.VISIBLE else View.GONE
        }
    }

    private fun toggle() {
        if (expanded) collapse() else expand()
    }

    private fun expand() {
        // The start height is read before the line limit is lifted, so the animation begins from
        // the collapsed size.
        val start = contentView.height
        expanded = true
        updateToggle()
        animator?.cancel()
        // Lifts the line limit so the full text is measured.
        editText.maxLines = Int.MAX_VALUE
        // Unbounded height at the parent's exact width yields the full height the expanded text
        // needs.
        contentView.measure(
            View.MeasureSpec.makeMeasureSpec(parentView.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.UNSPECIFIED
        )
        val end = contentView.measuredHeight
        animator = ValueAnimator.ofInt(start, end).apply {
            duration = 250
            interpolator = DecelerateInterpolator()
            addUpdateListener { anim ->
                val value = anim.animatedValue as Int
                setHeight(value, contentView)
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Going back to wrap_content after the animation lets the view follow later
                    // text edits instead of staying at a fixed pixel height.
                    setHeight(ViewGroup.LayoutParams.WRAP_CONTENT, contentView)
                }
            })
            start()
        }
    }

    fun collapse() {
        if (!expanded) return
        expanded = false
        updateToggle()
        animator?.cancel()

        val start = contentView.height
        // Pins the container at its current pixel height, so restoring the line cap below does not
        // make it jump before the animation starts.
        val layoutParams = contentView.layoutParams
        layoutParams.height = start
        contentView.layoutParams = layoutParams
        editText.maxLines = maxLines.toInt()
        // Moves the cursor and scroll back to the top, so the first lines are the ones left
        // visible once the cap applies.
        editText.setSelection(0)
        editText.scrollTo(0, 0)
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT, editText)
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT, actionsView)

        // Measuring is deferred to a later main-thread message, after the cap and wrap_content
        // changes above have been requested.
        contentView.post {
            contentView.measure(
                View.MeasureSpec.makeMeasureSpec(parentView.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.UNSPECIFIED
            )
            val end = contentView.measuredHeight
            setHeight(start, contentView)

            animator = ValueAnimator.ofInt(start, end).apply {
                duration = 250
                interpolator = DecelerateInterpolator()
                addUpdateListener { anim ->
                    val value = anim.animatedValue as Int
                    setHeight(value, contentView)
                }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT, contentView)
                    }
                })
                start()
            }
        }
    }

    companion object {
        @JvmStatic
        fun setHeight(height: Int, v: View) {
            val layoutParams = v.layoutParams
            layoutParams.height = height
            v.layoutParams = layoutParams
            v.requestLayout()
        }
    }
}
