package com.daltarel.freepik.features.originals.framework.remote.model

import unnamed.JsonFieldName

/**
 * Every field defaults to null, so callers must handle any of them missing. The JSON keys use the
 * same camelCase names as the properties.
 */
data class OriginalAuthorScheme(
    @JsonFieldName(name = "name") val name: String? = null,
    @JsonFieldName(name = "roleLabel") val roleLabel: String? = null,
    @JsonFieldName(name = "bio") val bio: String? = null,
    @JsonFieldName(name = "avatarUrl") val avatarUrl: String? = null,
    @JsonFieldName(name = "youtubeChannelUrl") val youtubeChannelUrl: String? = null,
    @JsonFieldName(name = "instagramUrl") val instagramUrl: String? = null,
    @JsonFieldName(name = "xUrl") val xUrl: String? = null,
    @JsonFieldName(name = "discordUrl") val discordUrl: String? = null,
)
