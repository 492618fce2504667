/*
 * JSON shape of a community creator's id, name and avatar, with every field nullable.
 */
package com.daltarel.freepik.features.community.framework.remote.model

import com.squareup.moshi.Json

data class CommunityCreatorInfoScheme(
    @Json(name = "id")
    val id: Int?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "avatar")
    val avatar: String?
)
