/*
 * Wraps a list of tool chips as one delegate adapter item. Its id is a fixed string, and its
 * content is compared by equality of the chip list.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/**
 * Adapter item that wraps the use-image chips into a single item.
 */
data class UseImageChipsView(
    val chips: List<ToolItem>
) : DelegateAdapterItem {

    /**
     * Same for every instance, whatever the chips.
     */
    override fun id(): Any = "use_image_chips"

    override fun content(): Any = UseImageChipsContent(chips)

    class UseImageChipsContent(val chips: List<ToolItem>) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Needs an exact class match, so subclasses never compare equal.
            if (javaClass != other?.javaClass) return false

            other as UseImageChipsContent

            if (chips != other.chips) return false

            return true
        }

        override fun hashCode(): Int = chips.hashCode()

        override fun toString(): String = "UseImageChipsContent(chips=$chips)"
    }

    /**
     * Counts the chips, so an empty list reads "0 options".
     */
    override fun accessibilityLabel(): String = "UseImageChips: ${chips.size} options"
}

/** The name ChatToolRepository gives the chips row. */
typealias UseImageChipsItem = UseImageChipsView
