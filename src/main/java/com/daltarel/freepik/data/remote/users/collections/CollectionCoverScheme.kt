package com.daltarel.freepik.data.remote.users.collections

import unnamed.JsonFieldName

/**
 * Maps only the "small" field, which has no default value.
 */
data class CollectionCoverScheme(
    @JsonFieldName(name = "small")
    val small: String,

)
