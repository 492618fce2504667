/*
 * Adapts an interval-based item source and a key-to-index map to ScreenStateProvider2: a global
 * item index is mapped to its interval and an offset inside it, and keys come from the map with
 * the source as fallback.
 */
package unnamed

import androidx.compose.runtime.Composable

class LazyItemsProvider(
    val stateHolder: FlingHolder,
    val itemsSource: ItemIntervalContent,
    override val layoutInfo: SlotPair,
    val itemKeys: ItemKeyIndexMap
) : ScreenStateProvider2 {

    override val size: Int
        get() = itemsSource.intervals.size

    override val intervals: IntMapper
        get() = itemKeys

    override val scopeSettings: IndexList
        get() = IndexListDefaults.empty

    override fun indexOf(key: Any): Int = itemKeys.getIndex(key)

    @Composable
    override fun bindItem(index: Int, key: Any) {
        ItemKeyScanner(key, index, stateHolder.pinnedItems) {
            val interval = itemsSource.intervals.get(index)
            // Offset inside the interval: with an interval starting at 10, index 13 becomes local
            // index 3.
            interval.value.item(layoutInfo, index - interval.startIndex)
        }
    }

    override fun equals(out: Any?): Boolean {
        if (this === out) return true
        if (out is LazyItemsProvider) {
            // Only itemsSource decides equality, matching hashCode; the other fields are ignored.
            if (itemsSource == out.itemsSource) return true
        }
        return false
    }

    override fun hashCode(): Int = itemsSource.hashCode()

    override fun createItem(index: Int): Any {
        return itemKeys.getKey(index) ?: itemsSource.getKey(index)
    }

    override fun getItem(index: Int): Any? {
        val interval = itemsSource.intervals.get(index)
        val localIndex = index - interval.startIndex
        return interval.value.type.invoke(localIndex)
    }

}
