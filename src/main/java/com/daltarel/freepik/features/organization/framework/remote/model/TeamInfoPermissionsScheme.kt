/*
 * Holds three nullable team permission flags parsed by Moshi; callers must handle null apart from
 * false.
 */
package com.daltarel.freepik.features.organization.framework.remote.model

import com.squareup.moshi.Json

data class TeamInfoPermissionsScheme(
    @Json(name = "can_manage_team")
    val canManageTeam: Boolean? = null,

    @Json(name = "can_view_sensitive_data")
    val canViewSensitiveData: Boolean? = null,

    @Json(name = "can_edit_team_info")
    val canEditTeamInfo: Boolean? = null,
)
