/*
 * Exposes InputMethodManager.startStylusHandwriting as a static call that passes the view straight
 * through.
 */
package unnamed

import android.view.View
import android.view.inputmethod.InputMethodManager

object StylusHandwritingHelper {
    /**
     * A wrapper for [InputMethodManager.startStylusHandwriting].
     *
     */
    @JvmStatic
    fun startStylusHandwriting(imm: InputMethodManager, view: View) {
        imm.startStylusHandwriting(view)
    }
}
