/*
 * Reads the "liked" id list into Likes.resources and passes it through unchanged, including when
 * it is null.
 */
package com.daltarel.freepik.data.remote.freepik.like

import com.squareup.moshi.Json
import unnamed.Likes

data class LikesScheme(
    @Json(name = "liked") val resources: List<Int>? = null
) {
    fun asDomainModel(): Likes =
        Likes(
            resources = resources
        )
}
