/*
 * Item provider that hands counts, scope, intervals and rendering to a lazy content source, and
 * key lookups to a key mapping.
 */
package unnamed

import androidx.compose.runtime.Composable

class LazyItemProvider2(
    val state: DragHolder,
    val source: LazyItemContent,
    val keyMapping: KeyIndexMap
) : LazyItemProvider {

    override fun getItemCount(): Int {
        return source.intervalList().size
    }

    @Composable
    override fun RenderItem(index: Int, element: Any) {
        PinnableItem(element, index, state.pinnedItems) {
            source.ItemContent(index)
        }
    }

    override fun getScope(): IntArrayList {
        return source.getScope()
    }

    override fun getIntervals(): IndexHolder {
        return source.intervals
    }

    override fun getIndexOf(element: Any): Int {
        return keyMapping.mapToInt(element)
    }

    /**
     * Equality and hash use only the source and ignore both state and key mapping.
     */
    override fun hashCode(): Int {
        return source.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LazyItemProvider2) return false

        return this.source == other.source
    }

    /**
     * The mapping's key comes first; the source's key is used only when the mapping returns null.
     */
    override fun getKey(index: Int): Any =
        keyMapping.keyAt(index) ?: source.getKey(index)

    override fun getItemType(index: Int): Any? {
        val group = source.intervalList()[index]
        // The type lookup takes an index local to the group, so index 12 in a group starting at 10
        // asks for 2.
        return group.sizeSource.type(index - group.startIndex)
    }

    override fun getSlots(): IntMapper {
        return keyMapping
    }
}
