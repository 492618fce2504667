package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

class ResourceContentMapper3(
    val repository: AnalyticsTracking,
    val contentAccessor: ResourceContentAccessResolver
) {

    suspend fun loadFilteredItems(response: PagedWrapper<VideoEntry>, items: List<DelegateAdapterItem>): ContentItems {
        // Every ProgressItem is dropped from the current list, and the new page's entries are then
        // placed after the remaining items.
        val filteredItems = items .filter { it as? ProgressItem == null }
        val entriesFromResponse = mapContentAccess(response)

        return ContentItems(filteredItems + entriesFromResponse)
    }

    /**
     * A null data list gives an empty result, and an entry counts as premium only when premium is
     * exactly 1.
     */
    suspend fun mapContentAccess(response: PagedWrapper<VideoEntry>) = response.data?.map {
        it.toDetails(
            contentAccessor.resolveAccess(
                isPremium = it.premium == 1
            )
        )
    } ?: emptyList()

    suspend fun fetchPagedItems(page: Int, size: Int, items: List<DelegateAdapterItem>): ResultWrapper<ContentItems> {
        // The data source takes the size first, then the page
        return when (val result = repository.dataSource.fetchPage(size, page)) {
            is ResultWrapper.Success -> ResultWrapper.Success(loadFilteredItems(result.value, items))
            is ResultWrapper.Failure -> result
        }
    }
}
