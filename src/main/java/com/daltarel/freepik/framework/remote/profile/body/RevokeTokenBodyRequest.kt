/*
 * Carries an idToken for revocation, with returnSessionTokens defaulting to true.
 */
package com.daltarel.freepik.framework.remote.profile.body

data class RevokeTokenBodyRequest(
	private val idToken: String,
	private val returnSessionTokens: Boolean = true
)
