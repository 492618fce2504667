/*
 * Pagination metadata whose fields all have defaults, so EMPTY has zero counts, no further pages
 * and null cursors.
 */
package unnamed

/**
 * Pagination metadata
 */
data class Pagination(
    val total: Int = 0,
    val perPage: Int = 0,
    val currentPage: Int = 0,
    val lastPage: Int = 0,
    val hasMorePages: Boolean = false,
    val nextCursor: String? = null,
    val prevCursor: String? = null,
) {
    companion object {
        val EMPTY = Pagination()
    }
}
