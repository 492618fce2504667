/*
 * Moshi model for autocomplete suggestions that holds keyword strings and matching authors,
 * converted to the domain Autocomplete.
 */
package com.daltarel.freepik.data.remote.schemes.searcher

import com.daltarel.freepik.data.remote.schemes.common.AuthorScheme

import com.squareup.moshi.Json

import search.Autocomplete

data class AutocompleteScheme(
    @Json(name = "keywords") val keywords: List<String>,
    @Json(name = "authors") val authors: List<AuthorScheme>
) {
    /**
     * Keywords pass through unchanged, and each author is converted in list order.
     */
    fun asDomainModel(): Autocomplete =
        Autocomplete(
            keywords = keywords,
            authorDomains = authors.map { it.asDomainModel() }
        )
}
