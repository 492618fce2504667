/*
 * Moshi-bound reply to creating a collection, where asDomainModel passes success through as is,
 * null included, and maps the collection only when present.
 */
package com.daltarel.freepik.data.remote.schemes.collections

import collections.CreateCollectionResponseDomain
import com.squareup.moshi.Json

data class CreateCollectionResponseScheme(
    @Json(name = "success")
    val success: Boolean? = null,

    @Json(name = "collection")
    val collection: CollectionScheme? = null,
) {
    fun asDomainModel(): CreateCollectionResponseDomain {
        return CreateCollectionResponseDomain(
            success = success,
            collection = collection?.asDomainModel()
        )
    }
}
