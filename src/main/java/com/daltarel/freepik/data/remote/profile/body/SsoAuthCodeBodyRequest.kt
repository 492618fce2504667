package com.daltarel.freepik.data.remote.profile.body

import unnamed.vx6

/**
 * The fields here are public, unlike the login bodies; returnSessionTokens defaults to true.
 */
data class SsoAuthCodeBodyRequest(
    @vx6(name = "code")
    val code: String,
    @vx6(name = "client_secret")
    val clientSecret: String,
    @vx6(name = "returnSessionTokens")
    val returnSessionTokens: Boolean = true
)
