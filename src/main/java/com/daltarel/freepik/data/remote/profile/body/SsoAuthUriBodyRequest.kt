/*
 * Holds only an email and a recaptcha token; with no @Json annotations, the JSON keys follow the
 * property names.
 */
package com.daltarel.freepik.data.remote.profile.body

data class SsoAuthUriBodyRequest(
    val email: String,
    val recaptchaToken: String,
)
