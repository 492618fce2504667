/*
 * Unwraps a response's meta object, whose only mapped field is the pagination block, and hands its
 * conversion to PaginationScheme.
 */
package com.daltarel.freepik.data.remote.freepik.common

import com.squareup.moshi.Json
import unnamed.Pagination

data class MetaScheme(
    @Json(name = "pagination")
    val paginationScheme: PaginationScheme
) {
    fun asDomainModel(): Pagination = paginationScheme.asDomainModel()
}
