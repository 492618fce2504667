/*
 * Carries email, password and recaptcha token for login; returnSessionTokens defaults to true.
 */
package com.daltarel.freepik.framework.remote.profile.body

data class BasicLoginBodyRequest(
	private val email: String,
	private val password: String,
	private val recaptchaToken: String,
	private val returnSessionTokens: Boolean = true
)
