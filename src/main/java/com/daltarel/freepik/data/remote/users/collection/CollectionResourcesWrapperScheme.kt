/*
 * Holds a page of collection resources plus its meta block; asDomainModel converts each resource
 * and the meta, leaving either null when absent rather than using empty values.
 */
package com.daltarel.freepik.data.remote.users.collection

import com.daltarel.freepik.data.remote.users.common.MetaScheme
import com.squareup.moshi.Json
import unnamed.CollectionResources

data class CollectionResourcesWrapperScheme (
    @Json(name = "data") val data: List<CollectionResourceScheme>? = null,
    @Json(name = "meta") val meta: MetaScheme? = null,
) {

    fun asDomainModel() = CollectionResources(
        data = data?.map { resource -> resource.asDomainModel() },
        meta = meta?.asDomainModel()
    )
}
