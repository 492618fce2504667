/*
 * Holds the keyword suggestions read from the response's "data" key, or null when that key is
 * absent.
 */
package com.daltarel.freepik.data.remote.freepik.searcher

import com.daltarel.freepik.data.remote.freepik.keywords.KeywordScheme
import com.squareup.moshi.Json

data class SearchSuggestionsWrapperScheme(

    @Json(name = "data") val suggestions: List<KeywordScheme>? = null
)
