/*
 * Adapter item for one effects filter tab, identified by the tab's name and compared by its whole
 * value.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

data class EffectsFilterOptionView(
    val tab: EffectsFilterType,
    val name: String,
    val isSelected: Boolean,
) : DelegateAdapterItem {
    override fun id(): Any = tab.name

    override fun content(): Any? = this

    override fun accessibilityLabel() = "Filter: $name"
}
