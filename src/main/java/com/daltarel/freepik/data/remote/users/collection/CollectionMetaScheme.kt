package com.daltarel.freepik.data.remote.users.collection

import unnamed.JsonFieldName

/**
 * CollectionDetailScheme reads owns from here and treats an absent meta as owned.
 */
data class CollectionMetaScheme(
    @JsonFieldName(name = "premium")
    val premium: Boolean,
    @JsonFieldName(name = "free")
    val free: Boolean,
    @JsonFieldName(name = "owns")
    val owns: Boolean
)
