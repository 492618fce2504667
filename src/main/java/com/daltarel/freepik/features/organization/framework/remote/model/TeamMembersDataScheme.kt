/*
 * Describes the JSON body of a team's member listing as Moshi maps it: the team's identity, the
 * caller's role, seat counts, permissions and the list of members.
 */
package com.daltarel.freepik.features.organization.framework.remote.model

import com.squareup.moshi.Json

/**
 * Every property is nullable and defaults to null, so a missing key leaves that field null.
 */
data class TeamMembersDataScheme(
    @Json(name = "id") val id: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "user_role") val userRole: String? = null,
    @Json(name = "seats_total") val seatsTotal: Int? = null,
    @Json(name = "seats_occupied") val seatsOccupied: Int? = null,
    @Json(name = "seats_free") val seatsFree: Int? = null,
    @Json(name = "seats_pending") val seatsPending: Int? = null,
    @Json(name = "seats_to_downgrade") val seatsToDowngrade: Int? = null,
    @Json(name = "permissions") val permissions: TeamPermissionsScheme? = null,
    @Json(name = "members") val members: List<TeamMemberScheme>? = null
)
