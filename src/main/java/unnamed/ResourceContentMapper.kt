/*
 * Loads a page of resources from the held search source and merges it with the items already
 * shown. On success, mapContentItems keeps the existing items, may add a count header, then
 * appends one details item per result. A failure is returned unchanged.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

internal class ResourceContentMapper(
    val scope: SwitchableHolder<SearchSource>,
    val repository: ResourceContentAccessResolver
) {
    suspend fun loadAndMapResources(
        searchTerm: String,
        position: Int,
        filters: SearchFilters,
        delegatesCurrentResults: List<DelegateAdapterItem>
    ): ResultWrapper<List<DelegateAdapterItem>> {
        val result = scope.value.searchResources(
            term = searchTerm,
            page = position,
            filters = filters
        )

        // position serves both as the page and as delegatesCount, so the header appears only for
        // page 1. A missing pagination counts as a total of 0.
        return when (result) {
            is ResultWrapper.Success -> ResultWrapper.Success(
                mapContentItems(
                    data = result.value.data,
                    delegatesCount = position,
                    total = result.value.pagination?.total ?: 0,
                    delegatesCurrentResults = delegatesCurrentResults
                )
            )

            is ResultWrapper.Failure -> result
        }
    }

    suspend fun mapContentItems(
        data: List<ResourceItem>?, delegatesCount: Int, total: Int, delegatesCurrentResults: List<
                out DelegateAdapterItem
                >?,
    ): MutableList<DelegateAdapterItem> {
        val delegatesResults = mutableListOf<DelegateAdapterItem>()

        // Existing items are copied without EmptyDelegateItem placeholders. A null list starts the
        // result empty.
        delegatesCurrentResults?.let { values ->
            values.filter { it !is EmptyDelegateItem }.also {
                delegatesResults.addAll(elements = it)
            }
        }

        // The results count is only added for position 1
        if (delegatesCount == 1) {
            delegatesResults.add(
                element = ResultsCountItem(
                    count = total,
                    category = IconType.Video
                )
            )
        }
        // Null or empty data still returns the kept items and any header.
        if (data.isNullOrEmpty()) return delegatesResults

        // Only premium == 1 counts as premium for the access lookup; 0 or any other value does
        // not.
        data.forEach { item ->
            delegatesResults.add(
                element = item.toDetails(
                    access = repository.resolveAccess(
                        isPremiumForUser = item.premium == 1
                    )
                )
            )
        }
        return delegatesResults
    }
}
