/*
 * Parses a JSON term and exposes it as the title of a Keyword.
 */
package com.daltarel.freepik.data.remote.schemes.discover

import com.squareup.moshi.Json
import unnamed.Keyword

data class KeywordScheme(
    @Json(name = "term")
    val term: String
) {
    fun asDomainModel(): Keyword = Keyword(
        title = term
    )
}
