/*
 * Relays TabLayout selection events. Selecting or reselecting a tab colours it as selected and
 * passes its position to the fragment, while unselecting only recolours it. Null tabs are ignored.
 */
package unnamed

import com.google.android.material.tabs.TabLayout

class TabSelectionAdapter(
    val tabProvider: TabListener,
    val fragment: CreationsFragment
) : TabLayout.OnTabSelectedListener {

    override fun onTabReselected(tab: TabLayout.Tab?) {
        // Reselection calls onMediaTypeSelected again with the same index.
        tab?.let { updateTab(tab) }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let { updateTab(tab) }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.let { tabProvider.updateTabColors(tab, false) }
    }

    private fun updateTab(tab: TabLayout.Tab, isSelected: Boolean = true) {
        tabProvider.updateTabColors(tab, isSelected)
        val index = tab.position
        fragment.onMediaTypeSelected(index)
    }
}
