package com.daltarel.freepik.data.remote.schemes.discover

import f9.Keyword
import fk.Json

data class KeywordScheme(
    @Json(name = "term")
    val term: String
) {
    /**
     * The term passes into Keyword unchanged.
     */
    fun asDomainModel(): Keyword = Keyword(
        term = term
    )
}
