package com.daltarel.freepik.features.comments.framework.remote.model

import unnamed.JsonFieldName

/**
 * Replies nest through children as the same type, forming a tree. Only id is required; every other
 * field may be absent from the response.
 */
data class CommentScheme(
    @field:JsonFieldName("id") val id: Long,
    @field:JsonFieldName("text") val text: String? = null,
    @field:JsonFieldName("parent_id") val parentId: Long? = null,
    @field:JsonFieldName("depth") val depth: Int? = null,
    @field:JsonFieldName("created_at") val createdAt: String? = null,
    @field:JsonFieldName("is_deleted") val isDeleted: Boolean? = false,
    @field:JsonFieldName("user_id") val userId: Int? = null,
    @field:JsonFieldName("owner") val owner: CommentOwnerScheme? = null,
    @field:JsonFieldName("reactions") val reactions: List<CommentReactionScheme>? = null,
    @field:JsonFieldName("mentions") val mentions: List<CommentMentionScheme>? = null,
    @field:JsonFieldName("pins") val pins: List<CommentPinScheme>? = null,
    @field:JsonFieldName("children") val children: List<CommentScheme>? = null,
)
