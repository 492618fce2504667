/*
 * Shows or hides a bottom sheet's two header texts as it settles: expanded shows the expanded text
 * and hides the collapsed one, and collapsed does the reverse.
 */
package unnamed

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetStateCallback(val sheetBinding: SheetContent) :
    BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        val tabRow = sheetBinding.binding
        // Other states, such as dragging or settling, leave both texts as they were.
        when (newState) {
            BottomSheetBehavior.STATE_EXPANDED -> {
                tabRow!!.collapsedText.visibility = View.GONE
                tabRow.expandedText.visibility = View.VISIBLE
            }

            BottomSheetBehavior.STATE_COLLAPSED -> {
                tabRow!!.collapsedText.visibility = View.VISIBLE
                tabRow.expandedText.visibility = View.GONE
            }

            else -> {}
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // Not implemented
    }
}
