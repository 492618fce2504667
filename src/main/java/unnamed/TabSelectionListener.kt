/*
 * Forwards TabLayout events to the handler's updateTabColors. Selected and reselected tabs pass
 * true and unselected tabs pass false; null tabs are ignored.
 */
package unnamed

import com.google.android.material.tabs.TabLayout

class TabSelectionListener(
    private val handler: TabListener,
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let { handler.updateTabColors(it, true) }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.let { handler.updateTabColors(it, false) }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        tab?.let { handler.updateTabColors(it, true) }
    }
}
