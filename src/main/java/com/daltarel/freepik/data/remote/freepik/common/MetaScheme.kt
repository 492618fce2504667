package com.daltarel.freepik.data.remote.freepik.common

import unnamed.JsonFieldName
import unnamed.Pagination

data class MetaScheme(
    @JsonFieldName(name = "pagination")
    val paginationScheme: PaginationScheme
) {
    /**
     * Pagination is nested under "pagination"; this only unwraps and converts it.
     */
    fun asDomainModel(): Pagination = paginationScheme.asDomainModel()
}
