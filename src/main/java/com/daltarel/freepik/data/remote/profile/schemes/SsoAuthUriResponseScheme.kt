package com.daltarel.freepik.data.remote.profile.schemes

import unnamed.JsonFieldName

/**
 * success falls back to false and authUri to null when omitted.
 */
data class SsoAuthUriResponseScheme(
    @JsonFieldName(name = "success")
    val success: Boolean = false,

    @JsonFieldName(name = "authUri")
    val authUri: String? = null,
)
