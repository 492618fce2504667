package com.daltarel.freepik.data.remote.schemes.searcher

import com.daltarel.freepik.data.remote.schemes.common.AuthorScheme

import fk.j_2

import search.Autocomplete

/**
 * Neither list has a default, so both must be given.
 */
data class AutocompleteScheme(
    @j_2(name = "keywords") val keywords: List<String>,
    @j_2(name = "authors") val authors: List<AuthorScheme>
) {
    /**
     * Keywords pass through unchanged; authors map one-to-one with order kept.
     */
    fun asDomainModel(): Autocomplete =
        Autocomplete(
            keywords = keywords,
            authorDomains = authors.map { it.asDomainModel() }
        )
}
