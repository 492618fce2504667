package unnamed

/** One page request of the stock picker: category, optional subcategory, typed query and page. */
data class ResourceSearchQuery(
    val category: StockCategory,
    val subcategory: StockSubcategory?,
    val query: String,
    val page: Int,
)
