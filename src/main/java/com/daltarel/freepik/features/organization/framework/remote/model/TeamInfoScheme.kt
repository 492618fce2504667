package com.daltarel.freepik.features.organization.framework.remote.model

import com.squareup.moshi.Json

/**
 * Every field is nullable and defaults to null, so any may be absent. Renaming a property leaves
 * its snake_case Json name unchanged.
 */
data class TeamInfoScheme(
    @Json(name = "team_id") val teamId: String? = null,
    @Json(name = "team_title") val teamTitle: String? = null,
    @Json(name = "role") val role: String? = null,
    @Json(name = "membership_type") val membershipType: String? = null,
    @Json(name = "avatar_team_url") val avatarTeamUrl: String? = null,
    @Json(name = "allowed_views") val allowedViews: List<String>? = null,
    @Json(name = "group") val group: TeamGroupRefScheme? = null,
    @Json(name = "permissions") val permissions: TeamInfoPermissionsScheme? = null,
    @Json(name = "profile") val profile: TeamProfileScheme? = null,
)
