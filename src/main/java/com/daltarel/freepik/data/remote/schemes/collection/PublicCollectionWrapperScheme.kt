/*
 * Moshi-bound response holding one collection detail and its pagination, both optional, where
 * asDomainModel converts each present part with its own mapper and leaves missing parts null.
 */
package com.daltarel.freepik.data.remote.schemes.collection

import collectiondetail.CollectionWrapperDomain
import com.daltarel.freepik.framework.remote.profile.schemes.PaginationScheme
import com.squareup.moshi.Json

class PublicCollectionWrapperScheme(
    @Json(name = "collection")
    val collection: CollectionDetailScheme? = null,

    @Json(name = "pagination")
    val pagination: PaginationScheme? = null,
) {
    fun asDomainModel(): CollectionWrapperDomain {
        return CollectionWrapperDomain(
            collection = collection?.asDomainModel(),
            pagination = pagination?.asDomainModel()
        )
    }
}
