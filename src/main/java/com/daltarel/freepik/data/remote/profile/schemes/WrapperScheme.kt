/*
 * Generic envelope for payload A; missing keys give false, an empty message and null data, and
 * meta maps straight to PaginationScheme.
 */
package com.daltarel.freepik.data.remote.profile.schemes

import com.squareup.moshi.Json

data class WrapperScheme<A>(
    @Json(name = "success")
    val success: Boolean = false,

    @Json(name = "message")
    val message: String = "",

    @Json(name = "data")
    val data: A? = null,

    @Json(name = "meta")
    val paginationScheme: PaginationScheme? = null,
)
