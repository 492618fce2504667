/*
 * Infers whether the soft keyboard is shown on every global layout pass by measuring how far the
 * visible window frame ends above the view's bottom. It calls back only when that state changes.
 * The caller supplies the Rect and the BooleanRef, so the previous state persists between passes.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import kotlin.jvm.internal.Ref.BooleanRef

class KeyboardVisibilityListener(
    private val view: View,
    private val visibleRect: Rect,
    private val isKeyboardVisible: BooleanRef,
    private val onKeyboardVisibilityChanged: (Boolean) -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        view.getWindowVisibleDisplayFrame(visibleRect)
        val screenHeight = view.height
        val keypadHeight = screenHeight - visibleRect.bottom
        // For a view 2000 px tall and a frame bottom of 1200, the gap is 800, which exceeds 300,
        // so the keyboard counts as visible.
        val isVisibleNow = keypadHeight > screenHeight * 0.15

        if (isKeyboardVisible.element != isVisibleNow) {
            onKeyboardVisibilityChanged(isVisibleNow)
        }
        isKeyboardVisible.element = isVisibleNow
    }
}
