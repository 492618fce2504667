package com.daltarel.freepik.data.remote.freepik.keywords

import unnamed.JsonFieldName
import unnamed.Keyword

data class KeywordScheme(
    @JsonFieldName("term") val term: String
) {
    /**
     * Copies term unchanged, with no trimming or normalisation.
     */
    fun asDomainModel(): Keyword =
        Keyword(
            title = term
        )
}
