package unnamed

import android.content.res.Resources
import android.view.View
import android.view.Window

/**
 * Utility to find the [Window] given a [View].
 */
object ViewWindowResolver {

    /**
     * The system tooltip title, or "Tooltip" when the tooltip_popup_title resource is not found.
     */
    val tooltipTitle by lazy(LazyThreadSafetyMode.NONE) {
        // getIdentifier returns 0 when the resource is missing, and getString(0) then throws
        // NotFoundException, which yields the "Tooltip" fallback.
        val id = Resources.getSystem().getIdentifier("tooltip_popup_title", "string", "android")
        try {
            Resources.getSystem().getString(id)
        } catch (e: Resources.NotFoundException) {
            "Tooltip"
        }
    }

    /**
     * Find the window. Returns null if not found.
     */
    fun findWindow(view: View): Window? {
        val viewRootImpl = view.rootView
        val viewRootImplClass = ViewWindowReflection.windowClass.value
        // With no resolved class, or a root view of another type, no field is read and null is
        // returned.
        return if (viewRootImplClass != null && viewRootImplClass.isInstance(viewRootImpl)) {
            val windowField = ViewWindowReflection.windowField.value
            return windowField?.let { it.get(viewRootImpl) as Window }
        } else {
            null
        }
    }
}
