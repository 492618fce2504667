package com.daltarel.freepik.features.organization.framework.remote.model

import unnamed.ub7

/**
 * Both parts default to null, so callers must handle missing data or meta.
 */
data class TeamMembersWrapperScheme(
    @ub7(name = "data") val data: TeamMembersDataScheme? = null,
    @ub7(name = "meta") val meta: OrganizationMetaScheme? = null
)
