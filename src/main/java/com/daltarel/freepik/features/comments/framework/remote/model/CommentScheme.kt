package com.daltarel.freepik.features.comments.framework.remote.model

import unnamed.JsonFieldName

/**
 * Replies nest through children as the same type, forming a tree. Only id is required; every other
 * field may be absent from the response.
 */
data class CommentScheme(
    @JsonFieldName("id") val id: Long,
    @JsonFieldName("text") val text: String? = null,
    @JsonFieldName("parent_id") val parentId: Long? = null,
    @JsonFieldName("depth") val depth: Int? = null,
    @JsonFieldName("created_at") val createdAt: String? = null,
    @JsonFieldName("is_deleted") val isDeleted: Boolean? = false,
    @JsonFieldName("user_id") val userId: Int? = null,
    @JsonFieldName("owner") val owner: CommentOwnerScheme? = null,
    @JsonFieldName("reactions") val reactions: List<CommentReactionScheme>? = null,
    @JsonFieldName("mentions") val mentions: List<CommentMentionScheme>? = null,
    @JsonFieldName("pins") val pins: List<CommentPinScheme>? = null,
    @JsonFieldName("children") val children: List<CommentScheme>? = null,
)
