package com.daltarel.freepik.features.comments.framework.remote.model

import unnamed.JsonFieldName

/**
 * Both the comment list and its paging meta may be absent.
 */
data class CommentsResponseScheme(
    @JsonFieldName("data") val data: List<CommentScheme>? = null,
    @JsonFieldName("meta") val meta: CommentsMetaScheme? = null,
)
