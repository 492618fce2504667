/*
 * Parses a keyword's "term" field and maps it to a Keyword, using the term as its title.
 */
package com.daltarel.freepik.data.remote.freepik.keywords

import com.squareup.moshi.Json
import unnamed.Keyword

data class KeywordScheme(
    @Json(name = "term") val term: String
) {
    fun asDomainModel(): Keyword =
        Keyword(
            title = term
        )
}
