package unnamed

/**
 * Pairs a subcategory id with its FilterValue filter.
 */
data class StockSubcategory(
    val id: String,
    val filter: FilterValue,
)
