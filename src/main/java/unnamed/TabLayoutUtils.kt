/*
 * Makes a TabLayout's tabs take their content height. It treats the layout's first child as the
 * tab strip and clears that strip's minimum height. It then sets each existing child's layout
 * height to WRAP_CONTENT and installs a hierarchy listener, so tabs added later are adjusted too.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout

object TabLayoutUtils {
    @JvmStatic
    fun wrapTabHeights(tabLayout: TabLayout) {
        val tabStrip = tabLayout.getChildAt(0) as? ViewGroup ?: return
        tabStrip.minimumHeight = 0

        fun fixChild(child: View) {
            val lp = child.layoutParams ?: return
            if (lp.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                // Reassigning layoutParams requests a new layout, so it is skipped when nothing
                // changes.
                child.layoutParams = lp
            }
        }

        for (i in 0 until tabStrip.childCount) {
            fixChild(tabStrip.getChildAt(i))
        }
        // This replaces any hierarchy listener already set on the strip.
        tabStrip.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View, child: View) = fixChild(child)
            override fun onChildViewRemoved(parent: View, child: View) = Unit
        })
    }
}
