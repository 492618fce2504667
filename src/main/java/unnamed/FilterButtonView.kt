/*
 * Describes a filter button as an adapter item with an id, an accessibility label and a freshly
 * built content object that compares by icon, title and selection.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

data class FilterButtonView(
    val id: Int,
    val title: String,
    val isSelected: Boolean,
    val icon: Int
) : DelegateAdapterItem {

    class FilterButtonContent(
        val icon: Int,
        val title: String,
        val selected: Boolean
    ) {
        override fun equals(other: Any?): Boolean =
            other is FilterButtonContent && selected == other.selected && title == other.title && icon == other.icon

        /**
         * Combines the same three fields that equals compares, so equal contents have equal
         * hashes.
         */
        override fun hashCode(): Int = (selected.hashCode() * 31 + title.hashCode()) * 31 + icon
    }

    override fun id() = id
    override fun content() = FilterButtonContent(icon, title, isSelected)
    override fun accessibilityLabel() = "Filter: $title"
}
