/*
 * Relays TabLayout selection events. Every event recolors the tab through tabCallback, and only a
 * new selection also asks the owner's view model to switch tabs.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.launch

internal class AudioReferenceTabSelectionListener(
    private val tabCallback: TabListener,
    private val owner: AudioReferencePickerFragment
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let {
            tabCallback.updateTabColors(tab = it, selected = true)

            val cVm = owner.viewModel
            // The tab's position indexes Tab.entries, so the tab order in the layout must match
            // the enum's declaration order.
            val selectedTab = AudioReferencePickerViewModel.Tab.entries[it.position]
            cVm.viewModelScope.launch {
                cVm.selectTab(selectedTab)
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.let {
            tabCallback.updateTabColors(tab = it, selected = false)
        }
    }

    /**
     * Reselection only restores the selected colors and does not ask the view model to reload.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
        tab?.let {
            tabCallback.updateTabColors(tab = it, selected = true)
        }
    }
}
