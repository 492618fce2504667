/*
 * Maps a page of liked resources to CollectionLikesDataWrapperDomain, converting the pagination
 * meta and each resource.
 */
package com.daltarel.freepik.data.remote.schemes.collection

import collection.CollectionLikesDataWrapperDomain
import com.daltarel.freepik.framework.remote.profile.schemes.PaginationScheme
import com.squareup.moshi.Json

data class CollectionLikesDataWrapperScheme(
    @Json(name = "data") val data: List<CollectionResourceScheme>? = null,
    @Json(name = "meta") val meta: PaginationScheme? = null

) {

    fun asDomainModel(): CollectionLikesDataWrapperDomain =
        CollectionLikesDataWrapperDomain(
            meta = meta?.asDomainModel(),
            collectionResourceList = data?.map {
                // This payload carries no ownership meta, so every liked resource is marked
                // allowed.
                it.asDomainModel(true)
            }
        )
}
