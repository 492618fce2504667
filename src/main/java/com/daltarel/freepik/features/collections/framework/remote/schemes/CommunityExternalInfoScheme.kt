package com.daltarel.freepik.features.collections.framework.remote.schemes

import com.squareup.moshi.Json
import unnamed.ExternalInfo

@Suppress("detekt:LongParameterList")
data class CommunityExternalInfoScheme(
    @Json(name = "creator_id") val creatorId: Int?,
    @Json(name = "creator_freepik_id") val creatorFreepikId: Int?,
    @Json(name = "creator_avatar") val creatorAvatar: String?,
    @Json(name = "creator_username") val creatorUsername: String?,
    @Json(name = "creation_id") val creationId: Int?,
    @Json(name = "creation_sqid") val creationSqid: String?,
    @Json(name = "origin_id") val originId: Long?,
    @Json(name = "is_liked") val isLiked: Boolean?,
    @Json(name = "likes") val likes: Int?,
    @Json(name = "highlighted") val highlighted: Boolean?,
    @Json(name = "prompt") val prompt: String?,
) {
    /**
     * Missing numbers become 0, missing flags become false, and missing username and sqid become
     * empty strings, while creatorAvatar and prompt stay null; for example, a payload holding only
     * likes = 3 yields likes 3 and creatorId 0.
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
