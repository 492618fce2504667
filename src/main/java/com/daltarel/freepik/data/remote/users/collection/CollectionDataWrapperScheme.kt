package com.daltarel.freepik.data.remote.users.collection

import unnamed.CollectionDataWrapper
import unnamed.JsonFieldName

data class CollectionDataWrapperScheme(
    @JsonFieldName(name = "data")
    val data: CollectionWrapperScheme? = null,
) {
    /**
     * A missing data field maps to a wrapper holding null rather than failing.
     */
    fun asDomainModel(): CollectionDataWrapper = CollectionDataWrapper(
        data?.asDomainModel(),
    )
}
