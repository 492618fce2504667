package com.daltarel.freepik.features.organization.framework.remote.model

import unnamed.ub7

/**
 * Every field is nullable and defaults to null, so any may be absent. Renaming a property leaves
 * its snake_case ub7 name unchanged.
 */
data class TeamInfoScheme(
    @ub7(name = "team_id") val teamId: String? = null,
    @ub7(name = "team_title") val teamTitle: String? = null,
    @ub7(name = "role") val role: String? = null,
    @ub7(name = "membership_type") val membershipType: String? = null,
    @ub7(name = "avatar_team_url") val avatarTeamUrl: String? = null,
    @ub7(name = "allowed_views") val allowedViews: List<String>? = null,
    @ub7(name = "group") val group: TeamGroupRefScheme? = null,
    @ub7(name = "permissions") val permissions: TeamInfoPermissionsScheme? = null,
    @ub7(name = "profile") val profile: TeamProfileScheme? = null,
)
