/*
 * Moshi model of an author profile: name, role label, bio, avatar and social links. Each field
 * comes from the JSON key of the same name and is nullable, with a null default.
 */
package com.daltarel.freepik.features.originals.framework.remote.model

import com.squareup.moshi.Json

data class OriginalAuthorScheme(
    @Json(name = "name") val name: String? = null,
    @Json(name = "roleLabel") val roleLabel: String? = null,
    @Json(name = "bio") val bio: String? = null,
    @Json(name = "avatarUrl") val avatarUrl: String? = null,
    @Json(name = "youtubeChannelUrl") val youtubeChannelUrl: String? = null,
    @Json(name = "instagramUrl") val instagramUrl: String? = null,
    @Json(name = "xUrl") val xUrl: String? = null,
    @Json(name = "discordUrl") val discordUrl: String? = null,
)
