/*
 * Mention from comment JSON; user_id and display_name become null when absent.
 */
package com.daltarel.freepik.features.comments.framework.remote.model

import com.squareup.moshi.Json

data class CommentMentionScheme(
    @Json(name = "user_id")
    val userId: Int? = null,
    @Json(name = "display_name")
    val displayName: String? = null
)
