/*
 * Holds a resource's publish date as raw text and its is-new flag, defaulting to an empty string
 * and false.
 */
package com.daltarel.freepik.data.remote.freepik.common

import com.squareup.moshi.Json

data class ResourceMetaScheme(
    @Json(name = "published_at")
    val publishedDate: String = "",
    @Json(name = "is_new")
    val isNew: Boolean = false
) {
    companion object {
        /**
         * Placeholder with an empty date string and isNew set to false.
         */
        val empty = ResourceMetaScheme()
    }
}
