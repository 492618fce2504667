/*
 * Moshi model of a meta object that holds pagination details.
 */
package com.daltarel.freepik.framework.remote.profile.schemes

import com.squareup.moshi.Json

internal data class MetaScheme(
    @Json(name = "pagination")
    val paginationScheme: PaginationScheme
)
