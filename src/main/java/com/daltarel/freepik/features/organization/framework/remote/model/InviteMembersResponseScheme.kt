/*
 * Moshi model of the invite response; invalid_emails is a nullable list of strings that defaults
 * to null.
 */
package com.daltarel.freepik.features.organization.framework.remote.model

import com.squareup.moshi.Json

data class InviteMembersResponseScheme(
    @Json(name = "invalid_emails") val invalidEmails: List<String>? = null,
)
