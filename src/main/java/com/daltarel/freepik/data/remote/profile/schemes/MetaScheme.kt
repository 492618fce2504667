package com.daltarel.freepik.data.remote.profile.schemes

import unnamed.JsonFieldName

/**
 * Holds the paging data read from the "pagination" key, which has no default.
 */
data class MetaScheme(
    @JsonFieldName(name = "pagination")
    val paginationScheme: PaginationScheme
)
