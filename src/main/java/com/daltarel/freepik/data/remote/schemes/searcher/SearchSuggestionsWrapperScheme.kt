/*
 * Binds the JSON "data" array to a list of keyword suggestions, which stays null when the key is
 * absent.
 */
package com.daltarel.freepik.data.remote.schemes.searcher

import com.daltarel.freepik.data.remote.schemes.discover.KeywordScheme

import com.squareup.moshi.Json

data class SearchSuggestionsWrapperScheme(
    @Json(name = "data") val suggestions: List<KeywordScheme>? = null
)
