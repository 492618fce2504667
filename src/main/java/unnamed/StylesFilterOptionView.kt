package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

internal data class StylesFilterOptionView(
    private val tab: StateValue2,
    private val name: String,
    private val isSelected: Boolean
) : DelegateAdapterItem {
    /**
     * Identity is the tab's name only, so a changed label or selection keeps the same id.
     */
    override fun id() = tab.name
    override fun content() = this
    override fun accessibilityLabel() = "Filter: $name"
}
