/*
 * Moshi model of ban details, where every field is an optional string defaulting to null.
 */
package com.daltarel.freepik.features.tti.framework.remote.model

import com.squareup.moshi.Json

data class UserBanScheme(
    @param:Json(name = "message")
    val message: String? = null,

    @param:Json(name = "ban_type")
    val banType: String? = null,

    @param:Json(name = "reason")
    val reason: String? = null,

    @param:Json(name = "ends_at")
    val endsAt: String? = null
)
