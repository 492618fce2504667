/*
 * Describes one paged asset search: page size and number, plus optional text, locale, sorting and
 * tag or group filters, each off or null by default.
 */
package ly.img.engine

import androidx.annotation.Keep

@Keep
data class FindAssetsQuery(
    val perPage: Int,
    val page: Int,
    val query: String? = null,
    val locale: String? = null,
    val sortingOrder: SortingOrder = SortingOrder.NONE,
    val sortKey: String? = null,
    val sortActiveFirst: Boolean = false,
    val tags: List<String>? = null,
    val groups: List<String>? = null,
    val excludeGroups: List<String>? = null,
) {
    /**
     * Builds the query from plain values, picking sortingOrder from SortingOrder.values() by
     * ordinal, so an index outside that range throws ArrayIndexOutOfBoundsException; the private
     * sortingOrderValue stores that ordinal.
     */
    @Keep
    constructor(perPage: Int, page: Int, query: String?, locale: String?, sortingOrder: Int, sortKey: String?, sortActiveFirst: Boolean, tags: List<String>?, groups: List<String>?, excludeGroups: List<String>?) : this(perPage, page, query, locale, SortingOrder.values()[sortingOrder], sortKey, sortActiveFirst, tags, groups, excludeGroups)

    // Exposed simple types
    @Keep
    private val sortingOrderValue = sortingOrder.ordinal
}
