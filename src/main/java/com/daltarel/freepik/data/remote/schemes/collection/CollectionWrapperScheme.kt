/*
 * Pairs a collection's detail with its pagination meta and maps both into CollectionWrapperDomain.
 * Either part missing from the JSON stays null, so callers must handle an absent collection.
 */
package com.daltarel.freepik.data.remote.schemes.collection

import collection.CollectionWrapperDomain
import com.daltarel.freepik.framework.remote.profile.schemes.PaginationScheme
import com.squareup.moshi.Json

data class CollectionWrapperScheme(
    @Json(name = "collection") val collection: CollectionDetailScheme? = null,
    @Json(name = "meta") val meta: PaginationScheme? = null

) {

    fun asDomainModel(): CollectionWrapperDomain =
        CollectionWrapperDomain(
            collection = collection?.asDomainModel(),
            meta = meta?.asDomainModel()
        )
}
