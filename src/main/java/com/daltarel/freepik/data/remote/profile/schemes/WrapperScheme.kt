package com.daltarel.freepik.data.remote.profile.schemes

import unnamed.JsonFieldName

/**
 * Generic envelope; data stays null unless sent, and "meta" fills paginationScheme.
 */
data class WrapperScheme<A>(
    @JsonFieldName(name = "success")
    val success: Boolean = false,

    @JsonFieldName(name = "message")
    val message: String = "",

    @JsonFieldName(name = "data")
    val data: A? = null,

    @JsonFieldName(name = "meta")
    val paginationScheme: PaginationScheme? = null,
)
