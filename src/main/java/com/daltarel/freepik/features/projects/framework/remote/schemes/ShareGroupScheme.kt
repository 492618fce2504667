package com.daltarel.freepik.features.projects.framework.remote.schemes

import unnamed.JsonFieldName

/**
 * Data envelope for the share response.
 */
data class ShareGroupScheme(
    @JsonFieldName(name = "members")
    val members: List<SharedUserScheme> = emptyList()
)
