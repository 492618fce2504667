/*
 * Reads a generic JSON envelope whose "meta" is itself a pagination block, and converts it into a
 * PagedWrapper.
 */
package com.daltarel.freepik.data.remote.users.common

import com.squareup.moshi.Json
import unnamed.Pagination
import unnamed.PagedWrapper

data class PaginatedWrapperScheme<A>(
    @Json(name = "data") val data: A? = null,
    @Json(name = "meta") val pagination: PaginationScheme? = null
) {
    /**
     * A missing "meta" gives Pagination.EMPTY instead of null, while data may still be null.
     */
    fun asDomainModel(): PagedWrapper<A?> {
        return PagedWrapper(
            data = data,
            pagination = pagination?.asDomainModel() ?: Pagination.EMPTY
        )
    }
}
