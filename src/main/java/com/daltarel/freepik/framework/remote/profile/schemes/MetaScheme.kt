package com.daltarel.freepik.framework.remote.profile.schemes

import fk.j_2

/**
 * No default here, so paginationScheme must always be supplied.
 */
internal data class MetaScheme(
    @j_2(name = "pagination")
    val paginationScheme: PaginationScheme
)
