package unnamed

import com.google.android.material.tabs.TabLayout

/**
 * Tab Selection Listener
 *
 * This listener forwards tab selection changes of the tab layout to [TabListener].
 */
class TabSelectionListener5(val presenter: TabListener) :
    TabLayout.OnTabSelectedListener {
    /**
     * Null tabs are ignored, so the presenter only ever receives a non-null tab.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let { nonNullTab ->
            presenter.updateTabColors(tab = nonNullTab, selected = true)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.let { nonNullTab ->
            presenter.updateTabColors(tab = nonNullTab, selected = false)
        }
    }

    /**
     * Reselection repaints with the selected colours, so the current tab keeps its highlight.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
        tab?.let { nonNullTab ->
            presenter.updateTabColors(tab = nonNullTab, selected = true)
        }
    }
}
