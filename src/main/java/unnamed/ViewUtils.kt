package unnamed

import android.view.View

object ViewUtils {
    /** Shows the view when [visible], hides it (GONE) otherwise. */
    @JvmStatic
    fun reveal(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
