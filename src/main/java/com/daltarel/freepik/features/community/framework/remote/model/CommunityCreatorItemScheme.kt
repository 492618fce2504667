/*
 * Decodes one creator entry with its follow state and top creations, and flattens it into a
 * CommunityCreator.
 */
package com.daltarel.freepik.features.community.framework.remote.model

import com.daltarel.freepik.features.collections.framework.remote.schemes.CreationScheme
import com.squareup.moshi.Json
import unnamed.CommunityCreator

data class CommunityCreatorItemScheme(
    @Json(name = "creator")
    val creator: CommunityCreatorInfoScheme?,
    @Json(name = "is_following")
    val isFollowing: Boolean?,
    @Json(name = "top_creations")
    val topCreations: List<CreationScheme>?
) {
    /**
     * A missing creator gives id 0 and an empty username, a missing flag counts as not followed,
     * avatar stays nullable, and null creations become an empty list.
     */
    fun toDomain(): CommunityCreator = CommunityCreator(
        id = creator?.id ?: 0,
        username = creator?.name ?: "",
        avatar = creator?.avatar,
        isFollowed = isFollowing ?: false,
        topCreations = topCreations?.map { it.toDomain() } ?: emptyList()
    )
}
