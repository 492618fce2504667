package com.daltarel.freepik.data.remote.profile.body

import unnamed.vx6

/**
 * Only refreshToken and clientSecret are required; returnSessionTokens defaults to true.
 */
data class RefreshTokenBodyRequest(
    private val refreshToken: String,
    private val returnSessionTokens: Boolean = true,

    @vx6(name = "client_secret")
    private val clientSecret: String,
)
