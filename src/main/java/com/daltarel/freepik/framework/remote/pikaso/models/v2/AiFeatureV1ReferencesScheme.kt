package com.daltarel.freepik.framework.remote.pikaso.models.v2

import unnamed.JsonFieldName

/**
 * Every field defaults to null, so a key missing from the payload leaves that field null instead
 * of failing to parse.
 */
data class AiFeatureV1ReferencesScheme(
    @JsonFieldName(name = "allowed")
    val allowed: Boolean? = null,
    @JsonFieldName(name = "required")
    val required: Boolean? = null,
    @JsonFieldName(name = "limit")
    val limit: Int? = null,
    @JsonFieldName(name = "limitWithVideo")
    val limitWithVideo: Int? = null,
    @JsonFieldName(name = "allowVideo")
    val allowVideo: Boolean? = null,
)
