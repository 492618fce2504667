/*
 * Excludes the view's full original width-by-height area, anchored at the top-left, from system
 * gestures.
 */
package unnamed

import android.graphics.Rect

open class GestureExclusionHelper : GestureExclusionBase() {
    final override fun updateExclusionRects(view: ExclusionTargetView, originalWidth: Int, originalHeight: Int) {
        view.setSystemGestureExclusionRects(listOf(Rect(0, 0, originalWidth, originalHeight)))
    }
}
