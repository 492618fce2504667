/*
 * Moshi request body with an otp, email, lang and snake_case client_secret key.
 */
package com.daltarel.freepik.data.remote.profile.schemes

import com.squareup.moshi.Json

data class Verifying2FABodyScheme(
    val otp: String,
    val email: String,
    val lang: String,

    @Json(name = "client_secret")
    val clientSecret: String
)
