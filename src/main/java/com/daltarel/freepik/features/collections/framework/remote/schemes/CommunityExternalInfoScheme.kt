package com.daltarel.freepik.features.collections.framework.remote.schemes

import unnamed.ExternalInfo
import unnamed.JsonFieldName

/**
 * Every field mirrors one JSON key and may be absent, so the constructor keeps all eleven
 * parameters.
 */
@Suppress("detekt:LongParameterList")
data class CommunityExternalInfoScheme(
    @JsonFieldName(name = "creator_id") val creatorId: Int?,
    @JsonFieldName(name = "creator_freepik_id") val creatorFreepikId: Int?,
    @JsonFieldName(name = "creator_avatar") val creatorAvatar: String?,
    @JsonFieldName(name = "creator_username") val creatorUsername: String?,
    @JsonFieldName(name = "creation_id") val creationId: Int?,
    @JsonFieldName(name = "creation_sqid") val creationSqid: String?,
    @JsonFieldName(name = "origin_id") val originId: Long?,
    @JsonFieldName(name = "is_liked") val isLiked: Boolean?,
    @JsonFieldName(name = "likes") val likes: Int?,
    @JsonFieldName(name = "highlighted") val highlighted: Boolean?,
    @JsonFieldName(name = "prompt") val prompt: String?,
) {
    /**
     * Absent numbers become 0 and absent flags become false. Username and sqid become empty
     * strings, but avatar and prompt stay null, so callers must handle those.
     */
    fun toDomain(): ExternalInfo {
        return ExternalInfo(
            creatorId = creatorId ?: 0,
            creatorFreepikId = creatorFreepikId ?: 0,
            creatorAvatar = creatorAvatar,
            creatorUsername = creatorUsername.orEmpty(),
            creationId = creationId ?: 0,
            creationSqid = creationSqid.orEmpty(),
            originId = originId ?: 0,
            isLiked = isLiked ?: false,
            likes = likes ?: 0,
            highlighted = highlighted ?: false,
            prompt = prompt,
        )
    }
}
