/*
 * Wraps one page of collection records plus meta. asDomainModel converts each record and pulls out
 * pagination into a CollectionsPage.
 */
package com.daltarel.freepik.data.remote.users.collections

import com.daltarel.freepik.data.remote.users.common.MetaScheme
import com.squareup.moshi.Json
import unnamed.CollectionsPage

data class CollectionsWrapperScheme(
    // Collections
    @Json(name = "data")
    val data: List<CollectionScheme>? = null,


    // Collections meta
    @Json(name = "meta")
    val meta: MetaScheme? = null,

) {
    // ----------------------- //
    // -- Default instances -- //
    // ----------------------- //

    companion object {
        /**
         * Shared default with an empty list and no meta, so it maps to no collections and null
         * pagination.
         */
        val empty: CollectionsWrapperScheme = CollectionsWrapperScheme(
            data = listOf(),
            meta = null
        )
    }


    // ----------------------- //
    // -- Wrapper methods   -- //
    // ----------------------- //

    fun asDomainModel(): CollectionsPage {
        // Null and empty data both give a fresh empty list, never null.
        val collections = if (data.isNullOrEmpty()) mutableListOf()
        else data.map { collection -> collection.asDomainModel() }
        // Pagination stays null when meta or its pagination part is missing.
        val pagination = meta?.paginationScheme?.asDomainModel()

        return CollectionsPage(
            collections = collections,
            pagination = pagination
        )
    }
}
