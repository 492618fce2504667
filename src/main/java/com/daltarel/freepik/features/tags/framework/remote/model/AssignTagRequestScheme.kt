/*
 * Request body for assigning a tag; surface defaults to creation_detail when not given.
 */
package com.daltarel.freepik.features.tags.framework.remote.model

import com.squareup.moshi.Json

data class AssignTagRequestScheme(
    @Json(name = "tag_id") val tagId: Long,
    @Json(name = "surface") val surface: String = "creation_detail",
)
