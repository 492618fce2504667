/*
 * Holds one reaction entry: a reaction string and user id, both optional.
 */
package com.daltarel.freepik.features.collections.framework.remote.schemes

import com.squareup.moshi.Json

data class ReactionScheme(
    @Json(name = "reaction") val reaction: String? = null,
    @Json(name = "userId") val userId: String? = null
)
