/*
 * Flags that tell what the caller may do in a team, such as inviting, removing members or buying
 * extra seats.
 */
package com.daltarel.freepik.features.organization.framework.remote.model

import com.squareup.moshi.Json

/**
 * Each flag is a nullable Boolean, so null (key missing) stays distinct from an explicit false.
 */
data class TeamPermissionsScheme(
    @Json(name = "can_invite") val canInvite: Boolean? = null,
    @Json(name = "can_remove_members") val canRemoveMembers: Boolean? = null,
    @Json(name = "can_view_sensitive_data") val canViewSensitiveData: Boolean? = null,
    @Json(name = "is_enterprise") val isEnterprise: Boolean? = null,
    @Json(name = "can_buy_extra_seats") val canBuyExtraSeats: Boolean? = null,
    @Json(name = "can_edit_team_info") val canEditTeamInfo: Boolean? = null,
    @Json(name = "can_manage_groups") val canManageGroups: Boolean? = null
)
