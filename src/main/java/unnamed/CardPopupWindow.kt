/*
 * PopupWindow for a MaterialCardView that opens below or above its anchor, whichever side fits the
 * measured card. Both sides are compared against the display height in screen coordinates.
 */
package unnamed

import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import com.daltarel.freepik.R
import com.google.android.material.card.MaterialCardView

class CardPopupWindow(
    contentView: MaterialCardView
) : PopupWindow(
    contentView,
    ViewGroup.LayoutParams.WRAP_CONTENT,
    ViewGroup.LayoutParams.WRAP_CONTENT,
    true
) {
    /**
     * Outside-touchable and focusable are set together, and the popup uses the app's popup overlay
     * animation.
     */
    init {
        isOutsideTouchable = true
        isFocusable = true
        animationStyle = R.style.Theme_Freepik_PopupOverlay
    }

    /**
     * Example: display 2000, anchor top 1400 and bottom 1500, card 600 tall. Below is 500, which
     * is too small; above is 1400, so the card is placed at y = 800.
     */
    fun showAdaptive(anchorView: View) {
        val location = IntArray(2)
        anchorView.getLocationOnScreen(location)
        val x = location[0]
        val y = location[1]

        val anchorRect = Rect(x, y, x + anchorView.width, y + anchorView.height)
        val screenHeight = anchorView.resources.displayMetrics.heightPixels
        val spaceAbove = anchorRect.top
        val spaceBelow = screenHeight - anchorRect.bottom

        val spec = android.view.View.MeasureSpec.UNSPECIFIED
        // An UNSPECIFIED spec on both axes gives the card's natural height, so the side choice
        // ignores any height limit set before.
        contentView.measure(spec, spec)
        val popupHeight = contentView.measuredHeight

        when {
            // Enough space below — drop down (default)
            spaceBelow >= popupHeight -> {
                showAsDropDown(anchorView, 0, 0, Gravity.START)
            }
            // Space above is enough — show above
            spaceAbove >= popupHeight -> {
                showAtLocation(anchorView, Gravity.NO_GRAVITY, anchorRect.left, anchorRect.top - popupHeight)
            }
            // Neither has enough — show in the roomier direction
            else -> {
                // The window height is clamped to the larger gap, so the card gets cut to fit
                // instead of running off the display.
                height = maxOf(spaceBelow, spaceAbove)
                if (spaceBelow >= spaceAbove) {
                    showAsDropDown(anchorView, 0, 0, Gravity.START)
                } else {
                    showAtLocation(anchorView, Gravity.NO_GRAVITY, anchorRect.left, anchorRect.top - height)
                }
            }
        }
    }
}
