/*
 * Parses a page of liked resources with its pagination metadata and maps both to the domain
 * CollectionLikes.
 */
package com.daltarel.freepik.data.remote.users.collection

import com.daltarel.freepik.data.remote.freepik.common.PaginationScheme
import com.squareup.moshi.Json
import unnamed.CollectionLikes

data class CollectionLikesDataWrapperScheme(
    @Json(name = "data")
    val data: List<ResourceLikedScheme>? = null,
    @Json(name = "meta")
    val meta: PaginationScheme? = null
) {
    /**
     * Absent data or meta stay null rather than becoming empty.
     */
    fun asDomainModel(): CollectionLikes = CollectionLikes(
        data?.map { it.asDomainModel() },
        meta?.asDomainModel()
    )
}
