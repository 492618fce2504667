package com.daltarel.freepik.framework.remote.pikaso.models

import unnamed.JsonFieldName

/**
 * Every property defaults to null, so a missing key leaves it null.
 */
data class AgentAccessTokenScheme(
    val token: String? = null,

    @field:JsonFieldName(name = "expires_at")
    val expiresAt: Long? = null,

    @field:JsonFieldName(name = "auth_mode")
    val authMode: String? = null
)
