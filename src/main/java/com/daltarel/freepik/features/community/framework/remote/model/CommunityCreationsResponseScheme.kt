/*
 * Holds one decoded page of community creations and its pagination data, and maps both into
 * CommunityCreations.
 */
package com.daltarel.freepik.features.community.framework.remote.model

import com.daltarel.freepik.data.remote.profile.schemes.PaginationScheme
import com.daltarel.freepik.features.collections.framework.remote.schemes.CreationScheme
import com.squareup.moshi.Json
import unnamed.CommunityCreations
import unnamed.Pagination

data class CommunityCreationsResponseScheme(
    @Json(name = "data")
    val data: List<CreationScheme>?,
    @Json(name = "meta")
    val meta: PaginationScheme?
) {
    /**
     * sessionState defaults to 1 and is passed to every creation's mapping; a null list becomes
     * empty, and null meta becomes Pagination.EMPTY.
     */
    fun toDomain(sessionState: Int = 1): CommunityCreations = CommunityCreations(
        data = data?.map { it.toDomain(sessionState) } ?: emptyList(),
        meta = meta?.asDomainModel() ?: Pagination.EMPTY
    )
}
