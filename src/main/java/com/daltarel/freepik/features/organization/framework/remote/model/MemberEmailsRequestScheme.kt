/*
 * Moshi request model that carries a required, non-null list of email strings under the
 * member_emails key.
 */
package com.daltarel.freepik.features.organization.framework.remote.model

import com.squareup.moshi.Json

data class MemberEmailsRequestScheme(
    @Json(name = "member_emails") val memberEmails: List<String>,
)
