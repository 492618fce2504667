/*
 * Subcomposes list items on demand during measurement and caches each index's result. A repeated
 * lookup for the same index returns the first composition without subcomposing again.
 */
package unnamed

import androidx.compose.ui.layout.SubcomposeMeasureScope

class MeasureInput(
    private val source: LazyListSource,
    private val scope: SubcomposeMeasureScope
) : ItemMeasureScope, DensityScope by scope {

    private val itemsProvider = source.itemProvider()

    init {
        MapSupport.prepare()
    }

    private val itemCache = IntKeyHashMap<List<FrameSource>>()

    fun getCachedItems(index: Int): List<FrameSource> {
        val items = itemCache.get(index)
        if (items != null) return items

        val itemsProvider = itemsProvider
        val key = itemsProvider.getKey(index)
        val type = itemsProvider.getContentType(index)
        // On a miss, the item's key and content type come from the provider. The subcomposition is
        // keyed by that item key.
        val composable = source.getContent(index, key, type)
        val itemContent = scope.subcompose(key, composable)

        itemCache[index] = itemContent

        return itemContent
    }

}
