/*
 * Carries an SSO authorization code and the client secret; @Json pins every key, so renaming a
 * property keeps its JSON name.
 */
package com.daltarel.freepik.data.remote.profile.body

import com.squareup.moshi.Json

data class SsoAuthCodeBodyRequest(
    @Json(name = "code")
    val code: String,
    @Json(name = "client_secret")
    val clientSecret: String,
    @Json(name = "returnSessionTokens")
    val returnSessionTokens: Boolean = true
)
