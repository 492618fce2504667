package com.daltarel.freepik.features.community.framework.remote.model

import unnamed.JsonFieldName

/**
 * Request body sent as {"creator_id": n}. The id is required.
 */
data class CommunityFollowRequestScheme(
    @JsonFieldName(name = "creator_id")
    val creatorId: Int
)
