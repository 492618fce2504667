package com.daltarel.freepik.data.remote.freepik.like

import unnamed.JsonFieldName
import unnamed.Likes

data class LikesScheme(
    @JsonFieldName("liked") val resources: List<Int>? = null
) {
    /**
     * The JSON key is liked. A null list passes through as null rather than empty.
     */
    fun asDomainModel(): Likes =
        Likes(
            resources = resources
        )
}
