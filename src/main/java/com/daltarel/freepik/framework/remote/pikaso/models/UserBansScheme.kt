/*
 * Ban flags for a user, each nullable with a null default, so an absent flag stays null rather
 * than false.
 */
package com.daltarel.freepik.framework.remote.pikaso.models

import com.squareup.moshi.Json

data class UserBansScheme(
    @Json(name = "has_active_ban")
    val hasActiveBan: Boolean? = null,

    @Json(name = "banned_from_unlimited")
    val bannedFromUnlimited: Boolean? = null,

    @Json(name = "banned_from_generation")
    val bannedFromGeneration: Boolean? = null
)
