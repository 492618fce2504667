package com.daltarel.freepik.data.remote.users.common

import unnamed.Pagination
import unnamed.JsonFieldName

data class MetaScheme(
    @JsonFieldName(name = "pagination") val paginationScheme: PaginationScheme
) {
    /**
     * Uses the nested pagination block's rules for next page and cursors.
     */
    fun asDomainModel(): Pagination {
        return paginationScheme.asDomainModel()
    }
}
