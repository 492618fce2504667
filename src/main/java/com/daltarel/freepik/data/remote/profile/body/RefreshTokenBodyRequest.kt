/*
 * Pairs a refresh token with the client secret; only the secret is renamed to "client_secret" in
 * JSON.
 */
package com.daltarel.freepik.data.remote.profile.body

import com.squareup.moshi.Json

data class RefreshTokenBodyRequest(
    private val refreshToken: String,
    private val returnSessionTokens: Boolean = true,

    @Json(name = "client_secret")
    private val clientSecret: String,
)
