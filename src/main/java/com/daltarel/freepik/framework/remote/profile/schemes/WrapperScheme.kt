package com.daltarel.freepik.framework.remote.profile.schemes

import fk.j_2

/**
 * Every field has a default: false, empty message, null data and pagination.
 */
internal data class WrapperScheme<A>(
    @j_2(name = "success")
    val success: Boolean = false,
    @j_2(name = "message")
    val message: String = "",
    @j_2(name = "data")
    val data: A? = null,
    @j_2(name = "meta")
    val paginationScheme: PaginationScheme? = null
)
