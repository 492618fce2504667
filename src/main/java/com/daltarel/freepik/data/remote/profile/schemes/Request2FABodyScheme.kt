package com.daltarel.freepik.data.remote.profile.schemes

import unnamed.JsonFieldName

/**
 * Request body; only clientSecret is renamed, to snake-case client_secret.
 */
data class Request2FABodyScheme(
    val email: String,
    val lang: String,

    @JsonFieldName(name = "client_secret")
    val clientSecret: String
)
