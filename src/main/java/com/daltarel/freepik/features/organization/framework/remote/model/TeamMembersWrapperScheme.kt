/*
 * Envelope holding the team member data under "data" and metadata under "meta"; either may be
 * null.
 */
package com.daltarel.freepik.features.organization.framework.remote.model

import com.squareup.moshi.Json

data class TeamMembersWrapperScheme(
    @Json(name = "data") val data: TeamMembersDataScheme? = null,
    @Json(name = "meta") val meta: OrganizationMetaScheme? = null
)
