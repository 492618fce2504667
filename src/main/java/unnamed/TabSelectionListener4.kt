/*
 * Forwards tab changes to the owner's updateTabColors: selected and reselected tabs pass true,
 * unselected tabs pass false, and null tabs are ignored.
 */
package unnamed

import com.google.android.material.tabs.TabLayout

class TabSelectionListener4(private val owner: TabListener) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let { owner.updateTabColors(it, true) }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.let { owner.updateTabColors(it, false) }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        tab?.let { owner.updateTabColors(it, true) }
    }
}
