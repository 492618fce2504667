/*
 * Generic response envelope with a success flag, message, typed data and pagination, reduced to a
 * domain PagedWrapper.
 */
package com.daltarel.freepik.data.remote.freepik.common

import com.squareup.moshi.Json
import unnamed.PagedWrapper

data class WrapperScheme<out A>(

    @Json(name = "success")
    val success: Boolean = false,

    @Json(name = "message")
    val message: String = "",

    @Json(name = "data")
    val data: A? = null,

    @Json(name = "meta")
    val paginationScheme: PaginationScheme? = null,

    ) {

    /**
     * Success and message are dropped here, and pagination stays null when the meta block was
     * absent.
     */
    fun asDomainModel(): PagedWrapper<@UnsafeVariance A> {
        return PagedWrapper(data = data, pagination = paginationScheme?.asDomainModel())
    }


}
