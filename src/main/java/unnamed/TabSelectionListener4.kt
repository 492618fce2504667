package unnamed

import com.google.android.material.tabs.TabLayout

class TabSelectionListener4(private val owner: TabListener) : TabLayout.d {
    override fun onTabSelected(tab: TabLayout.f?) {
        // Null tabs are ignored.
        tab?.let { owner.updateTabColors(it, true) }
    }

    override fun onTabUnselected(tab: TabLayout.f?) {
        tab?.let { owner.updateTabColors(it, false) }
    }

    /**
     * Reselecting applies the selected colors again, as a fresh selection does.
     */
    override fun onTabReselected(tab: TabLayout.f?) {
        tab?.let { owner.updateTabColors(it, true) }
    }
}
