/*
 * Maps each decoded creator entry to the domain model, and a missing data list yields an empty
 * list.
 */
package com.daltarel.freepik.features.community.framework.remote.model

import com.squareup.moshi.Json
import unnamed.CommunityCreator

data class CommunityCreatorsResponseScheme(
    @Json(name = "data")
    val data: List<CommunityCreatorItemScheme>?
) {
    fun toDomain(): List<CommunityCreator> = data?.map { it.toDomain() } ?: emptyList()
}
