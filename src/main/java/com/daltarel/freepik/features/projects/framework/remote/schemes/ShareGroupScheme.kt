package com.daltarel.freepik.features.projects.framework.remote.schemes

import com.squareup.moshi.Json

/**
 * Data envelope for the share response.
 */
data class ShareGroupScheme(
    @Json(name = "members")
    val members: List<SharedUserScheme> = emptyList()
)
