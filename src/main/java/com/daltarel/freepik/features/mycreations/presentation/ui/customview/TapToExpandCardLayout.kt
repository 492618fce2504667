package com.daltarel.freepik.features.mycreations.presentation.ui.customview

import android.content.Context
import android.text.Spanned
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import unnamed.BlankTapListener
import unnamed.ChildViewIterator

/**
 * A card layout that can report taps on its blank (non-interactive) area through [onBlankTap].
 *
 * Touches are fed to a [GestureDetector] from [dispatchTouchEvent] rather than [onTouchEvent], so the full
 * touch sequence is observed even when a child view handles it.
 */
class TapToExpandCardLayout(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs) {

    /** Callback invoked when the user taps on a blank (non-interactive) area of the card. */
    var onBlankTap: (() -> Unit)? = null

    private val gestureDetector = GestureDetector(context, BlankTapListener(this))

    /**
     * Determines if an X, Y screen coordinate falls on an interactive element of [viewGroup].
     * Recursively checks child views.
     */
    fun isTouchOnClickable(viewGroup: View, x: Float, y: Float): Boolean {
        // Hidden or disabled views, and everything inside them, never count as interactive.
        if (viewGroup.visibility != View.VISIBLE || !viewGroup.isEnabled) return false

        // Reject coordinates outside the view's on-screen bounds.
        val loc = IntArray(2).also(viewGroup::getLocationOnScreen)
        // x and y are screen coordinates, so they are compared against getLocationOnScreen rather
        // than the view's local bounds.
        if (x < loc[0] ||
            x > loc[0] + viewGroup.width ||
            y < loc[1] ||
            y > loc[1] + viewGroup.height
        ) {
            return false
        }

        // If this is a TextView with clickable spans (links/chips), check them explicitly.
        if (viewGroup is TextView &&
            viewGroup.movementMethod != null &&
            viewGroup.text is Spanned
        ) {
            val spanned = viewGroup.text as Spanned
            // A TextView that has not been laid out yet has no layout, so it is treated as not
            // interactive.
            val layout = viewGroup.layout ?: return false

            val locTv = IntArray(2).also(viewGroup::getLocationOnScreen)
            // Converts the screen x into layout coordinates: subtract the view origin and total
            // padding, then add the scroll offset.
            val textX = x - locTv[0] - viewGroup.totalPaddingLeft + viewGroup.scrollX
            val textY = y - locTv[1] - viewGroup.totalPaddingTop + viewGroup.scrollY

            val line = layout.getLineForVertical(textY.toInt())
            // Taps beside the text of the line are not on a span.
            if (textX < layout.getLineLeft(line) || textX > layout.getLineRight(line)) {
                return false
            }
            val offset = layout.getOffsetForHorizontal(line, textX)

            // A zero-length range at the offset finds any ClickableSpan covering that character.
            return spanned.getSpans(offset, offset, ClickableSpan::class.java).isNotEmpty()
        }

        // Recurse into children that may contain interactive elements.
        if (viewGroup is ViewGroup) {
            val tempChild = ChildViewIterator(viewGroup)
            while (tempChild.hasNext()) {
                if (isTouchOnClickable(tempChild.next(), x, y)) {
                    return true
                }
            }
        }

        // The view itself is clickable and hasn't been caught by a TextView check above.
        return viewGroup.isClickable && viewGroup !== this
    }

    /**
     * Feeds every touch event to the [GestureDetector] before the normal dispatch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The detector sees every event before the children do, and its result is ignored, so
        // detection never takes events away from the children.
        gestureDetector.onTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }
}
