/*
 * Reaction as received: the reacting owner and the reaction string, each null when absent.
 */
package com.daltarel.freepik.features.comments.framework.remote.model

import com.squareup.moshi.Json

data class CommentReactionScheme(
    @Json(name = "owner")
    val owner: CommentOwnerScheme? = null,
    @Json(name = "reaction")
    val reaction: String? = null
)
