/*
 * Moshi request body carrying email, lang and a snake_case client_secret key.
 */
package com.daltarel.freepik.data.remote.profile.schemes

import com.squareup.moshi.Json

data class Request2FABodyScheme(
    val email: String,
    val lang: String,

    @Json(name = "client_secret")
    val clientSecret: String
)
