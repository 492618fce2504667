/*
 * Holds the resource ids listed under "liked" and wraps them in Likes.
 */
package com.daltarel.freepik.data.remote.schemes.like

import com.squareup.moshi.Json
import unnamed.Likes

data class LikesScheme(
    @Json(name = "liked")
    val resources: List<Int>? = null
) {

    /**
     * Unlike the like mappers, null is passed through unchanged.
     */
    fun asDomainModel(): Likes = Likes(resources = resources)
}
