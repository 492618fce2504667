package unnamed

import com.google.android.material.tabs.TabLayout

/** Recolours the frame picker's tabs as the selection moves between them. */
class FramePickerTabSelectedListener(private val colors: TabListener) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let { colors.updateTabColors(it, true) }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.let { colors.updateTabColors(it, false) }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) = Unit
}
