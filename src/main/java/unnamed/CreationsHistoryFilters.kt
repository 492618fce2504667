/*
 * Tag, excluded-tag and date filters for creation history; DEFAULT leaves tags unset and covers
 * all dates.
 */
package unnamed

internal data class CreationsHistoryFilters(
    val tags: List<Long>?,
    val excludeTags: List<Long>?,
    val dateRange: DateRange
) {
    companion object {
        val DEFAULT = CreationsHistoryFilters(
            tags = null,
            excludeTags = null,
            dateRange = DateRange.All
        )
    }
}
