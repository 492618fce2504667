package com.daltarel.freepik.features.organization.framework.remote.model

import unnamed.ub7

/**
 * These flags default to null, so callers decide whether a missing flag means denied.
 */
data class TeamInfoPermissionsScheme(
    @ub7(name = "can_manage_team")
    val canManageTeam: Boolean? = null,

    @ub7(name = "can_view_sensitive_data")
    val canViewSensitiveData: Boolean? = null,

    @ub7(name = "can_edit_team_info")
    val canEditTeamInfo: Boolean? = null,
)
