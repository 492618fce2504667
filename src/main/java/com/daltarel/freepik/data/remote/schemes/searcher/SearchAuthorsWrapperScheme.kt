/*
 * Moshi model for an author search response; the "data" list maps to authors and is null when
 * absent.
 */
package com.daltarel.freepik.data.remote.schemes.searcher

import com.daltarel.freepik.data.remote.schemes.common.AuthorScheme

import com.squareup.moshi.Json

data class SearchAuthorsWrapperScheme(
    @Json(name = "data") val authors: List<AuthorScheme>? = null
)
