package unnamed

/**
 * One page of stock assets with the paging it came with.
 */
data class StockPage(
    val stockList: List<StockAsset>,
    val pagination: StockPagination,
)
