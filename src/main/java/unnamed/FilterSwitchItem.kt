package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/**
 * A delegate adapter item that represents a selectable filter switch.
 *
 * @property itemId Identifier of the item.
 * @property title The text label shown in the switch item.
 * @property selected Indicates if the item is currently selected.
 */
internal class FilterSwitchItem(
    val itemId: Int,
    val title: String,
    val selected: Boolean,
) : DelegateAdapterItem {

    /** Returns accessibility description for the item. */
    override fun accessibilityLabel(): String = "FilterSwitch: $title"

    override fun id(): Any = itemId

    /**
     * A new Content is built on each call, so comparisons rely on its value equality.
     */
    override fun content(): Any =
        Content(
            title = title,
            selected = selected,
        )

    /**
     * Content holder used for adapter diffing.
     */
	private inner class Content(
        val title: String,
        val selected: Boolean,
    ) {
        // itemId is left out here, since it is compared through id().
        override fun equals(other: Any?): Boolean = other is Content &&
            selected == other.selected &&
            title == other.title

        override fun hashCode(): Int {
            var r = selected.hashCode()
            r = 31 * r + title.hashCode()
            // The extra final multiply by 31 keeps equal contents hashing equally.
            return 31 * r
        }
    }

    /**
     * All three fields take part. The constant 0 mixed into hashCode keeps it consistent with
     * this.
     */
    override fun equals(other: Any?): Boolean = this === other ||
        other is FilterSwitchItem &&
        itemId == other.itemId &&
        title == other.title &&
        selected == other.selected

    override fun hashCode(): Int {
        var result = itemId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + selected.hashCode()
        // icon is always 0
        result = 31 * result + 0.hashCode()
        return result
    }

    override fun toString(): String = "FilterSwitchView(" +
        "id=$itemId, " +
        "title=$title, " +
        "isSelected=$selected, " +
        "icon=0)"
}
