/*
 * An immutable filter section holding a group of switch buttons, shown as an item in a delegate
 * adapter list. id mixes the title and icon hashes. content bundles the mode and the buttons so
 * that Content's data-class equality tracks changes to them.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

data class FiltersSwitchGroupView(
    val title: String,
    val icon: Int,
    val groupMode: FilterSectionState,
    val buttons: List<FilterSwitchItem>
) : FilterSection(title, groupMode), DelegateAdapterItem {
    /**
     * A plain sum of hashes, so distinct title and icon pairs can produce the same id.
     */
    override fun id(): Any = title.hashCode() + icon.hashCode()

    override fun content(): Any = Content(groupMode, buttons)

    override fun sectionTitle(): String = title

    override fun sectionState(): FilterSectionState = groupMode

    data class Content(
        val groupMode: FilterSectionState,
        val buttons: List<FilterSwitchItem>
    )
}
