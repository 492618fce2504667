/*
 * Forwards tab events on a CreatorDetailFragment. Selected and unselected tabs are recolored
 * through the host's pageChangeCallback when one exists, and a selected tab's tag goes to the view
 * model as a TabSelected action.
 */
package unnamed

import com.google.android.material.tabs.TabLayout

internal class TabSelectedListener(
    private val host: CreatorDetailFragment
) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab?) {}

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let {
            host.pageChangeCallback?.updateTabColors(it, true)
            val tag = it.tag as CreatorDetailFragmentViewModel.Tab?
            if (tag != null) {
                host.viewModel.onAction(
                    CreatorDetailFragmentViewModel.Action.TabSelected(
                        tag
                    )
                )
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.let { host.pageChangeCallback?.updateTabColors(it, false) }
    }
}
