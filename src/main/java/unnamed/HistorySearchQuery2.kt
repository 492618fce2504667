/*
 * Pairs a search query with its creation time in milliseconds and provides a shared EMPTY
 * instance.
 */
package unnamed

data class HistorySearchQuery2(
    val query: String, val creationDateMilli: Long
) {
    override fun toString(): String =
        "HistorySearchQueryEntity(query=$query, creationDateMilli=$creationDateMilli)"

    companion object {
        val EMPTY = HistorySearchQuery2("", 0)
    }
}
