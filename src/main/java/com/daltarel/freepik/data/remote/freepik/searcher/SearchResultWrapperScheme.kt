/*
 * Holds one page of search results with its pagination and suggestions, and maps each item to its
 * domain form.
 */
package com.daltarel.freepik.data.remote.freepik.searcher

import com.daltarel.freepik.data.remote.freepik.common.PaginationScheme
import unnamed.SearchResultWrapper

data class SearchResultWrapperScheme(

    val data: List<SearchResultScheme>? = null,
    val meta: PaginationScheme? = null,
    val suggestions: List<String>? = null
) {

    /**
     * Convert remote model to domain entity
     */
    fun asDomainModel(): SearchResultWrapper {

        // A missing data list becomes empty, a missing meta gives null pagination, and suggestions
        // pass through unchanged, even when null.
        return SearchResultWrapper(
            pagination = this.meta?.asDomainModel(),
            data = this.data?.map { it.asDomainModel() } ?: listOf(),
            suggestions = suggestions
        )
    }
}
