/*
 * Reads a creator profile JSON object and converts it into the domain CreatorDetail, replacing
 * absent values with defaults so the rest of the app handles fewer nullable fields.
 */
package com.daltarel.freepik.features.community.framework.remote.model

import com.squareup.moshi.Json
import unnamed.CreatorDetail

data class CreatorDetailScheme(
    @Json(name = "creator_id") val creatorId: Int?,
    @Json(name = "user_id") val userId: Int?,
    @Json(name = "user_name") val userName: String?,
    @Json(name = "avatar") val avatar: String?,
    @Json(name = "is_followed") val isFollowed: Boolean?,
    @Json(name = "is_ai_partner") val isAiPartner: Boolean?,
    @Json(name = "followers_count") val followersCount: Int?,
    @Json(name = "followings_count") val followingsCount: Int?,
    @Json(name = "active") val active: Boolean?,
    @Json(name = "bio") val bio: String?,
    @Json(name = "link") val link: String?,
    @Json(name = "cover_url") val coverUrl: String?,
    @Json(name = "location") val location: String?,
    @Json(name = "metadata") val metadata: Any?
) {
    /**
     * Ids and counts default to 0, flags to false and text to an empty string, so
     * {"user_name":null} gives userName "". The coverUrl and location fields are passed through
     * unchanged, so they can still be null in the domain object and callers must handle that.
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
