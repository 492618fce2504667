package com.daltarel.freepik.features.community.framework.remote.model

import unnamed.JsonFieldName
import unnamed.ToolUseCaseParams

data class StyleCreatorScheme(
    @JsonFieldName("creator_id")
    val creatorId: Long?,
    @JsonFieldName("user_id")
    val userId: Long?,
    @JsonFieldName("user_name")
    val userName: String?,
    @JsonFieldName("avatar")
    val avatar: String?,
) {
    /**
     * Missing fields fall back to zero or empty text, and the avatar value is passed on as
     * imageUrl.
     */
    fun toDomain(): ToolUseCaseParams {
        return ToolUseCaseParams(
            creatorId = creatorId ?: 0,
            userId = userId ?: 0,
            userName = userName ?: "",
            imageUrl = avatar ?: "",
        )
    }
}
