/*
 * Holds the creator block nested in a style's external info and maps it to ToolUseCaseParams,
 * where avatar becomes imageUrl.
 */
package com.daltarel.freepik.features.community.framework.remote.model

import com.squareup.moshi.Json
import unnamed.ToolUseCaseParams

data class StyleCreatorScheme(
    @Json(name = "creator_id")
    val creatorId: Long?,
    @Json(name = "user_id")
    val userId: Long?,
    @Json(name = "user_name")
    val userName: String?,
    @Json(name = "avatar")
    val avatar: String?,
) {
    fun toDomain(): ToolUseCaseParams {
        // Each null id becomes 0 and each null string becomes empty.
        return ToolUseCaseParams(
            creatorId = creatorId ?: 0,
            userId = userId ?: 0,
            userName = userName ?: "",
            imageUrl = avatar ?: "",
        )
    }
}
