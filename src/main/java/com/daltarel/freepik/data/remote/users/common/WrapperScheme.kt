package com.daltarel.freepik.data.remote.users.common

import unnamed.JsonFieldName

/**
 * Unlike PaginatedWrapperScheme, "meta" nests pagination one level deeper, under "pagination".
 */
data class WrapperScheme<A>(
    @JsonFieldName(name = "data") val data: A? = null,
    @JsonFieldName(name = "meta") val meta: MetaScheme? = null
)
