/*
 * Moshi shape of one comment from the comments API, nested through children so a reply tree
 * arrives in one object; every field except id is nullable with a default, so missing JSON keys
 * still decode.
 */
package com.daltarel.freepik.features.comments.framework.remote.model

import com.squareup.moshi.Json

/**
 * isDeleted falls back to false only when the key is absent; an explicit JSON null decodes as
 * null.
 */
data class CommentScheme(
    @Json(name = "id") val id: Long,
    @Json(name = "text") val text: String? = null,
    @Json(name = "parent_id") val parentId: Long? = null,
    @Json(name = "depth") val depth: Int? = null,
    @Json(name = "created_at") val createdAt: String? = null,
    @Json(name = "is_deleted") val isDeleted: Boolean? = false,
    @Json(name = "user_id") val userId: Int? = null,
    @Json(name = "owner") val owner: CommentOwnerScheme? = null,
    @Json(name = "reactions") val reactions: List<CommentReactionScheme>? = null,
    @Json(name = "mentions") val mentions: List<CommentMentionScheme>? = null,
    @Json(name = "pins") val pins: List<CommentPinScheme>? = null,
    @Json(name = "children") val children: List<CommentScheme>? = null,
)
