/*
 * Request body of collection ids and a resource type, using snake_case JSON keys.
 */
package com.daltarel.freepik.data.remote.users.body

import com.squareup.moshi.Json

data class CollectionResourcesRequest(
    @Json(name = "collection_id")
    val collectionId: List<Int>? = null,
    @Json(name = "resource_type")
    val type: String? = null,
)
