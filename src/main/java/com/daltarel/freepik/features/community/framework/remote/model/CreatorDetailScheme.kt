package com.daltarel.freepik.features.community.framework.remote.model

import unnamed.CreatorDetail
import unnamed.JsonFieldName

/**
 * Server payload for a creator profile. Keys are snake_case, unlike the camelCase keys in the
 * style schemes.
 */
data class CreatorDetailScheme(
    @JsonFieldName(name = "creator_id") val creatorId: Int?,
    @JsonFieldName(name = "user_id") val userId: Int?,
    @JsonFieldName(name = "user_name") val userName: String?,
    @JsonFieldName(name = "avatar") val avatar: String?,
    @JsonFieldName(name = "is_followed") val isFollowed: Boolean?,
    @JsonFieldName(name = "is_ai_partner") val isAiPartner: Boolean?,
    @JsonFieldName(name = "followers_count") val followersCount: Int?,
    @JsonFieldName(name = "followings_count") val followingsCount: Int?,
    @JsonFieldName(name = "active") val active: Boolean?,
    @JsonFieldName(name = "bio") val bio: String?,
    @JsonFieldName(name = "link") val link: String?,
    @JsonFieldName(name = "cover_url") val coverUrl: String?,
    @JsonFieldName(name = "location") val location: String?,
    @JsonFieldName(name = "metadata") val metadata: Any?
) {
    /**
     * Absent counts and ids become 0, flags become false, and text becomes "". coverUrl and
     * location pass through as null, so callers must handle their absence.
     */
    fun toDomain(): CreatorDetail = CreatorDetail(
        creatorId = creatorId ?: 0,
        userId = userId ?: 0,
        userName = userName ?: "",
        avatar = avatar ?: "",
        isFollowed = isFollowed ?: false,
        isAiPartner = isAiPartner ?: false,
        followersCount = followersCount ?: 0,
        followingsCount = followingsCount ?: 0,
        active = active ?: false,
        bio = bio ?: "",
        link = link ?: "",
        coverUrl = coverUrl,
        location = location
    )
}
