/*
 * Carries the email, password and recaptcha token for a login body; only the client secret gets a
 * snake_case JSON key.
 */
package com.daltarel.freepik.data.remote.profile.body

import com.squareup.moshi.Json

data class BasicLoginBodyRequest(
    private val email: String,
    private val password: String,
    private val recaptchaToken: String,
    private val returnSessionTokens: Boolean = true,

    @Json(name = "client_secret")
    private val clientSecret: String,
)
