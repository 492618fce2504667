/*
 * A popup that spans the screen width minus side margins and sits at the bottom of the anchor's
 * root view, or just above the on-screen keyboard when one seems open. showAnchoredTo stores the
 * anchor, measures the content at the computed width and shows the popup. updatePosition repeats
 * that sizing for a popup already on screen and moves and resizes it through update. Both methods
 * rely on anchorView, so updatePosition does nothing until showAnchoredTo has run.
 */
package unnamed

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import com.daltarel.freepik.R

class ReferencesPopupWindow(view: View) : PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true) {
    var anchorView: View? = null
    init {
        isOutsideTouchable = false
        // This overrides the focusable = true passed to the constructor, so the popup does not
        // take focus.
        isFocusable = false
        animationStyle = R.style.Theme_Freepik_PopupOverlay
        inputMethodMode = INPUT_METHOD_NOT_NEEDED
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The safe call means a layout without this view gets no close handler.
        view.findViewById<View>(R.id.closeReferencesPopupIv)?.setOnClickListener { dismiss() }
    }
    fun showAnchoredTo(anchor: View) {
        anchorView = anchor
        val root = anchor.rootView
        val rect = Rect()
        root.getWindowVisibleDisplayFrame(rect)

        val metrics = anchor.resources.displayMetrics
        val density = metrics.density
        val screenWidth = metrics.widthPixels
        val screenHeight = root.height

        // Root height minus the bottom of the visible frame is the height hidden at the bottom,
        // which is taken as the keyboard height.
        val keyboardHeight = screenHeight - rect.bottom
        val horizontalMargin = (16 * density).toInt()
        val verticalMargin = (8 * density).toInt()

        val width = screenWidth - (horizontalMargin * 2)
        this.width = width

        // The width is measured EXACTLY and the height UNSPECIFIED, so measuredHeight is the
        // content's natural height at the final width.
        contentView.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.UNSPECIFIED
        )
        val measuredHeight = contentView.measuredHeight

        // The threshold is 100 raw pixels, not dp. Example: root 2000, rect.bottom 1200, content
        // 300, margin 16 gives a keyboard of 800 and y = 1200 - 300 - 16 = 884.
        val isKeyboardVisible = keyboardHeight > 100
        val y = if (isKeyboardVisible) {
            rect.bottom - measuredHeight - verticalMargin
        } else {
            screenHeight - measuredHeight - verticalMargin
        }

        showAtLocation(root, Gravity.NO_GRAVITY, horizontalMargin, y)
    }

    fun updatePosition() {
        val anchor = anchorView ?: return
        // A dismissed popup is not reopened here; only showAnchoredTo shows it.
        if (!isShowing) return

        val root = anchor.rootView
        val rect = Rect()
        root.getWindowVisibleDisplayFrame(rect)

        val density = anchor.resources.displayMetrics.density
        val screenWidth = anchor.resources.displayMetrics.widthPixels
        val screenHeight = root.height
        val keyboardHeight = screenHeight - rect.bottom
        val horizontalMargin = (16 * density).toInt()
        val verticalMargin = (8 * density).toInt()

        val width = screenWidth - (horizontalMargin * 2)

        contentView.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.UNSPECIFIED
        )
        val measuredHeight = contentView.measuredHeight

        val isKeyboardVisible = keyboardHeight > 100
        val y = if (isKeyboardVisible) {
            rect.bottom - measuredHeight - verticalMargin
        } else {
            screenHeight - measuredHeight - verticalMargin
        }

        // Unlike showAnchoredTo, this also sets the height to the measured content height.
        update(horizontalMargin, y, width, measuredHeight)
    }
 }
