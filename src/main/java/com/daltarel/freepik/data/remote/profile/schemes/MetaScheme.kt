/*
 * Moshi model for a response's meta object, holding its pagination block.
 */
package com.daltarel.freepik.data.remote.profile.schemes

import com.squareup.moshi.Json

data class MetaScheme(
    @Json(name = "pagination")
    val paginationScheme: PaginationScheme
)
