/*
 * Request body carrying the emails to validate; the list itself cannot be null.
 */
package com.daltarel.freepik.features.organization.framework.remote.model

import com.squareup.moshi.Json

data class ValidateEmailsRequestScheme(
    @Json(name = "emails") val emails: List<String>
)
