/*
 * Reacts to a bottom sheet: when the user starts dragging it, calls clearInputFocus on the host's
 * current page fragment, if there is one. Slide events do nothing.
 */
package unnamed

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class SheetStateCallback(
    private val host: ProgressHolder
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
            host.currentPageFragment()?.clearInputFocus()
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }
}
