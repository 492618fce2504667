/*
 * Google sign-in body built from an idToken; disableNews defaults to false and returnSessionTokens
 * defaults to true.
 */
package com.daltarel.freepik.data.remote.profile.body

import com.squareup.moshi.Json

data class GoogleLoginBodyRequest(
    private val idToken: String,
    private val disableNews: Boolean = false,
    private val returnSessionTokens: Boolean = true,

    @Json(name = "client_secret")
    private val clientSecret: String,
)
