package com.daltarel.freepik.data.remote.users.collection

import com.daltarel.freepik.data.remote.profile.schemes.PaginationScheme
import unnamed.CollectionWrapper
import unnamed.JsonFieldName

/**
 * The response's "meta" object becomes the domain model's pagination.
 */
data class CollectionWrapperScheme(
    @JsonFieldName(name = "collection") val collection: CollectionDetailScheme? = null,
    @JsonFieldName(name = "meta") val meta: PaginationScheme? = null,
) {

    /**
     * An absent collection or meta maps to null, not to a default.
     */
    fun asDomainModel(): CollectionWrapper = CollectionWrapper(
        collection = collection?.asDomainModel(),
        pagination = meta?.asDomainModel()
    )
}
