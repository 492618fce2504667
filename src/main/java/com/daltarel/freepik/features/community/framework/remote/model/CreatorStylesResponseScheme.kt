package com.daltarel.freepik.features.community.framework.remote.model

import com.daltarel.freepik.data.remote.profile.schemes.PaginationScheme
import unnamed.CreatorStylesWrapper
import unnamed.JsonFieldName
import unnamed.Pagination

data class CreatorStylesResponseScheme(
    @JsonFieldName("data")
    val data: List<CommunityStyleScheme>?,
    @JsonFieldName("meta")
    val meta: PaginationScheme?
) {
    /**
     * Absent data or meta become an empty list and Pagination.EMPTY, so callers always get a
     * usable wrapper.
     */
    fun toDomain(): CreatorStylesWrapper {
        return CreatorStylesWrapper(
            styles = data?.map { it.toDomain() } ?: emptyList(),
            pagination = meta?.asDomainModel() ?: Pagination.EMPTY
        )
    }
}
