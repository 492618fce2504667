/*
 * Converts one page of community styles from the API into a CreatorStylesWrapper by mapping each
 * style scheme and the pagination meta.
 */
package com.daltarel.freepik.features.community.framework.remote.model

import com.daltarel.freepik.data.remote.profile.schemes.PaginationScheme
import com.squareup.moshi.Json
import unnamed.CreatorStylesWrapper
import unnamed.Pagination

data class CreatorStylesResponseScheme(
    @Json(name = "data")
    val data: List<CommunityStyleScheme>?,
    @Json(name = "meta")
    val meta: PaginationScheme?
) {
    fun toDomain(): CreatorStylesWrapper {
        // A null data or meta gives an empty list or Pagination.EMPTY, so styles and pagination
        // are never null.
        return CreatorStylesWrapper(
            styles = data?.map { it.toDomain() } ?: emptyList(),
            pagination = meta?.asDomainModel() ?: Pagination.EMPTY
        )
    }
}
