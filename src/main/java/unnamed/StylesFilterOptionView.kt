package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/** One option of the styles filter sheet: the style, its label and whether it is the selected one. */
data class StylesFilterOptionView(
    val state: StateValue2,
    val text: String,
    val isSelected: Boolean
) : DelegateAdapterItem {
    /**
     * Identity is the style's name only, so a changed label or selection keeps the same id.
     */
    override fun id() = state.name
    override fun content() = this
    override fun accessibilityLabel() = "Filter: $text"
}
