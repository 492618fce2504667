/*
 * Adapter item keyed by its id whose content is a value object over id and selection, so a change
 * in selected alone reads as a content change for the same item.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

class SelectableItem(
    @JvmField val id: String,
    @JvmField val selected: Boolean
) : DelegateAdapterItem {
    override fun id(): Any = id
    override fun content(): Any = SelectableItemContent(id, selected)

    inner class SelectableItemContent(@JvmField val id: String, @JvmField val selected: Boolean) {
        override fun equals(other: Any?): Boolean =
            other is SelectableItem.SelectableItemContent && other.id == id && other.selected == selected

        // The hash is id times 31 plus selected, which matches equals over the same two fields.
        override fun hashCode(): Int = selected.hashCode() + id.hashCode() * 31
    }
}
