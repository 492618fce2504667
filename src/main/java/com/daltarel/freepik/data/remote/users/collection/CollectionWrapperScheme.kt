/*
 * Parses a collection detail with pagination read from the "meta" key, and converts both into a
 * CollectionWrapper, keeping null for whichever part is missing.
 */
package com.daltarel.freepik.data.remote.users.collection

import com.daltarel.freepik.data.remote.profile.schemes.PaginationScheme
import com.squareup.moshi.Json
import unnamed.CollectionWrapper

data class CollectionWrapperScheme(
    @Json(name = "collection") val collection: CollectionDetailScheme? = null,
    @Json(name = "meta") val meta: PaginationScheme? = null,
) {

    fun asDomainModel(): CollectionWrapper = CollectionWrapper(
        collection = collection?.asDomainModel(),
        pagination = meta?.asDomainModel()
    )
}
