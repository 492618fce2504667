/*
 * Parses the data key into a collection scheme and maps it to the domain wrapper, keeping null
 * when data is absent.
 */
package com.daltarel.freepik.data.remote.users.collection

import com.squareup.moshi.Json
import unnamed.CollectionDataWrapper

data class CollectionDataWrapperScheme(
    @Json(name = "data")
    val data: CollectionWrapperScheme? = null,
) {
    fun asDomainModel(): CollectionDataWrapper = CollectionDataWrapper(
        data?.asDomainModel(),
    )
}
