/*
 * Lets a TabLayout's tabs size to their content by clearing the tab strip's minimum height and
 * setting every tab view's height to WRAP_CONTENT.
 */
package unnamed

import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout

object TabLayoutHelper {
    fun resetTabLayoutHeights(tabLayout: TabLayout) {
        // Child 0 is taken as the tab strip; if it is not a ViewGroup, nothing changes.
        val tabStrip = tabLayout.getChildAt(0) as? ViewGroup ?: return
        tabStrip.minimumHeight = 0

        for (i in 0 until tabStrip.childCount) {
            val tabView = tabStrip.getChildAt(i)
            val lp = tabView.layoutParams ?: continue
            // Layout params are reassigned only when the height actually changes.
            if (lp.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                tabView.layoutParams = lp
            }
        }

        tabStrip.setOnHierarchyChangeListener(ChildHeightResetListener)
    }
}
