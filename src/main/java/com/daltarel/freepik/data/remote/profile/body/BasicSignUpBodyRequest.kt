/*
 * Sign-up body with email, password, recaptcha token and a required disableNews flag;
 * returnSessionTokens defaults to true.
 */
package com.daltarel.freepik.data.remote.profile.body

import com.squareup.moshi.Json

data class BasicSignUpBodyRequest(
    private val email: String,
    private val password: String,
    private val recaptchaToken: String,
    private val returnSessionTokens: Boolean = true,
    private val disableNews: Boolean,

    @Json(name = "client_secret")
    private val clientSecret: String,
)
