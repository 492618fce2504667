/*
 * Carries a Google ID token; disableNews defaults to false and returnSessionTokens to true.
 */
package com.daltarel.freepik.framework.remote.profile.body

data class GoogleLoginBodyRequest(
	private val idToken: String,
	private val disableNews: Boolean = false,
	private val returnSessionTokens: Boolean = true
)
