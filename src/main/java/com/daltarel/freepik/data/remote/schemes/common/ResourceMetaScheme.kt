/*
 * Holds a resource's publish date text and new flag, defaulting to an empty string and false.
 */
package com.daltarel.freepik.data.remote.schemes.common

import com.squareup.moshi.Json

data class ResourceMetaScheme(
    @Json(name = "published_at")
    val publishedDate: String = "",
    @Json(name = "is_new")
    val isNew: Boolean = false
)
