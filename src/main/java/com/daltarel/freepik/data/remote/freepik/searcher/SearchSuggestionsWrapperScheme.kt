package com.daltarel.freepik.data.remote.freepik.searcher

import com.daltarel.freepik.data.remote.freepik.keywords.KeywordScheme
import unnamed.JsonFieldName

/**
 * Suggestions default to null, and this wrapper has no domain conversion.
 */
data class SearchSuggestionsWrapperScheme(

    @JsonFieldName(name = "data") val suggestions: List<KeywordScheme>? = null
)
