/*
 * Turns the whole response into domain styles, and gives each style the creations listed under its
 * id.
 */
package com.daltarel.freepik.features.community.framework.remote.model

import com.squareup.moshi.Json
import unnamed.CommunityStyle

data class CommunityStylesResponseScheme(
    @Json(name = "data") val data: CommunityStylesDataScheme?
) {
    fun toDomain(): List<CommunityStyle> {

        // A missing data object or community list yields an empty result instead of failing.
        val communityData = data?.community ?: emptyList()
        val creationsData = data?.creations ?: emptyMap()

        // For example, a style with id 42 reads creations["42"], and a missing key gives it no
        // creations.
        return communityData.map { community ->

            val creationsForStyle = creationsData[community.id.toString()] ?: emptyList()

            community.toDomain(creationsForStyle)
        }
    }
}
