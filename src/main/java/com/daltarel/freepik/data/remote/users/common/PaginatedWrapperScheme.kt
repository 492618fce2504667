package com.daltarel.freepik.data.remote.users.common

import unnamed.JsonFieldName
import unnamed.Pagination
import unnamed.PagedWrapper

data class PaginatedWrapperScheme<A>(
    @JsonFieldName(name = "data") val data: A? = null,
    @JsonFieldName(name = "meta") val pagination: PaginationScheme? = null
) {
    /**
     * Here "meta" holds the pagination fields directly, unlike WrapperScheme. A missing meta gives
     * Pagination.EMPTY rather than null.
     */
    fun asDomainModel(): PagedWrapper<A?> {
        return PagedWrapper(
            data = data,
            pagination = pagination?.asDomainModel() ?: Pagination.EMPTY
        )
    }
}
