/*
 * Access token payload whose fields all default to null when the keys are absent.
 */
package com.daltarel.freepik.framework.remote.pikaso.models

import com.squareup.moshi.Json

data class AgentAccessTokenScheme(
    val token: String? = null,

    @Json(name = "expires_at")
    val expiresAt: Long? = null,

    @Json(name = "auth_mode")
    val authMode: String? = null
)
