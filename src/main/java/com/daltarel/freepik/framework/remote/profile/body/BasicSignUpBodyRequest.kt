/*
 * Carries sign-up credentials and recaptcha token; disableNews has no default and follows a
 * defaulted parameter, so positional callers must also pass returnSessionTokens.
 */
package com.daltarel.freepik.framework.remote.profile.body

data class BasicSignUpBodyRequest(
	private val email: String,
	private val password: String,
	private val recaptchaToken: String,
	private val returnSessionTokens: Boolean = true,
  private val disableNews: Boolean
)
