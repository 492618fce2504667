/*
 * Moshi decodes one team member record into this model, with nested group and permissions objects
 * mapped to their own scheme types; with every field nullable and null by default, a missing key
 * decodes as null.
 */
package com.daltarel.freepik.features.organization.framework.remote.model

import com.squareup.moshi.Json

/**
 * The id decodes as a Long, unlike the String team id in TeamInfoScheme, and both dates stay raw
 * strings.
 */
data class TeamMemberScheme(
    @Json(name = "id") val id: Long? = null,
    @Json(name = "username") val username: String? = null,
    @Json(name = "email") val email: String? = null,
    @Json(name = "avatar") val avatar: String? = null,
    @Json(name = "role") val role: String? = null,
    @Json(name = "status") val status: String? = null,
    @Json(name = "creation_date") val creationDate: String? = null,
    @Json(name = "last_activity_date") val lastActivityDate: String? = null,
    @Json(name = "invitation_link") val invitationLink: String? = null,
    @Json(name = "group") val group: TeamGroupRefScheme? = null,
    @Json(name = "permissions") val permissions: MemberPermissionsScheme? = null,
)
