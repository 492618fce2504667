/*
 * Author search envelope: JSON "data" maps to authors, which stays null when the key is absent.
 */
package com.daltarel.freepik.data.remote.freepik.searcher

import com.daltarel.freepik.data.remote.freepik.common.AuthorScheme
import com.squareup.moshi.Json

data class SearchAuthorsWrapperScheme(
    @Json(name = "data")
    val authors: List<AuthorScheme>? = null
)
