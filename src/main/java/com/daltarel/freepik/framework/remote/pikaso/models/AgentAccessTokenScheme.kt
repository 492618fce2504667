package com.daltarel.freepik.framework.remote.pikaso.models

import unnamed.JsonFieldName

/**
 * Every property defaults to null, so a missing key leaves it null.
 */
data class AgentAccessTokenScheme(
    val token: String? = null,

    @JsonFieldName(name = "expires_at")
    val expiresAt: Long? = null,

    @JsonFieldName(name = "auth_mode")
    val authMode: String? = null
)
