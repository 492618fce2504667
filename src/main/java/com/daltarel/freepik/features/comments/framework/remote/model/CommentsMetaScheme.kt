package com.daltarel.freepik.features.comments.framework.remote.model

import unnamed.JsonFieldName

/**
 * Paging info. Any field may be missing, so callers must handle null.
 */
data class CommentsMetaScheme(
    @field:JsonFieldName("total_count") val totalCount: Int? = null,
    @field:JsonFieldName("offset") val offset: Int? = null,
    @field:JsonFieldName("limit") val limit: Int? = null,
)
