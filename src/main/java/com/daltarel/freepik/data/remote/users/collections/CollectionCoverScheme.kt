/*
 * Moshi maps the JSON "small" key to one required string.
 */
package com.daltarel.freepik.data.remote.users.collections

import com.squareup.moshi.Json

data class CollectionCoverScheme(
    @Json(name = "small")
    val small: String,

)
