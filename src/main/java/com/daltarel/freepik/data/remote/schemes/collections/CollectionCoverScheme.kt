/*
 * Moshi-bound cover holding only the small value, which CollectionScheme uses as thumbnail.
 */
package com.daltarel.freepik.data.remote.schemes.collections

import com.squareup.moshi.Json

data class CollectionCoverScheme(
    @Json(name = "small")
    val small: String,
)
