/*
 * Immutable paging snapshot holding the item total, page size, current page and last page.
 */
package unnamed

data class PaginationView(
    val total: Int,
    val perPage: Int,
    val currentPage: Int,
    val lastPage: Int
)
