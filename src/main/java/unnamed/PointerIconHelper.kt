/*
 * Converts a PointerIconSpec into a PointerIcon and sets it on the view. NoPointerIcon clears the
 * icon, AndroidPointerIcon uses its system type, and any other spec falls back to the arrow. The
 * setter runs only when the icon differs.
 */
package unnamed

import android.view.PointerIcon
import android.view.View

object PointerIconHelper {
    fun applyPointerIcon(view: View, pointerIcon: PointerIconSpec) {
        val context = view.context
        val icon: PointerIcon? = when (pointerIcon) {
            is NoPointerIcon -> null
            is AndroidPointerIcon -> PointerIcon.getSystemIcon(context, pointerIcon.type)
            else -> PointerIcon.getSystemIcon(context, PointerIcon.TYPE_ARROW)
        }

        if (view.pointerIcon != icon) {
            view.pointerIcon = icon
        }
    }

}
