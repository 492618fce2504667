/*
 * Reports whether the given view currently draws its layout bounds.
 */
package unnamed

import android.view.View

object LayoutBoundsChecker {
    fun isShowingLayoutBounds(view: View): Boolean = view.isShowingLayoutBounds
}
