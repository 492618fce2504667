/*
 * Carries a refresh token, with returnSessionTokens defaulting to true unless overridden.
 */
package com.daltarel.freepik.framework.remote.profile.body

data class RefreshTokenBodyRequest(
	private val refreshToken: String,
	private val returnSessionTokens: Boolean = true
)
