/*
 * Moshi model that maps the JSON key invalid_emails to a nullable list, null by default.
 */
package com.daltarel.freepik.features.organization.framework.remote.model

import com.squareup.moshi.Json

data class ValidateEmailsResponseScheme(
    @Json(name = "invalid_emails")
    val invalidEmails: List<InvalidEmailScheme>? = null,
)
