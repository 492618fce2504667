/*
 * Models a titled group of filter buttons as an adapter item: its identity comes from the title,
 * and its content comes from the group mode plus the buttons. The nested key compares buttons
 * position by position, so the adapter can tell whether a group with the same id has changed.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

data class FiltersButtonsGroup(
    val title: String,
    val icon: Int,
    val groupMode: FilterSectionState,
    val buttons: List<FilterItem>,
) : NamedValueHolder(title, groupMode), DelegateAdapterItem {

    override fun id(): Any = title.hashCode()

    override fun content(): Any = ContentKey(groupMode, buttons)

    override fun toString(): String =
        "FiltersButtonsGroupView(title=$title, icon=$icon, groupMode=$groupMode, buttons=$buttons)"

    // Equality key that compares the buttons by their own content keys.
    inner class ContentKey(
        val groupMode: FilterSectionState,
        val buttons: List<FilterItem>,
    ) {
        override fun equals(other: Any?): Boolean {
            if (other !is ContentKey) return false
            val otherButtons = other.buttons
            if (groupMode != other.groupMode) return false
            if (buttons.size != otherButtons.size) return false
            val areSame = buttons.zip(otherButtons).map {
                it.first.content() == it.second.content()
            }
            // Sizes already match here, so an empty list means both groups have no buttons, which
            // counts as equal.
            return areSame.takeIf { it.isNotEmpty() }?.all { it } ?: true
        }

        override fun hashCode(): Int {
            // The sum ignores button order. For example, mode hash 2 with button hashes 3 and 4
            // gives 2*31+7=69.
            return groupMode.hashCode() * 31 + buttons.sumBy { it.content().hashCode() }
        }
    }

    companion object {
        @JvmStatic
        fun FiltersButtonsGroup.withGroupMode(state: FilterSectionState) =
            FiltersButtonsGroup(title, icon, state, buttons)
    }
}
