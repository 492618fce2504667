package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

internal class ItemMerger(
  private val service: ValueHolder,
) {
  /**
   * A failed fetch is returned unchanged.
   */
  suspend fun mergeItems(page: Int, perPage: Int, items: List<DelegateAdapterItem>): ApiResult<*> {
    // Fetch the requested page
    return when (val res = service.config.fetch(perPage, page)) {
      is ApiResult.LoadResultSuccess<*> -> {
        // Convert the fetched entries to adapter items
        val secondaryAssets = (res.value as ItemPage).value
          ?.map { it.toItem() }
          .orEmpty()
        // Loading placeholders are dropped. For example, fetched [a, b] and items [x, loading]
        // merge to [a, b, x].
        val primaryAssets = items.filterNot { it is LoadingItem }

        // Fetched items first, followed by the remaining current items
        val mergedItems = secondaryAssets + primaryAssets

        ApiResult.LoadResultSuccess(MergedItems(mergedItems))
      }

      is ApiResult.Failure -> res
    }
  }
}
