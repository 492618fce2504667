package com.daltarel.freepik.data.remote.freepik.common

import unnamed.JsonFieldName
import unnamed.PaginationModel

data class MetaScheme(
    @JsonFieldName(name = "pagination")
    val paginationScheme: PaginationScheme
) {
    /**
     * Pagination is nested under "pagination"; this only unwraps and converts it.
     */
    fun asDomainModel(): PaginationModel = paginationScheme.asDomainModel()
}
