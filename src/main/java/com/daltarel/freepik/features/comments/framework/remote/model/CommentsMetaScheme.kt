/*
 * Pagination metadata sent with a comment list; every field is optional, so callers must handle
 * missing values.
 */
package com.daltarel.freepik.features.comments.framework.remote.model

import com.squareup.moshi.Json

data class CommentsMetaScheme(
    @Json(name = "total_count") val totalCount: Int? = null,
    @Json(name = "offset") val offset: Int? = null,
    @Json(name = "limit") val limit: Int? = null,
)
