/*
 * Wraps one page of search results with its pagination and suggestions. asDomainModel converts
 * each result and turns a missing data list into an empty list, while null pagination and
 * suggestions pass through as null.
 */
package com.daltarel.freepik.data.remote.schemes.searcher

import cd.SearchResultPage

import com.daltarel.freepik.framework.remote.profile.schemes.PaginationScheme

data class SearchResultWrapperScheme(
    val data: List<SearchResultScheme>? = null,
    val meta: PaginationScheme? = null,
    val suggestions: List<String>? = null
) {
    fun asDomainModel(): SearchResultPage {
        return SearchResultPage(
            results = data?.map { it.asDomainModel() } ?: emptyList(),
            pagination = meta?.asDomainModel(),
            suggestions = suggestions
        )
    }
}
