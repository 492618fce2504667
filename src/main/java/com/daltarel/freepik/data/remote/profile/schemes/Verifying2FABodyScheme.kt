package com.daltarel.freepik.data.remote.profile.schemes

import unnamed.JsonFieldName

/**
 * Same fields as Request2FABodyScheme plus otp; only clientSecret is renamed.
 */
data class Verifying2FABodyScheme(
    val otp: String,
    val email: String,
    val lang: String,

    @JsonFieldName(name = "client_secret")
    val clientSecret: String
)
