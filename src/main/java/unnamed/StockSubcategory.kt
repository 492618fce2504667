package unnamed

/**
 * Pairs a subcategory id with its SearchSource filter.
 */
data class StockSubcategory(
    val id: String,
    val filter: SearchSource,
)
