package com.daltarel.freepik.data.remote.freepik.common

import unnamed.PagedWrapper
import unnamed.JsonFieldName

data class WrapperScheme<out A>(

    @JsonFieldName("success")
    val success: Boolean = false,

    @JsonFieldName("message")
    val message: String = "",

    @JsonFieldName("data")
    val data: A? = null,

    @JsonFieldName("meta")
    val paginationScheme: PaginationScheme? = null,

    ) {

    /**
     * success and message are dropped; data passes through unchanged, and pagination stays null
     * when meta is absent.
     */
    fun asDomainModel(): PagedWrapper<@UnsafeVariance A> {
        return PagedWrapper(data = data, pagination = paginationScheme?.asDomainModel())
    }


}
