package unnamed

import com.daltarel.freepik.features.profile.presentation.model.ResourceContentAccess

/**
 * Maps a [CollectionWrapper] to a List<Any> of display items.
 */
class ResourceItemMapper(
    val contentMapper: AnalyticsTracking,
    val accessRepository: ResourceContentAccessResolver
) {

    /**
     * Maps a [CollectionWrapper] into display items, resolving the content access of every resource.
     *
     * @param extended `true` to start the list with the stats item and, when present, the description.
     */
    suspend fun mapResources(collectionWrapper: CollectionWrapper, extended: Boolean): List<Any> {
        val params = ArrayList<Any>()
        // A wrapper with no collection yields an empty list, with no stats item even when extended
        // is true.
        val wrapper = collectionWrapper.collection ?: return params
        val description = wrapper.description

        if (extended) {
            params.add(
                CollectionStatsItem(
                    photosCount = wrapper.stats?.elementCount ?: 0
                )
            )
            // Only an empty description is skipped. A blank one is still added.
            if (description.isNotEmpty()) {
                params.add(CollectionDescriptionView(description = description))
            }
        }

        for (item in wrapper.items) {
            // Access is resolved with one suspending call per item, in item order.
            val access: ResourceContentAccess =
                accessRepository.resolveAccess(isPremium = item.license == "premium")
            params.add(
                CollectionResourceView(
                    id = item.id,
                    type = item.image.type,
                    authorName = item.author.toViewParam(),
                    imageViewParam = item.image.toParams(
                        isPremium = item.license == "premium"
                    ),
                    isAiGenerated = item.isAiGenerated,
                    resourceViewParam = item.toResourceItem(isLargeImage = false),
                    contentAccess = access
                )
            )
        }

        return params
    }

    /**
     * Loads a page of a collection and maps it to display items.
     *
     * Returns a Success Result carrying a PagedResult with the items and PaginationState,
     * or the error Result if the fetch failed.
     */
    suspend fun fetchResources(
        collectionId: Int,
        page: Int
    ): Result2<Any> {
        // The data source must be a CollectionsDataSource, or the cast throws ClassCastException.
        val fetchResult = (contentMapper.dataSource as CollectionsDataSource)
            .loadResources(collectionId, page)

        return when (fetchResult) {
            is Result2.Failure -> fetchResult
            is Result2.Success -> {
                val collectionWrapper = fetchResult.value
                // Only page 1 gets the stats and description header, so later pages add only
                // resource items.
                val mapped = mapResources(collectionWrapper, page == 1)
                val pag = collectionWrapper.pagination
                Result2.Success(
                    PagedResult(
                        items = mapped,
                        pagination = pag?.let { PaginationState(it.total, it.perPage, it.currentPage, it.lastPage) }
                    )
                )
            }
        }
    }
}
