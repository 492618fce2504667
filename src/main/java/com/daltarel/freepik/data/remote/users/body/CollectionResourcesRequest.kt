package com.daltarel.freepik.data.remote.users.body

import unnamed.JsonFieldName

/**
 * collection_id carries a list of ids, not one id; both fields may be null.
 */
data class CollectionResourcesRequest(
    @JsonFieldName(name = "collection_id")
    val collectionId: List<Int>? = null,
    @JsonFieldName(name = "resource_type")
    val type: String? = null,
)
