/*
 * Decoded autocomplete payload: keywords pass through unchanged, while each author converts
 * through its own asDomainModel.
 */
package com.daltarel.freepik.data.remote.freepik.searcher

import com.daltarel.freepik.data.remote.freepik.common.AuthorScheme
import com.squareup.moshi.Json
import unnamed.Autocomplete

data class AutocompleteScheme(
    @Json(name = "keywords")
    val keywords: List<String>,
    @Json(name = "authors")
    val authors: List<AuthorScheme>
) {
    /**
     * Authors keep their original order because map preserves it.
     */
    fun asDomainModel() : Autocomplete = Autocomplete(
        keywords = keywords,
        authors = authors.map { it.asDomainModel() }
    )
}
