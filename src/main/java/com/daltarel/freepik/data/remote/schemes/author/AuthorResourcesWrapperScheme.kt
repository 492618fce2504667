/*
 * Moshi JSON page of author resources. It holds the list under data and the pagination under meta,
 * and each stays null when its key is absent.
 */
package com.daltarel.freepik.data.remote.schemes.author

import com.daltarel.freepik.framework.remote.profile.schemes.PaginationScheme
import com.squareup.moshi.Json

data class AuthorResourcesWrapperScheme(
    @Json(name = "data")
    val data: List<AuthorResourceScheme>? = null,
    @Json(name = "meta")
    val meta: PaginationScheme? = null,
)
