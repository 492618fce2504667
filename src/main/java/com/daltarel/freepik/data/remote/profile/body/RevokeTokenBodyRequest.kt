/*
 * Request body carrying an ID token, with the session-token flag defaulting to true.
 */
package com.daltarel.freepik.data.remote.profile.body

data class RevokeTokenBodyRequest(

    private val idToken: String,

    private val returnSessionTokens: Boolean = true
)
