/*
 * Holds one page of search results with its pagination metadata, converted together into a domain
 * SearchResultPage.
 */
package com.daltarel.freepik.data.remote.schemes.searcher

import com.daltarel.freepik.framework.remote.profile.schemes.MetaScheme

import search.SearchResultPage

data class SearchResponseScheme(
    val data: List<SearchResourceScheme>,
    val meta: MetaScheme
) {
    /**
     * Each result is converted in order, and the third constructor argument is always passed as
     * null.
     */
    fun asDomainModel(): SearchResultPage =
        SearchResultPage(
            data = data.map { it.asDomainModel() },
            pagination = meta.paginationScheme.asDomainModel(),
            null
        )
}
