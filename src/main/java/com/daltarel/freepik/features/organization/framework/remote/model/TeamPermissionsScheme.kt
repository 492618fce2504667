package com.daltarel.freepik.features.organization.framework.remote.model

import unnamed.ub7

/**
 * Each flag defaults to null rather than false, so callers decide how an absent permission is
 * treated.
 */
data class TeamPermissionsScheme(
    @ub7(name = "can_invite") val canInvite: Boolean? = null,
    @ub7(name = "can_remove_members") val canRemoveMembers: Boolean? = null,
    @ub7(name = "can_view_sensitive_data") val canViewSensitiveData: Boolean? = null,
    @ub7(name = "is_enterprise") val isEnterprise: Boolean? = null,
    @ub7(name = "can_buy_extra_seats") val canBuyExtraSeats: Boolean? = null,
    @ub7(name = "can_edit_team_info") val canEditTeamInfo: Boolean? = null,
    @ub7(name = "can_manage_groups") val canManageGroups: Boolean? = null
)
