package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

class ItemListMerger(
    val sources: ChipsHolder,
) {

    suspend fun mergeItems(delegateAdapterItems: List<DelegateAdapterItem>, currentChipSelected: Int): List<DelegateAdapterItem> {
        // On failure no categories come back, so old category items are dropped, not kept.
        val categories = when (
            val result = sources.second.fetchPage(sources.first.repository.current(), currentChipSelected)
        ) {
            is Result2.Success -> {
                // Null items count as no categories.
                result.data.items?.map { childCategory ->
                    childCategory.toUiItem().apply {
                        // Every loaded category starts collapsed.
                        expanded = false
                    }
                } ?: emptyList()
            }

            is Result2.Failure -> emptyList()
        }

        // Keep the items that are not categories and append the loaded categories
        return buildList<DelegateAdapterItem> {
            addAll(delegateAdapterItems.filter { it !is UiCategoryItem<*> })
            addAll(categories)
        }
    }

}
