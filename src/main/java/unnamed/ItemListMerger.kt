package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.data.remote.users.collections.CollectionOwnership
import com.daltarel.freepik.data.remote.users.collections.CollectionType

/**
 * The rows of the trending collections screen (the explore screen's "see all" of its stock
 * collections): the curated stock collections, which form a single page.
 */
class ItemListMerger(
    val sources: StockCollectionsRepository,
) {

    suspend fun mergeItems(delegateAdapterItems: List<DelegateAdapterItem>, currentChipSelected: Int): List<DelegateAdapterItem> {
        // Pages after the first bring nothing new: the list stays as it is.
        if (currentChipSelected != 1) return delegateAdapterItems
        // On failure no categories come back, so old category items are dropped, not kept.
        val categories = when (val result = sources.remote.fetchItems(StockCollectionType.entries.map { it.id })) {
            is ResultWrapper.Success -> {
                result.data.map { childCategory ->
                    childCategory.toUiItem().apply {
                        // Every loaded collection starts without the owner's menu actions.
                        showMenuActions = false
                    }
                }
            }

            is ResultWrapper.Failure -> emptyList()
        }

        // Keep the items that are not collections and append the loaded collections
        return buildList<DelegateAdapterItem> {
            addAll(delegateAdapterItems.filter { it !is CollectionView })
            addAll(categories)
        }
    }

    /** A curated collection as a public collection row: its name, cover and resource count. */
    private fun StockCollectionPreview.toUiItem() = CollectionView(
        id = id.toIntOrNull() ?: 0,
        name = name.orEmpty(),
        previews = listOfNotNull(thumbnailUrl),
        type = CollectionType.COLLECTION_PUBLIC.label,
        elements = total,
        ownership = CollectionOwnership.NONE,
    )
}
