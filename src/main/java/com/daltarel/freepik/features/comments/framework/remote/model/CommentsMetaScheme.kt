package com.daltarel.freepik.features.comments.framework.remote.model

import unnamed.JsonFieldName

/**
 * Paging info. Any field may be missing, so callers must handle null.
 */
data class CommentsMetaScheme(
    @JsonFieldName("total_count") val totalCount: Int? = null,
    @JsonFieldName("offset") val offset: Int? = null,
    @JsonFieldName("limit") val limit: Int? = null,
)
