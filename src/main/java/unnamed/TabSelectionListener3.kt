/*
 * Forwards tab events to the handler's color update, passing true for selected or reselected tabs
 * and false for unselected ones; null tabs are ignored.
 */
package unnamed

import com.google.android.material.tabs.TabLayout

class TabSelectionListener3(private val handler: TabListener) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab?) {
        if (tab != null) {
            handler.updateTabColors(tab, true)
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (tab != null) {
            handler.updateTabColors(tab, true)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        if (tab != null) {
            handler.updateTabColors(tab, false)
        }
    }
}
