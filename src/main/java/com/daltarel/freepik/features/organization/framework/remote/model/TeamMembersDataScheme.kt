package com.daltarel.freepik.features.organization.framework.remote.model

import unnamed.ub7

/**
 * Every field is nullable with a null default, so an omitted value stays null; the seat counts are
 * stored separately and never checked against each other.
 */
data class TeamMembersDataScheme(
    @ub7(name = "id") val id: String? = null,
    @ub7(name = "name") val name: String? = null,
    @ub7(name = "user_role") val userRole: String? = null,
    @ub7(name = "seats_total") val seatsTotal: Int? = null,
    @ub7(name = "seats_occupied") val seatsOccupied: Int? = null,
    @ub7(name = "seats_free") val seatsFree: Int? = null,
    @ub7(name = "seats_pending") val seatsPending: Int? = null,
    @ub7(name = "seats_to_downgrade") val seatsToDowngrade: Int? = null,
    @ub7(name = "permissions") val permissions: TeamPermissionsScheme? = null,
    @ub7(name = "members") val members: List<TeamMemberScheme>? = null
)
