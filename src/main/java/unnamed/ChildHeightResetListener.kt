/*
 * Forces every child newly added to the watched ViewGroup to WRAP_CONTENT height, leaving children
 * without layout params untouched; removals are ignored.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

object ChildHeightResetListener : ViewGroup.OnHierarchyChangeListener {

    override fun onChildViewAdded(
        parent: View?,
        child: View?
    ) {
        if (child == null) {
            return
        }

        val layoutParams: ViewGroup.LayoutParams? = child.layoutParams

        if (layoutParams == null) {
            // Don't touch if no LayoutParams
            return
        }

        if (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            // Already WRAP_CONTENT, nothing to change
            return
        }

        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Assigning the params back, even as the same object, makes the view request a new layout
        // so the height change takes effect.
        child.layoutParams = layoutParams
    }

    override fun onChildViewRemoved(
        parent: View?,
        child: View?
    ) {
        // Do nothing
    }
}
