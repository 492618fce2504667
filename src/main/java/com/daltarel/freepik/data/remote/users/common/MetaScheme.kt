/*
 * Holds the JSON "meta" object and turns its nested "pagination" block into the domain Pagination.
 */
package com.daltarel.freepik.data.remote.users.common

import com.squareup.moshi.Json
import unnamed.Pagination

data class MetaScheme(
    @Json(name = "pagination") val paginationScheme: PaginationScheme
) {
    fun asDomainModel(): Pagination {
        return paginationScheme.asDomainModel()
    }
}
