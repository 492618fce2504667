/*
 * Unwraps the "data" object of a collection response into CollectionDataWrapperDomain; an absent
 * "data" stays null rather than failing.
 */
package com.daltarel.freepik.data.remote.schemes.collection

import collection.CollectionDataWrapperDomain
import com.squareup.moshi.Json

data class CollectionDataWrapperScheme(
    @Json(name = "data") val data: CollectionWrapperScheme? = null

) {

    fun asDomainModel(): CollectionDataWrapperDomain =
        CollectionDataWrapperDomain(
            collectionWrapper = data?.asDomainModel()
        )
}
