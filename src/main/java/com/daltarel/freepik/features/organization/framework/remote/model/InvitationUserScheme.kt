/*
 * Moshi model of one invitee; its email and role are non-null strings, and
 * InviteMembersRequestAdapter writes both.
 */
package com.daltarel.freepik.features.organization.framework.remote.model

import com.squareup.moshi.Json

data class InvitationUserScheme(
    @Json(name = "email") val email: String,
    @Json(name = "role") val role: String,
)
