/*
 * Builds the same CollectionWrapper as CollectionWrapperScheme but from a public collection
 * detail, with pagination read from the "pagination" key instead of "meta"; a missing part stays
 * null after conversion.
 */
package com.daltarel.freepik.data.remote.users.collection

import com.daltarel.freepik.data.remote.freepik.collections.PublicCollectionDetailScheme
import com.daltarel.freepik.data.remote.profile.schemes.PaginationScheme
import com.squareup.moshi.Json
import unnamed.CollectionWrapper

class PublicCollectionWrapperScheme(
    @Json(name = "collection") val collection: PublicCollectionDetailScheme? = null,
    @Json(name = "pagination") val pagination: PaginationScheme? = null,
) {

    fun asDomainModel(): CollectionWrapper = CollectionWrapper(
        collection = collection?.asDomainModel(),
        pagination = pagination?.asDomainModel()
    )
}
