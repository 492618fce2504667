/*
 * Search page payload: each resource converts in order, and pagination is built from meta's
 * pagination scheme.
 */
package com.daltarel.freepik.data.remote.freepik.searcher

import com.daltarel.freepik.data.remote.profile.schemes.MetaScheme
import unnamed.SearchResultWrapper

data class SearchResponseScheme(
    val data: List<SearchResourceScheme>,
    val meta: MetaScheme
) {
    /**
     * Suggestions are always null from this mapping.
     */
    fun asDomainModel() : SearchResultWrapper = SearchResultWrapper(
        data = data.map { it.asDomainModel() },
        pagination = meta.paginationScheme.asDomainModel(),
        suggestions = null,
    )
}
