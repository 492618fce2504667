package com.daltarel.freepik.data.remote.schemes.collection

import collection.CollectionDataWrapperDomain
import fk.j_2

data class CollectionDataWrapperScheme(
    @j_2(name = "data") val data: CollectionWrapperScheme? = null

) {

    /**
     * A null data gives a domain wrapper with a null collectionWrapper instead of failing.
     */
    fun asDomainModel(): CollectionDataWrapperDomain =
        CollectionDataWrapperDomain(
            collectionWrapper = data?.asDomainModel()
        )
}
