/*
 * Builds the stock collections row. It fetches previews for every StockCollectionType id in one
 * remote call, then pairs each type with its preview to make a view titled from the type's string
 * resource. A null return means the fetch failed, and the caller keeps what it had.
 */
package com.daltarel.freepik.features.explore.presentation.ui

import kotlinx.coroutines.coroutineScope
import unnamed.ResultWrapper
import unnamed.StockCollectionPreview
import unnamed.StockCollectionType
import unnamed.StockCollectionView

internal class CollectionsLoader(private val viewModel: ExploreFragmentViewModel) {

    suspend operator fun invoke(): List<StockCollectionView>? = coroutineScope {
        val collectionTypes = StockCollectionType.values()

        val idsToFetch = collectionTypes.map { it.id }

        val result = if (idsToFetch.isEmpty()) {
            ResultWrapper.Success(emptyList<StockCollectionPreview>())
        } else {
            viewModel.collectionsRepository.remote.fetchItems(ids = idsToFetch)
        }

        // Any result other than Success ends the loader with null.
        val items = (result as? ResultWrapper.Success)?.data ?: return@coroutineScope null

        // Collections without a thumbnail are left out
        collectionTypes.mapNotNull { type ->
            val dto = items.find { it.id == type.id }
            val thumbnail = dto?.thumbnailUrl

            if (dto != null && thumbnail != null) {
                StockCollectionView(
                    id = type.id,
                    title = viewModel.sectionMapper.context.getString(type.titleRes),
                    thumbnailUrl = thumbnail
                )
            } else {
                null
            }
        }
    }
}
