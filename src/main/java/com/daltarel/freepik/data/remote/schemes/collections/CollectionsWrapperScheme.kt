/*
 * Moshi-bound page of collections whose list and pagination meta are both nullable, mapped into
 * CollectionsDomain by asDomainModel.
 */
package com.daltarel.freepik.data.remote.schemes.collections

import collections.CollectionsDomain
import com.daltarel.freepik.framework.remote.profile.schemes.PaginationScheme
import com.squareup.moshi.Json

data class CollectionsWrapperScheme(
    @Json(name = "data")
    val data: List<CollectionScheme>? = null,

    @Json(name = "meta")
    val meta: PaginationScheme? = null
) {
    companion object {
        /**
         * Instance with an empty data list and no pagination.
         */
        val empty = CollectionsWrapperScheme(
            data = emptyList()
        )
    }

    /**
     * A null data list becomes an empty list, so the domain list is never null, while missing meta
     * leaves pagination null.
     */
    fun asDomainModel(): CollectionsDomain {
        return CollectionsDomain(
            pagination = meta?.asDomainModel(),
            data = data.orEmpty().map { it.asDomainModel() }
        )
    }
}
