/*
 * Envelope of a comments list: one page of comments plus its pagination metadata, both optional.
 */
package com.daltarel.freepik.features.comments.framework.remote.model

import com.squareup.moshi.Json

data class CommentsResponseScheme(
    @Json(name = "data") val data: List<CommentScheme>? = null,
    @Json(name = "meta") val meta: CommentsMetaScheme? = null,
)
