package com.daltarel.freepik.features.community.framework.remote.model

import unnamed.CommunityCreator
import unnamed.JsonFieldName

data class CommunityCreatorsResponseScheme(
    @JsonFieldName(name = "data")
    val data: List<CommunityCreatorItemScheme>?
) {
    /**
     * A missing data array maps to an empty list rather than failing.
     */
    fun toDomain(): List<CommunityCreator> = data?.map { it.toDomain() } ?: emptyList()
}
