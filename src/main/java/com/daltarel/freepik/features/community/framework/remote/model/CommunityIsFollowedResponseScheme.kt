package com.daltarel.freepik.features.community.framework.remote.model

import unnamed.JsonFieldName

/**
 * The field is non-nullable, so no fallback value is applied here.
 */
internal data class CommunityIsFollowedResponseScheme(
    @JsonFieldName(name = "is_followed")
    val isFollowed: Boolean
)
