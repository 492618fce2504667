package unnamed

/**
 * Paging of a stock list: the current and last page numbers and the total count.
 */
data class StockPagination(
    val currentPage: Int,
    val lastPage: Int,
    val total: Int,
)
