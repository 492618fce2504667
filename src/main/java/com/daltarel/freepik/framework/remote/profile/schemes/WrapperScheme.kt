/*
 * Generic Moshi envelope holding a success flag, a message and a payload of type A.
 */
package com.daltarel.freepik.framework.remote.profile.schemes

import com.squareup.moshi.Json

/**
 * Missing keys fall back to false, an empty message and null data.
 */
internal data class WrapperScheme<A>(
    @Json(name = "success")
    val success: Boolean = false,
    @Json(name = "message")
    val message: String = "",
    @Json(name = "data")
    val data: A? = null,
    @Json(name = "meta")
    val paginationScheme: PaginationScheme? = null
)
