package com.daltarel.freepik.framework.remote.pikaso.models.v2

import unnamed.JsonFieldName

/**
 * Every field defaults to null, so a key missing from the payload leaves that field null instead
 * of failing to parse.
 */
data class AiFeatureV1ReferencesScheme(
    @field:JsonFieldName(name = "allowed")
    val allowed: Boolean? = null,
    @field:JsonFieldName(name = "required")
    val required: Boolean? = null,
    @field:JsonFieldName(name = "limit")
    val limit: Int? = null,
    @field:JsonFieldName(name = "limitWithVideo")
    val limitWithVideo: Int? = null,
    @field:JsonFieldName(name = "allowVideo")
    val allowVideo: Boolean? = null,
)
