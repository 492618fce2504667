package unnamed

import android.view.View

/** The views of the app detail more menu that are read after the popup is built. */
class PopupMenuViews {
    @JvmField
    var root: View? = null
    @JvmField
    var saveIcon: View? = null
    @JvmField
    var saveLabel: View? = null

    /** The card is the layout root. */
    val card: View? get() = root
}
