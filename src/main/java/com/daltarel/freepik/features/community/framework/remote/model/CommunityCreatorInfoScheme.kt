package com.daltarel.freepik.features.community.framework.remote.model

import unnamed.JsonFieldName

data class CommunityCreatorInfoScheme(
    @JsonFieldName(name = "id")
    val id: Int?,
    @JsonFieldName(name = "name")
    val name: String?,
    @JsonFieldName(name = "avatar")
    val avatar: String?
)
