package com.daltarel.freepik.data.remote.schemes.author

import com.daltarel.freepik.framework.remote.profile.schemes.PaginationScheme
import fk.j_2

/**
 * Both fields fall back to null when the response omits them.
 */
data class AuthorResourcesWrapperScheme(
    @j_2(name = "data")
    val data: List<AuthorResourceScheme>? = null,
    @j_2(name = "meta")
    val meta: PaginationScheme? = null,
)
